/*
 * Holds a branch index and, on invoke, returns the result of one of four no-argument static calls.
 * Indices 0 to 2 pick the first three calls; every other value reaches the last one.
 */
package com.braze.managers;

import com.braze.push.BrazeNotificationActionUtils;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.evtetec.dmp.media3.ads.SgaiInsertionManager;

import kotlin.jvm.functions.Function0;

public final class p1 implements Function0 {
    public final int a;

    public p1(int index) {
        this.a = index;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return a0.d();
            case 1:
                return BrazeNotificationActionUtils.e();
            case 2:
                return BrazeInAppMessageManager.k();
            default:
                return SgaiInsertionManager.vodTimelineLogMessage();
        }
    }
}
