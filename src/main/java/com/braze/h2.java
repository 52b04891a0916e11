/*
 * Invoke dispatches on the branch number set in the constructor to one of three no-argument static
 * calls and returns that call's value.
 */
package com.braze;

import com.braze.managers.BrazeGeofenceManager;
import com.evtetec.courier.ConstantContextCourier;

import kotlin.jvm.functions.Function0;

/** Shared callback; {@code a} picks the call to make. */
public final class h2 implements Function0 {
    public final int a;

    public h2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return Braze.b1();
            case 1:
                return BrazeGeofenceManager.a();
            // Selectors other than 0 and 1 all fall here.
            default:
                return ConstantContextCourier.unitValue();
        }
    }
}
