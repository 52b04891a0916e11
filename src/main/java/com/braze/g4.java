/*
 * Holds an untyped argument and a branch number; invoke casts the argument and passes it to one of
 * two static calls.
 */
package com.braze;

import com.evtetec.dmp.media3.ads.mel.SgaiBreakSession;

import kotlin.jvm.functions.Function0;

/** Shared callback; {@code a} picks the call made with {@code b}. */
public final class g4 implements Function0 {
    public final int a;
    /**
     * Must be a String for branch 0 and a SgaiBreakSession otherwise, or invoke throws
     * ClassCastException.
     */
    public final Object b;

    public g4(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return Braze.K0((String) this.b);
            default:
                return SgaiBreakSession.notifyAssetsReadyLogMessage((SgaiBreakSession) this.b);
        }
    }
}
