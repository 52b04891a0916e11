/*
 * Passes its stored argument to one of two calls: index 0 casts it to
 * BrazeActivityLifecycleCallbackListener for h, and any other index casts it to Integer for
 * BrazeNotificationUtils.c0.
 */
package com.braze;

import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

public final class u5 implements Function0 {
    public final int caseIndex;
    public final Object argument;

    public u5(Object obj, int i) {
        this.caseIndex = i;
        this.argument = obj;
    }

    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return BrazeActivityLifecycleCallbackListener.h((BrazeActivityLifecycleCallbackListener) this.argument);
            default:
                return BrazeNotificationUtils.c0((Integer) this.argument);
        }
    }
}
