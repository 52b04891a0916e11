/*
 * Stops the startup performance measurement named "oneIdInitialization" on the shared
 * StartupPerformanceMeasurement instance when the action runs.
 */
package com.solrotix.fantasy.activity.main.viewmodel;

import com.evtetec.log.android.performance.StartupPerformanceMeasurement;

import io.reactivex.functions.Action;

public final class StopOneIdInitAction implements Action {
    @Override
    public final void run() {
        StartupPerformanceMeasurement.INSTANCE.stop("oneIdInitialization");
    }
}
