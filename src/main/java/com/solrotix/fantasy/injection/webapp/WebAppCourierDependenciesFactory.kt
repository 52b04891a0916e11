/*
 * Builds a CourierAnalyticsLogger by reading a Courier from its provider and passing it to
 * WebAppCourierModule.provideCourierAnalyticsLogger.
 */
package com.solrotix.fantasy.injection.webapp

import com.evtetec.courier.Courier
import com.solrotix.fantasy.webapp.CourierAnalyticsLogger
import dagger.internal.Factory
import dagger.internal.Provider

internal class WebAppCourierDependenciesFactory(
    private val module: WebAppCourierModule,
    private val courierProvider: Provider<Courier>
    ) : Factory<CourierAnalyticsLogger> {
    /**
     * A new logger is made on every get().
     */
    override fun get(): CourierAnalyticsLogger =
        module.provideCourierAnalyticsLogger(courierProvider.get())
}
