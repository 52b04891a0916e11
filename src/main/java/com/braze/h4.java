/*
 * Invoke picks one of five calls by the branch number given at construction and returns that
 * call's result unchanged.
 */
package com.braze;

import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.evtetec.dxc.simid.EnvironmentData;

import kotlin.jvm.functions.Function0;

/** Shared callback; {@code a} picks the call to make. */
public final class h4 implements Function0 {
    /**
     * Fixed once set; 0 to 3 select the matching case and every other value, negatives included,
     * goes to the default branch.
     */
    public final int a;

    public h4(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return Braze.G0();
            case 1:
                return com.braze.managers.b0.c();
            case 2:
                return ((BrazeNotificationStyleFactory.Companion) null).a();
            case 3:
                return BrazeInAppMessageManager.p();
            default:
                return EnvironmentData.skippableStateSerializer();
        }
    }
}
