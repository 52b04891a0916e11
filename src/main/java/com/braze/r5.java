/*
 * When invoked, runs BrazeActivityLifecycleCallbackListener.b() for index 0 or
 * BrazeNotificationUtils.i0() for any other index, and returns that call's result.
 */
package com.braze;

import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

public final class r5 implements Function0 {
    public final int caseIndex;

    public r5(int i) {
        this.caseIndex = i;
    }

    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return BrazeActivityLifecycleCallbackListener.b();
            default:
                return BrazeNotificationUtils.i0();
        }
    }
}
