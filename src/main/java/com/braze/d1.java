package com.braze;

import kotlin.jvm.functions.Function0;

/** Shared callback; {@code a_4} picks the call made with {@code b}. */
public final class d1 implements Function0 {
    /**
     * Selector chosen at construction; 0 makes the Braze call, and every other value falls through
     * to the event helper.
     */
    public final int a_4;
    public final String b;

    public d1(String str, int i) {
        this.a_4 = i;
        this.b = str;
    }

    @Override
    public final Object invoke() {
        switch (this.a_4) {
            case 0:
                // The stored string is passed unchanged; no null check happens here.
                return Braze.o0(this.b);
            default:
                return com.braze.models.outgoing.event.a.h(this.b);
        }
    }
}
