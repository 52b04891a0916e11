/*
 * Invoke returns the result of one of three no-argument static calls, picked by the branch number
 * given at construction.
 */
package com.braze;

import com.braze.models.inappmessage.InAppMessageControl;

import kotlin.jvm.functions.Function0;

/** Shared callback; {@code a_4} picks the call to make. */
public final class h implements Function0 {
    public final int a_4;

    public h(int i) {
        this.a_4 = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a_4) {
            case 0:
                return Braze.d0();
            case 1:
                return com.braze.events.a.f();
            // Taken for any selector other than 0 or 1.
            default:
                return InAppMessageControl.n();
        }
    }
}
