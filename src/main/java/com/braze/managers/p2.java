/*
 * Captures a string and passes it to one of two static helpers when invoked. Index 0 picks the
 * first helper, and any other index picks the reflection helper.
 */
package com.braze.managers;

import com.braze.support.ReflectionUtils;

import kotlin.jvm.functions.Function0;

public final class p2 implements Function0 {
    public final String b;
    public final int a;

    public p2(String value, int index) {
        this.a = index;
        this.b = value;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return h.d(this.b);
            default:
                return ReflectionUtils.b(this.b);
        }
    }
}
