/*
 * A zero-argument Kotlin function with four branches, each returning one static call's result,
 * chosen by the kind fixed at construction.
 */
package com.braze.managers;

import com.braze.push.BrazeNotificationUtils;
import com.evtetec.dmp.media3.AudioOnlyTrackSelectorOptions;

import kotlin.jvm.functions.Function0;

public final class NotificationUtilsSupplier implements Function0 {
    public final int kind;

    public NotificationUtilsSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return m.g();
            case 1:
                return BrazeNotificationUtils.T();
            case 2:
                return com.braze.triggers.actions.c.b();
            // All kinds outside 0 to 2 share this branch.
            default:
                return AudioOnlyTrackSelectorOptions.describeOptions();
        }
    }
}
