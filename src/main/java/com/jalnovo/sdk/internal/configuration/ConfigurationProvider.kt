package com.jalnovo.sdk.internal.configuration

import com.jalvivik.core.networking.Link
import com.jalnovo.sdk.internal.service.ServiceTransaction

/**
 * Hands the SDK's clients the remote configuration and the parts of it they need: a service's
 * configuration, its extras or one of its links. Each lookup loads the configuration first where
 * none is current. The selectors take [Services] and return the wanted part of it.
 */
interface ConfigurationProvider {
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

    suspend fun getConfiguration(transaction: ServiceTransaction): Configuration

    fun getConfigurationBlocking(transaction: ServiceTransaction): Configuration

    /**
     * The value under [key] in the configuration's common values.
     */
    fun getCommonValueBlocking(transaction: ServiceTransaction, key: String): String

    /**
     * The headers sent with every request: the configuration's common headers and the SDK's own.
     */
    fun getCommonPlusInternalHeaders(transaction: ServiceTransaction, configuration: Configuration): Map<String, String>

    /**
     * The link of a service that has one endpoint per region: [getRegionMap] maps the region to the
     * endpoint's key, [defaultClientKey] is used where the region has none.
     */
    suspend fun getDynamicServiceLink(
        transaction: ServiceTransaction,
        defaultClientKey: String,
        region: String?,
        getService: (Services) -> ServiceConfiguration,
        getRegionMap: (Services) -> Map<String, String>
    ): Link

    suspend fun getLocationConfiguration(transaction: ServiceTransaction): LocationConfiguration

    suspend fun <T : ServiceConfiguration> getServiceConfiguration(
        transaction: ServiceTransaction,
        block: (Services) -> T
    ): T

    /**
     * As [getServiceConfiguration], blocking, and without logging the configuration fetch to
     * telemetry.
     */
    fun <T : ServiceConfiguration> getServiceConfigurationBlockingNoDust(
        transaction: ServiceTransaction,
        block: (Services) -> T
    ): T

    suspend fun <T : ServiceExtras> getServiceConfigurationExtras(
        transaction: ServiceTransaction,
        getExtras: (Services) -> T
    ): T

    fun <T : ServiceExtras> getServiceConfigurationExtrasBlocking(
        transaction: ServiceTransaction,
        block: (Services) -> T
    ): T

    /**
     * As [getServiceConfigurationExtras], without logging the configuration fetch to telemetry.
     */
    suspend fun <T : ServiceExtras> getServiceConfigurationExtrasNoDust(
        transaction: ServiceTransaction,
        block: (Services) -> T
    ): T

    suspend fun getServiceLink(transaction: ServiceTransaction, block: (Services) -> Link): Link

    fun getServiceLinkBlocking(transaction: ServiceTransaction, block: (Services) -> Link): Link
}
