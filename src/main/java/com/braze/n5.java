/*
 * Selects one of three argument-free static calls by the int given at construction.
 */
package com.braze;

import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

public final class n5 implements Function0 {
    public final int a;

    public n5(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        if (i == 0) {
            return Braze.Companion.d();
        }
        // Selector 2 and any other unlisted value land here; 1 falls through.
        if (i != 1) {
            return BrazeNotificationUtils.B();
        }
        return com.braze.managers.h.k();
    }
}
