/*
 * Adapts StartupPerformanceMeasurement.initRepository to Function1: invoke casts its argument to
 * Disposable and returns that call's result.
 */
package com.evtetec.log.android.performance;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

public final class StartupDisposableMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return StartupPerformanceMeasurement.initRepository((Disposable) obj);
    }
}
