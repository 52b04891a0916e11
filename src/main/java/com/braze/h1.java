/*
 * On each invoke, makes the no-argument static call matching the stored branch number, one of
 * three, and returns its result.
 */
package com.braze;

import com.evtetec.log.android.performance.StartupPerformanceMeasurement;

import kotlin.jvm.functions.Function0;

/** Shared callback; {@code a} picks the call to make. */
public final class h1 implements Function0 {
    public final int a;

    public h1(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return Braze.j0();
            case 1:
                return com.braze.events.d.b();
            // Every other selector, beyond 0 and 1, reaches this.
            default:
                return StartupPerformanceMeasurement.shutdownUnit();
        }
    }
}
