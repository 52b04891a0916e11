/*
 * Holds only a branch index and returns the result of one of four no-argument static calls when
 * invoked. Every index outside 0 to 2, negative ones included, reaches the last call.
 */
package com.braze.managers;

import com.braze.push.BrazeNotificationActionUtils;
import com.braze.support.BrazeImageUtils;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class o1 implements Function0 {
    public final int a_4;

    public o1(int index) {
        this.a_4 = index;
    }

    @Override
    public final Object invoke() {
        switch (this.a_4) {
            case 0:
                return a.b();
            case 1:
                return BrazeNotificationActionUtils.c();
            case 2:
                return BrazeImageUtils.a();
            default:
                return BrazeInAppMessageManager.G();
        }
    }
}
