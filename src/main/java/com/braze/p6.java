/*
 * Returns one of four argument-free static results chosen by the selector given at construction.
 */
package com.braze;

import com.braze.push.BrazeNotificationUtils;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;

import kotlin.jvm.functions.Function0;

public final class p6 implements Function0 {
    public final int a;

    public p6(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        if (i == 0) {
            return BrazeUser.M();
        }
        if (i == 1) {
            return com.braze.managers.k.e();
        }
        // Selector 3 and any other unlisted value end here; 2 alone falls through to
        // BrazeNotificationUtils.I().
        if (i != 2) {
            return DefaultInAppMessageWebViewClientListener.k();
        }
        return BrazeNotificationUtils.I();
    }
}
