/*
 * Kotlin Function1 that serves two callbacks, chosen by the selector fixed at construction.
 * Selector 0 passes target as a DeviceDrmStatus and the argument as a Long to onTick.
 */
package com.fentatia.player.services.mediadrm;

import com.evtetec.fantasygames.googleplayprivacy.agesignals.AgeSignalsService;
import com.google.android.play.agesignals.b;

import kotlin.jvm.functions.Function1;

public final class DrmAgeSignalFunction implements Function1 {
    public final int selector$;
    public final Object target;

    public DrmAgeSignalFunction(Object target, int selector) {
        this.selector$ = selector;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (selector$) {
            case 0:
                return DeviceDrmStatus.onTick((DeviceDrmStatus) target, (Long) p0);
            default:
                // Every non-zero selector lands here. A target or argument of the wrong type fails
                // only when invoke runs, with ClassCastException.
                return AgeSignalsService.handleAgeSignals((AgeSignalsService) target, (b) p0);
        }
    }
}
