package com.braze;

import kotlin.jvm.functions.Function0;

/** Shared callback; {@code a} picks the call made with {@code b}. */
public final class i6 implements Function0 {
    /**
     * The string b goes to whichever branch the selector picks.
     */
    public final int a;
    public final String b;

    public i6(String str, int i) {
        this.a = i;
        this.b = str;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return BrazeUser.L(this.b);
            default:
                // Any selector value other than 0 reaches this manager call.
                return com.braze.managers.i0.b(this.b);
        }
    }
}
