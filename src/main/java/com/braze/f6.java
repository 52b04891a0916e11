package com.braze;

import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

/** Shared callback; {@code a} picks the call made with {@code b}. */
public final class f6 implements Function0 {
    /**
     * Selector fixed at construction; b is forwarded to whichever branch runs.
     */
    public final int a;
    public final String b;

    public f6(String str, int i) {
        this.a = i;
        this.b = str;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return BrazeUser.E(this.b);
            default:
                // Reached for any selector value other than 0.
                return BrazeNotificationUtils.f0(this.b);
        }
    }
}
