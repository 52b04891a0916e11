/*
 * A zero-argument Kotlin function that picks one of three static calls by kind and returns that
 * call's result.
 */
package com.braze.managers;

import com.braze.push.BrazeNotificationStyleFactory;
import com.evtetec.dmp.media3.ads.mel.SgaiBreakSession;

import kotlin.jvm.functions.Function0;

public final class NotificationStyleSupplier implements Function0 {
    public final int kind;

    public NotificationStyleSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return a0.b();
            case 1:
                return BrazeNotificationStyleFactory.Companion.d();
            // Kinds other than 0 and 1, including negatives, reach this call.
            default:
                return SgaiBreakSession.describeBreakEvent();
        }
    }
}
