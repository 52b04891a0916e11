/*
 * Builds and sends the device-related GraphQL operations (grant exchange, token refresh, device
 * registration, OS update and logout) through GraphQlManagerBlocking, each on the caller's
 * ServiceTransaction. Every method builds a request object and passes a placeholder map. That map
 * always holds the platformId read from ConfigurationProvider, plus either an API key or an access
 * token. Each call also gets a Dust event, the result wrapper class, and a lambda that picks the
 * result field out of that wrapper. Device details come from BootstrapConfiguration. Logout and
 * the OS update first need a device grant looked up with Storage; without one, logout throws while
 * the update returns null.
 */
package com.jalnovo.sdk.internal.device

import com.jalnovo.sdk.content.GraphQlResponse
import com.jalnovo.sdk.internal.configuration.BootstrapConfiguration
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.core.Storage
import com.jalnovo.sdk.internal.graphql.GraphQlManagerBlocking
import com.jalnovo.sdk.internal.service.ResponseWithRegionAndDate
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.session.DeviceGrantNotFound
import com.jalnovo.sdk.internal.telemetry.dust.Dust
import com.jalnovo.sdk.service.InvalidStateException
import java.util.Locale
import java.util.UUID
import javax.inject.Inject

/**
 * Holds no state beyond the four injected collaborators, so the methods can be called in any
 * order.
 */
internal class DefaultGraphQlDeviceManager @Inject constructor(
    private val storage: Storage,
    private val graphQlManagerBlocking: GraphQlManagerBlocking,
    private val bootstrapConfiguration: BootstrapConfiguration,
    private val configurationProvider: ConfigurationProvider
) : GraphQlDeviceManager {

    /**
     * Puts the grant string inside the mutation input and authorises the call with the API key
     * placeholder, not an access token.
     */
    override fun exchangeDeviceGrantForAccessToken(
        transaction: ServiceTransaction,
        apiKey: String,
        deviceGrant: String
    ): ResponseWithRegionAndDate<GraphQlResponse<ExchangeDeviceGrantForAccessTokenResultWrapper>> {
        val query = ExchangeDeviceGrantForAccessTokenMutationRequest.init(
            ExchangeDeviceGrantForAccessTokenInput(deviceGrant)
        )
        return graphQlManagerBlocking.queryBlocking(
            transaction,
            query,
            mapOf(
                "{apiKey}" to apiKey,
                "{platformId}" to configurationProvider.getCommonValueBlocking(transaction, "platformId")
            ),
            Dust.Events.EXCHANGE_DEVICE_GRANT_FOR_ACCESS_TOKEN,
            ExchangeDeviceGrantForAccessTokenResultWrapper::class.java
        ) { it.orchestration.exchangeDeviceGrantForAccessToken }
    }

    override fun logout(
        transaction: ServiceTransaction,
        accessToken: String
    ): ResponseWithRegionAndDate<GraphQlResponse<LogoutAccountDeviceResultWrapper>> {

        // The request carries the grant's assertion, while the access token only fills the
        // placeholder. If no grant is found, nothing is sent and an InvalidStateException is
        // thrown, carrying a fresh random UUID and a single DeviceGrantNotFound error.
        return getExistingDeviceGrant(storage)?.let { deviceGrant ->
            graphQlManagerBlocking.queryBlocking(
                transaction,
                LogoutAccountDeviceRequest.init(deviceGrant.assertion),
                mapOf(
                    "{accessToken}" to accessToken,
                    "{platformId}" to configurationProvider.getCommonValueBlocking(transaction, "platformId")
                ),
                Dust.Events.LOGOUT_ACCOUNT_DEVICE,
                LogoutAccountDeviceResultWrapper::class.java
            ) { it.orchestration.query }
        } ?: throw InvalidStateException(
            UUID.randomUUID(),
            listOf(DeviceGrantNotFound())
        )
    }

    /**
     * Same shape as the grant exchange: API key and platformId placeholders, with the refresh
     * token inside the mutation input.
     */
    override fun refreshAccessToken(
        transaction: ServiceTransaction,
        apiKey: String,
        refreshToken: String
    ): ResponseWithRegionAndDate<GraphQlResponse<RefreshTokenResultWrapper>> {

        return graphQlManagerBlocking.queryBlocking(
            transaction,
            RefreshTokenMutationRequest.init(RefreshTokenInput(refreshToken)),
            mapOf(
                "{apiKey}" to apiKey,
                "{platformId}" to configurationProvider.getCommonValueBlocking(transaction, "platformId")
            ),
            Dust.Events.REFRESH_ACCESS_TOKEN,
            RefreshTokenResultWrapper::class.java
        ) { it.orchestration.refreshToken }
    }

    override fun registerDevice(
        transaction: ServiceTransaction,
        apiKey: String
    ): ResponseWithRegionAndDate<GraphQlResponse<RegisterDeviceResultWrapper>> {

        val deviceAttributes = bootstrapConfiguration.deviceAttributeProvider.deviceAttributes
        val device = bootstrapConfiguration.device
        // A failure while reading the default locale does not stop registration; the language is
        // sent as null instead.
        val language = try {
            Locale.getDefault().language
        } catch (ignored: Throwable) {
            null
        }
        // platformId is read here for the input and again below for the placeholder map, so each
        // registration makes two getCommonValueBlocking calls; the sixth input argument is always
        // null.
        val request =
            RegisterDeviceMutationRequest.init(
                RegisterDeviceInput(
                    device.applicationRuntime,
                    deviceAttributes,
                    device.deviceFamily,
                    language,
                    device.deviceProfile,
                    null,
                    configurationProvider.getCommonValueBlocking(transaction, "platformId")
                )
            )

        return graphQlManagerBlocking.queryBlocking(
            transaction,
            request,
            mapOf(
                "{apiKey}" to apiKey,
                "{platformId}" to configurationProvider.getCommonValueBlocking(transaction, "platformId")
            ),
            Dust.Events.REGISTER_DEVICE,
            RegisterDeviceResultWrapper::class.java
        ) { it.orchestration.registerDevice }
    }

    /**
     * Unlike logout, a missing device grant gives a null result and no request is sent; the
     * grant's value is never used, only whether it exists.
     */
    override fun updateDeviceOperatingSystem(
        transaction: ServiceTransaction,
        accessToken: String
    ): ResponseWithRegionAndDate<GraphQlResponse<UpdateDeviceOperatingSystemResultWrapper>>? =
        getExistingDeviceGrant(storage)?.let {

            // Brand, OS name, OS version, OS device ids and preload attributes are all taken from
            // the provider's device attributes.
            val deviceAttributes = bootstrapConfiguration.deviceAttributeProvider.deviceAttributes
            val request =
                UpdateDeviceOperatingSystemMutationRequest.init(
                    UpdateDeviceOperatingSystemInput(
                        deviceAttributes.brand,
                        deviceAttributes.operatingSystem,
                        deviceAttributes.operatingSystemVersion,
                        deviceAttributes.osDeviceIds,
                        bootstrapConfiguration.deviceAttributeProvider.deviceAttributes.preloadAttributes
                    )
                )

            graphQlManagerBlocking.queryBlocking(
                transaction,
                request,
                mapOf(
                    "{accessToken}" to accessToken,
                    "{platformId}" to configurationProvider.getCommonValueBlocking(transaction, "platformId")
                ),
                Dust.Events.DEVICE_OS_UPDATE,
                UpdateDeviceOperatingSystemResultWrapper::class.java
            ) { it.orchestration.updateDeviceOperatingSystem }
        }
}
