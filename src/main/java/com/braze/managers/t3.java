/*
 * Holds a branch index and returns the result of one of four no-argument static calls on invoke.
 * Indices 0 to 2 pick the first three calls; every other value returns the web app's error-dialog
 * result.
 */
package com.braze.managers;

import com.braze.push.BrazeNotificationUtils;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;
import com.evtetec.webapp.core.view.WebAppView;

import kotlin.jvm.functions.Function0;

public final class t3 implements Function0 {
    public final int a;

    public t3(int index) {
        this.a = index;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return k.f();
            case 1:
                return BrazeNotificationUtils.s();
            case 2:
                return DefaultInAppMessageWebViewClientListener.h();
            default:
                return WebAppView.errorDialogNoOp();
        }
    }
}
