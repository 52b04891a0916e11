/*
 * Parameterless Function0 that returns the notification-utils call for selector 0 and the
 * loading-ad-pod description for every other selector value.
 */
package com.braze.push;

import com.evtetec.dmp.media3.listeners.InsertionAnalyticsListener;

import kotlin.jvm.functions.Function0;

public final class p0 implements Function0 {
    public final int a;

    public p0(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return BrazeNotificationUtils.g();
            default:
                return InsertionAnalyticsListener.describeLoadingAdPod();
        }
    }
}
