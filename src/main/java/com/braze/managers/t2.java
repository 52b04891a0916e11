/*
 * Captures a string and hands it on invoke to one of two static helpers. Index 0 picks h.i, and
 * any other index picks the validation helper.
 */
package com.braze.managers;

import com.braze.support.ValidationUtils;

import kotlin.jvm.functions.Function0;

public final class t2 implements Function0 {
    public final String b;
    public final int a;

    public t2(String value, int index) {
        this.a = index;
        this.b = value;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return h.i(this.b);
            default:
                return ValidationUtils.a(this.b);
        }
    }
}
