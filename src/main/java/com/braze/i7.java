/*
 * Holds an untyped argument and a branch number; invoke casts the argument to the type its branch
 * needs and forwards it to one of three static calls.
 */
package com.braze;

import com.evtetec.dmp.session.MediaXPlaybackSession;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

/** Shared callback; {@code a} picks the call made with {@code b}. */
public final class i7 implements Function0 {
    public final int a;
    /**
     * Must be a String for 0, a JSONObject for 1, and a MediaXPlaybackSession otherwise, else
     * invoke throws ClassCastException.
     */
    public final Object b;

    public i7(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return BrazeUser.d((String) this.b);
            case 1:
                return com.braze.triggers.actions.f.a((JSONObject) this.b);
            default:
                return MediaXPlaybackSession.getPlaybackInfoBlock((MediaXPlaybackSession) this.b);
        }
    }
}
