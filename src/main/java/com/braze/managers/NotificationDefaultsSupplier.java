/*
 * A zero-argument Kotlin function returning one of two static call results, chosen by kind.
 */
package com.braze.managers;

import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

public final class NotificationDefaultsSupplier implements Function0 {
    public final int kind;

    public NotificationDefaultsSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return m.r();
            // Every kind except 0 runs this call.
            default:
                return BrazeNotificationUtils.j0();
        }
    }
}
