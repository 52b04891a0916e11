/*
 * Invoke makes one of two no-argument static calls, picked by the stored branch number, and
 * returns its result.
 */
package com.braze;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

/** Shared callback; {@code a} picks the call to make. */
public final class i3 implements Function0 {
    public final int a;

    public i3(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return Braze.p0();
            // Any selector but 0 runs this.
            default:
                return BrazeInAppMessageManager.e0();
        }
    }
}
