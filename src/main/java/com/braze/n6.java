/*
 * Returns one of three static results: BrazeUser.X() for 0, BrazeNotificationUtils.j() for 1, and
 * support.j.a() for every other selector.
 */
package com.braze;

import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

public final class n6 implements Function0 {
    public final int a;

    public n6(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        if (i == 0) {
            return BrazeUser.X();
        }
        if (i != 1) {
            return com.braze.support.j.a();
        }
        return BrazeNotificationUtils.j();
    }
}
