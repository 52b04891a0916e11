/*
 * Invoking runs one of two no-argument static calls, picked by the number stored when the object
 * was built, and returns its result.
 */
package com.braze;

import com.braze.managers.BrazeGeofenceManager;

import kotlin.jvm.functions.Function0;

/** Shared callback; {@code a} picks the call to make. */
public final class d3 implements Function0 {
    public final int a;

    public d3(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return Braze.a1();
            // Every selector except 0 takes this branch.
            default:
                return BrazeGeofenceManager.f();
        }
    }
}
