/*
 * Parameterless Function0 choosing among four calls: notification utils, d.b, a lifecycle
 * listener, and the web app lifetime's system time in milliseconds for any selector outside 0 to
 * 2.
 */
package com.braze.push;

import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener;
import com.evtetec.webapp.core.lifecycle.WebAppLifetime;

import kotlin.jvm.functions.Function0;

public final class n0 implements Function0 {
    public final int a;

    public n0(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return BrazeNotificationUtils.u();
            case 1:
                return com.braze.support.d.b();
            case 2:
                return DefaultInAppMessageViewLifecycleListener.j();
            default:
                return WebAppLifetime.systemTimeMillis();
        }
    }
}
