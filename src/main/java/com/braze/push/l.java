/*
 * Parameterless Function0 that picks a notification factory call for selector 0 and an in-app
 * manager call for 1. Any other selector does nothing and only returns Unit.
 */
package com.braze.push;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class l implements Function0 {
    public final int a;

    public l(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return BrazeNotificationFactory.a();
            case 1:
                return BrazeInAppMessageManager.d();
            default:
                return Unit.INSTANCE;
        }
    }
}
