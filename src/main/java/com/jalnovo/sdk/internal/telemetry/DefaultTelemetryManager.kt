package com.jalnovo.sdk.internal.telemetry

import com.jalnovo.sdk.internal.configuration.RxConfigurationProvider
import com.jalnovo.sdk.internal.configuration.TelemetryExtras
import com.jalnovo.sdk.internal.service.ServiceTransaction
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Provider

/**
 * Reads both decisions from the telemetry service's configuration extras, on each call, so they
 * follow the configuration as it is refreshed. The lookups are not logged to telemetry, as they
 * sit on the telemetry path themselves.
 */
internal class DefaultTelemetryManager @Inject constructor(
    private val transactionProvider: Provider<ServiceTransaction>,
    private val configurationProvider: RxConfigurationProvider
) : TelemetryManager {

    private fun telemetryExtras(): Single<out TelemetryExtras> =
        configurationProvider.getServiceConfigurationExtrasNoDust(transactionProvider.get()) { telemetry.extras }

    /**
     * The telemetry service's events-at-edge flag.
     */
    override val dustMigrationFlagValue: Single<Boolean>
        get() = telemetryExtras().map { it.isEventsAtEdgeEnabled }

    /**
     * True when the configuration names [urn] among the fast-track events. A failed lookup keeps
     * the event in its default category.
     */
    override fun isFasttrack(urn: String): Single<Boolean> =
        telemetryExtras()
            .map { urn in it.fasttrackEventUrns }
            .onErrorReturnItem(false)
}
