/*
 * Function0 that forwards to one of two static calls chosen by the constructor int: 0 uses
 * BrazeNotificationUtils, and any other value uses the web view listener helper.
 */
package com.braze.push;

import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;

import kotlin.jvm.functions.Function0;

public final class q0 implements Function0 {
    public final int a;

    public q0(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return BrazeNotificationUtils.v();
            default:
                return DefaultInAppMessageWebViewClientListener.g();
        }
    }
}
