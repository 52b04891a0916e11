/*
 * Returns whatever BrazeGeofenceManager.A() produces, on every invoke, and holds no state.
 */
package com.braze.managers;

import kotlin.jvm.functions.Function0;

public final class x0 implements Function0 {
    @Override
    public final Object invoke() {
        return BrazeGeofenceManager.A();
    }
}
