/*
 * Parameterless Function0 that returns the notification-action call for selector 0 and the in-app
 * message manager call for any other value.
 */
package com.braze.push;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class j implements Function0 {
    public final int a;

    public j(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return BrazeNotificationActionUtils.d();
            default:
                return BrazeInAppMessageManager.x();
        }
    }
}
