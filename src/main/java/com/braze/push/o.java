/*
 * Parameterless Function0 that returns the notification factory companion's c for selector 0 and
 * the in-app message manager call for every other value.
 */
package com.braze.push;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class o implements Function0 {
    public final int a;

    public o(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return ((BrazeNotificationFactory.Companion) null).c();
            default:
                return BrazeInAppMessageManager.C();
        }
    }
}
