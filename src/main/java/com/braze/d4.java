package com.braze;

import com.evtetec.dmp.media3.ads.mel.SgaiBreakSession;

import kotlin.jvm.functions.Function0;

/** Shared callback; {@code a} picks the call made with {@code b}. */
public final class d4 implements Function0 {
    /**
     * Selector fixed at construction; the boolean in b is shared by both branches.
     */
    public final int a;
    public final boolean b;

    public d4(boolean z, int i) {
        this.a = i;
        this.b = z;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return Braze.f1(this.b);
            default:
                // Every value other than 0 lands here, including negative ones.
                return SgaiBreakSession.skipBreakLogMessage(this.b);
        }
    }
}
