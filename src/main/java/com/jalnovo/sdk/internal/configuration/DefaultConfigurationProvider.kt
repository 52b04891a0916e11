package com.jalnovo.sdk.internal.configuration

import com.jalvivik.core.networking.Link
import com.jalnovo.sdk.internal.service.ServiceTransaction
import javax.inject.Inject

/**
 * The [ConfigurationProvider] over the [ConfigurationManager]: each lookup reads the configuration
 * that the manager holds, or loads it; the "NoDust" lookups load it without logging the fetch to
 * telemetry.
 */
class DefaultConfigurationProvider @Inject constructor(
    override val bootstrapConfiguration: BootstrapConfiguration,
    private val manager: ConfigurationManager
) : ConfigurationProvider {

    /**
     * The device's family, runtime and profile, and the identity client id where the app gave one.
     */
    override val tokenMap: Map<String, String>
        get() = mapOf(
            "{deviceFamily}" to bootstrapConfiguration.device.deviceFamily,
            "{applicationRuntime}" to bootstrapConfiguration.applicationRuntime,
            "{deviceProfile}" to bootstrapConfiguration.deviceProfile
        ) + bootstrapConfiguration.identityClientIdTemplateMap()

    override val cachedConfiguration: Configuration?
        get() = manager.getLocalConfiguration()

    override suspend fun getConfiguration(transaction: ServiceTransaction): Configuration =
        manager.getConfiguration(transaction, true)

    override fun getConfigurationBlocking(transaction: ServiceTransaction): Configuration =
        manager.getConfigurationBlocking(transaction, true)

    /**
     * Throws NoSuchElementException when the configuration has no common value [key].
     */
    override fun getCommonValueBlocking(transaction: ServiceTransaction, key: String): String =
        getConfigurationBlocking(transaction).commonValues.getValue(key)

    /**
     * The configuration's common headers, then the SDK's client headers: the client id the app
     * was given, the SDK platform of the device and the SDK's version.
     */
    override fun getCommonPlusInternalHeaders(
        transaction: ServiceTransaction,
        configuration: Configuration
    ): Map<String, String> = configuration.commonHeaders + mapOf(
        "X-BAMSDK-Client-ID" to bootstrapConfiguration.clientIdHeaderValue,
        "X-BAMSDK-Platform" to bootstrapConfiguration.device.sdkPlatform,
        "X-BAMSDK-Version" to SDK_VERSION
    )

    /**
     * The endpoint that the region maps to, or the one named [defaultClientKey] when there is no
     * region or the region is not mapped.
     */
    override suspend fun getDynamicServiceLink(
        transaction: ServiceTransaction,
        defaultClientKey: String,
        region: String?,
        getService: (Services) -> ServiceConfiguration,
        getRegionMap: (Services) -> Map<String, String>
    ): Link {
        val services = getConfiguration(transaction).services
        val service = getService(services)
        val key = region?.let { getRegionMap(services)[it] } ?: defaultClientKey
        return service.client.getLink(key, service.javaClass.simpleName)
    }

    override suspend fun getLocationConfiguration(transaction: ServiceTransaction): LocationConfiguration =
        getConfiguration(transaction).location

    override suspend fun <T : ServiceConfiguration> getServiceConfiguration(
        transaction: ServiceTransaction,
        block: (Services) -> T
    ): T = block(getConfiguration(transaction).services)

    override fun <T : ServiceConfiguration> getServiceConfigurationBlockingNoDust(
        transaction: ServiceTransaction,
        block: (Services) -> T
    ): T = block(manager.getConfigurationBlocking(transaction, false).services)

    override suspend fun <T : ServiceExtras> getServiceConfigurationExtras(
        transaction: ServiceTransaction,
        getExtras: (Services) -> T
    ): T = getExtras(getConfiguration(transaction).services)

    override fun <T : ServiceExtras> getServiceConfigurationExtrasBlocking(
        transaction: ServiceTransaction,
        block: (Services) -> T
    ): T = block(getConfigurationBlocking(transaction).services)

    override suspend fun <T : ServiceExtras> getServiceConfigurationExtrasNoDust(
        transaction: ServiceTransaction,
        block: (Services) -> T
    ): T = block(manager.getConfiguration(transaction, false).services)

    override suspend fun getServiceLink(transaction: ServiceTransaction, block: (Services) -> Link): Link =
        block(getConfiguration(transaction).services)

    override fun getServiceLinkBlocking(transaction: ServiceTransaction, block: (Services) -> Link): Link =
        block(getConfigurationBlocking(transaction).services)

    private companion object {
        /** The SDK's version, as the socket authentication and the event context send it. */
        const val SDK_VERSION = "19.0.3"
    }
}
