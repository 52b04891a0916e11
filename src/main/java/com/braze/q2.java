/*
 * Returns Braze.X() for selector 0, models.response.m.f() for 1, and BrazeFileUtils.g() for any
 * other value, 2 included.
 */
package com.braze;

import com.braze.support.BrazeFileUtils;

import kotlin.jvm.functions.Function0;

public final class q2 implements Function0 {
    public final int a;

    public q2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        if (i == 0) {
            return Braze.X();
        }
        if (i != 1) {
            return BrazeFileUtils.g();
        }
        return com.braze.models.response.m.f();
    }
}
