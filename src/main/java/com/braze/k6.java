/*
 * Returns BrazeUser.J() for selector 0 and BrazeNotificationUtils.P() for any other value, 1 or -3
 * alike.
 */
package com.braze;

import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

public final class k6 implements Function0 {
    public final int a;

    public k6(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        if (this.a != 0) {
            return BrazeNotificationUtils.P();
        }
        return BrazeUser.J();
    }
}
