/*
 * Holds a branch index and returns the result of one of four no-argument static calls on invoke.
 * Values outside 0 to 2 reach the web view client listener's call.
 */
package com.braze.managers;

import com.braze.push.BrazeNotificationUtils;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;

import kotlin.jvm.functions.Function0;

public final class u3 implements Function0 {
    public final int a;

    public u3(int index) {
        this.a = index;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return k.a();
            case 1:
                return BrazeNotificationUtils.G();
            case 2:
                return com.braze.support.k.c();
            default:
                return DefaultInAppMessageWebViewClientListener.i();
        }
    }
}
