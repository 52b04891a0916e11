/*
 * Parameterless Function0 that picks among a notification-utils call, a validation call and an
 * in-app view wrapper call by its selector.
 */
package com.braze.push;

import com.braze.support.ValidationUtils;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

import kotlin.jvm.functions.Function0;

public final class e0 implements Function0 {
    /**
     * The selector is the only state, so two instances with the same value always take the same
     * branch.
     */
    public final int a;

    public e0(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return BrazeNotificationUtils.l0();
            case 1:
                return ValidationUtils.h();
            default:
                return ((DefaultInAppMessageViewWrapper.Companion) null).b();
        }
    }
}
