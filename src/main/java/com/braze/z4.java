/*
 * Returns Braze.Companion.f for selector 0 and ReflectionUtils.f for all other selectors; the
 * selector is its only state.
 */
package com.braze;

import com.braze.support.ReflectionUtils;

import kotlin.jvm.functions.Function0;

public final class z4 implements Function0 {
    public final int a;
    public z4(int i) {
        a = i;
    }
    @Override
    public final Object invoke() {
        switch (a) {
            case 0:
                return Braze.Companion.f();
            default:
                return ReflectionUtils.f();
        }
    }
}
