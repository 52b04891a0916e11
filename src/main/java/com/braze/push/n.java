/*
 * Parameterless Function0 that picks the notification factory companion's b for selector 0, the
 * logger's d for 1, and an in-app message manager call for any other value.
 */
package com.braze.push;

import com.braze.support.BrazeLogger;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class n implements Function0 {
    public final int a;

    public n(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return ((BrazeNotificationFactory.Companion) null).b();
            case 1:
                return BrazeLogger.d();
            default:
                return BrazeInAppMessageManager.K();
        }
    }
}
