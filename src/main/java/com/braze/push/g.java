/*
 * Parameterless Function0 that returns the notification-action call for selector 0 and the in-app
 * message manager call for any other value.
 */
package com.braze.push;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class g implements Function0 {
    public final int a;

    public g(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return BrazeNotificationActionUtils.g();
            default:
                return BrazeInAppMessageManager.s();
        }
    }
}
