/*
 * Returns from invoke the result of one of three no-argument static calls, selected by the branch
 * number fixed in the constructor.
 */
package com.braze;

import com.braze.support.ValidationUtils;

import kotlin.jvm.functions.Function0;

/** Shared callback; {@code a} picks the call to make. */
public final class g5 implements Function0 {
    public final int a;

    public g5(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return Braze.Companion.i();
            case 1:
                return com.braze.managers.h.d();
            // Any selector besides 0 and 1 uses this.
            default:
                return ValidationUtils.f();
        }
    }
}
