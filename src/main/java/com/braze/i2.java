/*
 * Dispatches invoke to one of three no-argument static calls by the branch number fixed at
 * construction, returning that call's result.
 */
package com.braze;

import com.braze.managers.BrazeGeofenceManager;
import com.braze.models.push.BrazeNotificationPayload;

import kotlin.jvm.functions.Function0;

/** Shared callback; {@code a} picks the call to make. */
public final class i2 implements Function0 {
    public final int a;

    public i2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return Braze.r1();
            case 1:
                return BrazeGeofenceManager.l();
            // Taken for every selector that is not 0 or 1.
            default:
                return BrazeNotificationPayload.Companion.e();
        }
    }
}
