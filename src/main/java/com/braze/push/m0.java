/*
 * Parameterless Function0 that picks a notification-utils call for selector 0 and a lifecycle
 * listener call for 1. Every other selector, negative ones included, gets the missing-aux-id
 * description.
 */
package com.braze.push;

import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener;
import com.evtetec.dmp.media3.listeners.InsertionAnalyticsListener;

import kotlin.jvm.functions.Function0;

public final class m0 implements Function0 {
    public final int a;

    public m0(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return BrazeNotificationUtils.b0();
            case 1:
                return DefaultInAppMessageViewLifecycleListener.d();
            default:
                return InsertionAnalyticsListener.describeMissingAuxId();
        }
    }
}
