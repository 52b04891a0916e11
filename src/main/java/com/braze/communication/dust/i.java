/*
 * Wraps one stored argument and a selector as a Kotlin no-argument function. Each invoke picks one
 * of four static calls by the selector, casts the argument to the type that call takes, and
 * returns that call's result.
 */
package com.braze.communication.dust;

import com.evtetec.dmp.media3.ExoPlaybackSession;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class i implements Function0 {
    public final int selector;
    public final Object argument;

    /**
     * The argument comes first and the selector last; both are fixed here for the object's
     * lifetime.
     */
    public i(Object arg, int sel) {
        this.selector = sel;
        this.argument = arg;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return c.a((Exception) this.argument);
            case 1:
                return com.braze.managers.m.b((com.braze.managers.m) this.argument);
            case 2:
                return com.braze.triggers.managers.a.b((File) this.argument);
            // Selector 3 lands here, as does every other value outside 0 to 2, negatives included.
            default:
                return ExoPlaybackSession.getMediaItemPayload((ExoPlaybackSession) this.argument);
        }
    }
}
