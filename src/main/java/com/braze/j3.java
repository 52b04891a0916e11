/*
 * Returns from invoke the result of one of three no-argument static calls, selected by the stored
 * branch number.
 */
package com.braze;

import com.braze.support.BrazeImageUtils;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

/** Shared callback; {@code a} picks the call to make. */
public final class j3 implements Function0 {
    public final int a;

    public j3(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return Braze.f0();
            case 1:
                return BrazeImageUtils.e();
            // Used for any selector besides 0 and 1.
            default:
                return BrazeInAppMessageManager.F();
        }
    }
}
