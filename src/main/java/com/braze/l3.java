/*
 * Returns from invoke() the result of one of three argument-free static calls chosen by the
 * selector.
 */
package com.braze;

import com.braze.managers.BrazeGeofenceManager;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class l3 implements Function0 {
    public final int a;

    public l3(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        if (i == 0) {
            return Braze.v();
        }
        if (i == 1) {
            return BrazeGeofenceManager.Companion.c();
        }
        // Any selector other than 0 and 1, such as 2 or 9, ends here.
        return BrazeInAppMessageManager.N();
    }
}
