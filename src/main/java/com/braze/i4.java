/*
 * Gathers six calls behind one Function0; the branch number fixed at construction selects the call
 * that invoke makes, and its return value becomes invoke's result.
 */
package com.braze;

import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.support.JsonUtils;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.evtetec.dxc.simid.EnvironmentData;

import kotlin.jvm.functions.Function0;

/** Shared callback; {@code a} picks the call to make. */
public final class i4 implements Function0 {
    /**
     * Values 0 to 4 pick their own case; anything else, such as 5 or -1, takes the default branch.
     */
    public final int a;

    public i4(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return Braze.e0();
            case 1:
                return com.braze.managers.b0.f();
            case 2:
                return ((BrazeNotificationStyleFactory.Companion) null).b();
            case 3:
                return JsonUtils.f();
            case 4:
                return BrazeInAppMessageManager.f0();
            default:
                return EnvironmentData.navigationSupportSerializer();
        }
    }
}
