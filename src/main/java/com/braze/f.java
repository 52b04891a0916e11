/*
 * Invoke selects one of four no-argument static calls from the number supplied at construction and
 * returns that call's result.
 */
package com.braze;

import com.braze.models.inappmessage.InAppMessageControl;

import kotlin.jvm.functions.Function0;

/** Shared callback; {@code a_4} picks the call to make. */
public final class f implements Function0 {
    public final int a_4;

    public f(int i) {
        this.a_4 = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a_4) {
            case 0:
                return Braze.e1();
            case 1:
                return com.braze.events.a.m();
            case 2:
                return InAppMessageControl.l();
            // Any selector outside 0 to 2 runs this call.
            default:
                return com.braze.storage.e0.h();
        }
    }
}
