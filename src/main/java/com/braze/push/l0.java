/*
 * Parameterless Function0 that picks a notification-utils call for selector 0 and a lifecycle
 * listener call for 1. Every other selector returns Unit and has no effect.
 */
package com.braze.push;

import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class l0 implements Function0 {
    public final int a;

    public l0(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return BrazeNotificationUtils.e();
            case 1:
                return DefaultInAppMessageViewLifecycleListener.e();
            default:
                return Unit.INSTANCE;
        }
    }
}
