/*
 * Holds a branch index and returns the result of one of three no-argument static calls on invoke.
 * Index 0 calls l0.a(), 1 calls the notification utility, and any other value calls the background
 * preparer.
 */
package com.braze.managers;

import com.braze.push.BrazeNotificationUtils;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

import kotlin.jvm.functions.Function0;

public final class y3 implements Function0 {
    public final int a;

    public y3(int index) {
        this.a = index;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return l0.a();
            case 1:
                return BrazeNotificationUtils.O();
            default:
                return BackgroundInAppMessagePreparer.e();
        }
    }
}
