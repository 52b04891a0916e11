/*
 * One Function1 class with two bodies chosen by variant. Variant 0 passes a Long to
 * StartupPerformanceMeasurement.timeoutAction; any other value maps a ServiceException through
 * DefaultErrorManager.mapServiceException.
 */
package com.evtetec.log.android.performance;

import com.jalnovo.sdk.internal.error.DefaultErrorManager;
import com.jalnovo.sdk.service.ServiceException;

import kotlin.jvm.functions.Function1;

public final class StartupSwitchFunction implements Function1 {
    // Selects which function body invoke runs
    public final int variant;

    public StartupSwitchFunction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return StartupPerformanceMeasurement.timeoutAction((Long) obj);
            // Every nonzero variant lands here, so the argument must be a ServiceException or the
            // cast throws.
            default:
                return DefaultErrorManager.mapServiceException((ServiceException) obj);
        }
    }
}
