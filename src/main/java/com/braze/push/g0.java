/*
 * Parameterless Function0 that returns the notification-utils call for selector 0 and the
 * validation call for every other value.
 */
package com.braze.push;

import com.braze.support.ValidationUtils;

import kotlin.jvm.functions.Function0;

public final class g0 implements Function0 {
    public final int a;

    public g0(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return BrazeNotificationUtils.k0();
            default:
                return ValidationUtils.j();
        }
    }
}
