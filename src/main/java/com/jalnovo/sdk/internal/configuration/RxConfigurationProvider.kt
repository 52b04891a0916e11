package com.jalnovo.sdk.internal.configuration

import com.jalvivik.core.networking.Link
import com.jalnovo.sdk.internal.service.ServiceTransaction
import io.reactivex.Single

/**
 * The Rx form of [ConfigurationProvider]: the same lookups, each as a Single that runs on
 * subscription. The selectors read the wanted part of [Services] as their receiver.
 */
interface RxConfigurationProvider {
    /**
     * What the app handed the SDK when it started; available before any remote configuration.
     */
    val bootstrapConfiguration: BootstrapConfiguration

    /**
     * The values that fill "{name}" templates in the configured links.
     */
    val tokenMap: Map<String, String>

    /**
     * The configuration last loaded, or null while none is.
     */
    val cachedConfiguration: Configuration?

    fun getConfiguration(transaction: ServiceTransaction): Single<Configuration>

    /**
     * The link of a service that has one endpoint per region: [getRegionMap] maps the region to the
     * endpoint's key, [defaultClientKey] is used where the region has none.
     */
    fun getDynamicServiceLink(
        transaction: ServiceTransaction,
        defaultClientKey: String,
        region: String?,
        getService: Services.() -> ServiceConfiguration,
        getRegionMap: Services.() -> Map<String, String>
    ): Single<Link>

    fun getLocationConfiguration(transaction: ServiceTransaction): Single<LocationConfiguration>

    fun <T : ServiceConfiguration> getServiceConfiguration(
        transaction: ServiceTransaction,
        block: Services.() -> T
    ): Single<out T>

    fun <T : ServiceExtras> getServiceConfigurationExtras(
        transaction: ServiceTransaction,
        block: Services.() -> T
    ): Single<out T>

    fun <T : ServiceExtras> getServiceConfigurationExtrasBlocking(
        transaction: ServiceTransaction,
        block: Services.() -> T
    ): T

    /**
     * As [getServiceConfigurationExtras], without logging the configuration fetch to telemetry.
     */
    fun <T : ServiceExtras> getServiceConfigurationExtrasNoDust(
        transaction: ServiceTransaction,
        block: Services.() -> T
    ): Single<out T>

    fun getServiceLink(transaction: ServiceTransaction, block: Services.() -> Link): Single<Link>

    fun getServiceLinkBlocking(transaction: ServiceTransaction, block: Services.() -> Link): Link
}
