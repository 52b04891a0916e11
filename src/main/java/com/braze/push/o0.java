/*
 * Parameterless Function0 that picks a notification-utils call for selector 0, d.a for 1, and the
 * web view client listener call for any other selector.
 */
package com.braze.push;

import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;

import kotlin.jvm.functions.Function0;

public final class o0 implements Function0 {
    public final int a;

    public o0(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return BrazeNotificationUtils.h0();
            case 1:
                return com.braze.support.d.a();
            default:
                return DefaultInAppMessageWebViewClientListener.c();
        }
    }
}
