/*
 * A zero-argument Kotlin function returning one of two static call results, selected by kind.
 */
package com.braze.managers;

import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

public final class NotificationMessageSupplier implements Function0 {
    public final int kind;

    public NotificationMessageSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return h.n();
            // Kind 1 and any other nonzero kind reach this call.
            default:
                return BrazeNotificationUtils.m();
        }
    }
}
