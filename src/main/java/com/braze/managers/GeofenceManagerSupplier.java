/*
 * A stateless zero-argument function whose invoke always returns BrazeGeofenceManager.p's result.
 */
package com.braze.managers;

import kotlin.jvm.functions.Function0;

public final class GeofenceManagerSupplier implements Function0 {
    public GeofenceManagerSupplier() {
    }

    @Override
    public final Object invoke() {
        return BrazeGeofenceManager.p();
    }
}
