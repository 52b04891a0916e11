/*
 * Parameterless Function0 that returns the notification-utils call for selector 0 and the in-app
 * view lifecycle listener call for every other value.
 */
package com.braze.push;

import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener;

import kotlin.jvm.functions.Function0;

public final class k0 implements Function0 {
    public final int a;

    public k0(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return BrazeNotificationUtils.n0();
            default:
                return DefaultInAppMessageViewLifecycleListener.c();
        }
    }
}
