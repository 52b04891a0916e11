/*
 * A stateless Function1 that casts its argument to Throwable and returns whatever
 * OpenMeasurementDelegate.logOmidLoadError returns.
 */
package com.fentatia.player.delegates;

import kotlin.jvm.functions.Function1;

public final class MeasurementErrorFunction implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return OpenMeasurementDelegate.logOmidLoadError((Throwable) obj);
    }
}
