/*
 * Holds a branch index and returns the result of one of four no-argument static calls on invoke.
 * Every index outside 0 to 2 reaches the view wrapper's call.
 */
package com.braze.managers;

import com.braze.push.BrazeNotificationUtils;
import com.braze.support.StringUtils;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

import kotlin.jvm.functions.Function0;

public final class r2 implements Function0 {
    public final int a;

    public r2(int index) {
        this.a = index;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return h.f();
            case 1:
                return BrazeNotificationUtils.D();
            case 2:
                return StringUtils.a();
            default:
                return DefaultInAppMessageViewWrapper.c();
        }
    }
}
