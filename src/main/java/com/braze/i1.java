/*
 * Invoke performs one of three no-argument static calls, chosen by the branch number given to the
 * constructor, and returns its result.
 */
package com.braze;

import com.braze.ui.actions.brazeactions.steps.BaseBrazeActionStep$Companion$runOnUser$1;

import kotlin.jvm.functions.Function0;

/** Shared callback; {@code a_4} picks the call to make. */
public final class i1 implements Function0 {
    public final int a_4;

    public i1(int i) {
        this.a_4 = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a_4) {
            case 0:
                return Braze.u0();
            case 1:
                return com.braze.events.internal.dispatchmanager.a.a();
            // Selectors besides 0 and 1 all reach this.
            default:
                return BaseBrazeActionStep$Companion$runOnUser$1.a();
        }
    }
}
