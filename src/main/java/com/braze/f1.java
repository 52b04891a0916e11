package com.braze;

import kotlin.jvm.functions.Function0;

/** Shared callback; {@code a_4} picks the call made with {@code b} and {@code c}. */
public final class f1 implements Function0 {
    /**
     * Both strings go, in the same order, to whichever branch the selector picks.
     */
    public final int a_4;
    public final String b;
    public final String c;

    public f1(String str, String str2, int i) {
        this.a_4 = i;
        this.b = str;
        this.c = str2;
    }

    @Override
    public final Object invoke() {
        switch (this.a_4) {
            case 0:
                return Braze.D(this.b, this.c);
            default:
                // Every value except 0 reaches here, with b first and c second.
                return com.braze.models.outgoing.event.a.b(this.b, this.c);
        }
    }
}
