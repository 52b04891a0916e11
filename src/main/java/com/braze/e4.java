/*
 * On invoke, one of three calls is made according to the number fixed at construction, and
 * whatever it returns becomes invoke's result.
 */
package com.braze;

import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

/** Shared callback; {@code a} picks the call to make. */
public final class e4 implements Function0 {
    public final int a;

    public e4(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return Braze.U0();
            case 1:
                return ((BrazeNotificationStyleFactory.Companion) null).k();
            // Taken by every selector that is neither 0 nor 1.
            default:
                return BrazeInAppMessageManager.g();
        }
    }
}
