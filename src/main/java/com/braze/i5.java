/*
 * Invoke returns the result of one of two no-argument static calls, chosen by the number passed to
 * the constructor.
 */
package com.braze;

import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

/** Shared callback; {@code a} picks the call to make. */
public final class i5 implements Function0 {
    public final int a;

    public i5(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return Braze.Companion.x();
            // Any selector other than 0 lands here.
            default:
                return BrazeNotificationUtils.k();
        }
    }
}
