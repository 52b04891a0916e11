/*
 * A stateless zero-argument function that always returns y.b's result.
 */
package com.braze.managers;

import kotlin.jvm.functions.Function0;

public final class TelemetryDefaultSupplier implements Function0 {
    public TelemetryDefaultSupplier() {
    }

    @Override
    public final Object invoke() {
        return y.b();
    }
}
