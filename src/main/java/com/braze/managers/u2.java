/*
 * Holds a branch index and returns the result of one of four no-argument static calls on invoke.
 * Values outside 0 to 2 reach the view wrapper's call.
 */
package com.braze.managers;

import com.braze.push.BrazeNotificationUtils;
import com.braze.support.ValidationUtils;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

import kotlin.jvm.functions.Function0;

public final class u2 implements Function0 {
    public final int a;

    public u2(int index) {
        this.a = index;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return h.c();
            case 1:
                return BrazeNotificationUtils.K();
            case 2:
                return ValidationUtils.d();
            default:
                return DefaultInAppMessageViewWrapper.u();
        }
    }
}
