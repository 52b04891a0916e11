package com.jalnovo.sdk.internal.device

import com.jalnovo.sdk.content.GraphQlResponse
import com.jalnovo.sdk.content.GraphQlToken
import com.jalnovo.sdk.internal.configuration.BootstrapConfiguration
import com.jalnovo.sdk.internal.core.Storage
import com.jalnovo.sdk.internal.graphql.GraphQlSDKExtensionHandler
import com.jalnovo.sdk.internal.service.ResponseWithRegionAndDate
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.session.DeviceGrantNotFound
import com.jalnovo.sdk.internal.trace.traceSectionWithLog
import com.jalnovo.sdk.service.InvalidStateException
import com.jalnovo.sdk.token.AccessContext
import com.jalnovo.sdk.trace.SdkTracer
import com.jalnovo.sdk.trace.TraceLabel
import com.jalnovo.sdk.trace.TraceTag
import javax.inject.Inject

/**
 * The DeviceManager over the orchestration service ([delegate]). A device without a stored grant
 * registers under the client's API key; a device with one exchanges it for an access token. What
 * the answer's SDK extension carries (grant, token, session, server date) is stored through
 * [gqlSDKExtensionHandler], the token going through the caller's updaterAction. The calls run one
 * at a time, and [deviceStateHolder] tells where the registration stands.
 */
internal class DefaultDeviceManager @Inject constructor(
    private val bootstrapConfiguration: BootstrapConfiguration,
    private val storage: Storage,
    private val delegate: GraphQlDeviceManager,
    private val gqlSDKExtensionHandler: GraphQlSDKExtensionHandler,
    private val sdkTracer: SdkTracer,
    private val deviceStateHolder: DefaultGraphQlDeviceManagerModule.DeviceStateHolder,
) : DeviceManager {

    override fun getDeviceGrant(
        parentTransaction: ServiceTransaction,
        updaterAction: (
            transaction: ServiceTransaction,
            graphQLToken: GraphQlToken?,
            serviceToken: String?,
        ) -> AccessContext,
    ): GrantTokenPair? = synchronized(deviceStateHolder) {
        val existingGrant = getExistingDeviceGrant(storage)
        if (existingGrant == null) {
            registerDevice(parentTransaction, updaterAction)
        } else {
            exchangeDeviceGrant(parentTransaction, existingGrant, updaterAction)
        }
    }

    /**
     * Drops the stored grant, which the service no longer takes, and registers the device anew.
     */
    override fun resetDeviceGrant(
        parentTransaction: ServiceTransaction,
        updaterAction: (
            transaction: ServiceTransaction,
            graphQLToken: GraphQlToken?,
            serviceToken: String?,
        ) -> AccessContext,
    ): GrantTokenPair? = synchronized(deviceStateHolder) {
        parentTransaction.logDust(DEVICE_RESET, "urn:fentatia:dust:bamsdk:event:sdk")
        storage.remove(DeviceGrant.STORAGE_KEY)
        deviceStateHolder.registrationState = DeviceRegistrationState.IDLE
        registerDevice(parentTransaction, updaterAction)
    }

    private fun registerDevice(
        transaction: ServiceTransaction,
        updaterAction: (ServiceTransaction, GraphQlToken?, String?) -> AccessContext,
    ): GrantTokenPair =
        sdkTracer.traceSectionWithLog(transaction, TraceLabel(TraceTag.GraphQl, "register device")) {
            deviceStateHolder.registrationState = DeviceRegistrationState.REGISTERING
            try {
                val response = delegate.registerDevice(transaction, bootstrapConfiguration.clientIdHeaderValue)
                storeResponse(transaction, response, null, updaterAction)
                    .also { deviceStateHolder.registrationState = DeviceRegistrationState.REGISTERED }
            } catch (t: Throwable) {
                deviceStateHolder.registrationState = DeviceRegistrationState.IDLE
                throw t
            }
        }

    private fun exchangeDeviceGrant(
        transaction: ServiceTransaction,
        deviceGrant: DeviceGrant,
        updaterAction: (ServiceTransaction, GraphQlToken?, String?) -> AccessContext,
    ): GrantTokenPair =
        sdkTracer.traceSectionWithLog(transaction, TraceLabel(TraceTag.GraphQl, "exchange device grant")) {
            val response = delegate.exchangeDeviceGrantForAccessToken(
                transaction,
                bootstrapConfiguration.clientIdHeaderValue,
                deviceGrant.getAssertion()
            )
            storeResponse(transaction, response, deviceGrant, updaterAction)
                .also { deviceStateHolder.registrationState = DeviceRegistrationState.REGISTERED }
        }

    /**
     * Stores what the answer's SDK extension carries and pairs the device grant (the new one, else
     * [knownGrant]) with the access context that updaterAction made of the token. An answer that
     * leaves the device without a grant fails as DeviceGrantNotFound.
     */
    private fun storeResponse(
        transaction: ServiceTransaction,
        response: ResponseWithRegionAndDate<out GraphQlResponse<*>>,
        knownGrant: DeviceGrant?,
        updaterAction: (ServiceTransaction, GraphQlToken?, String?) -> AccessContext,
    ): GrantTokenPair {
        val sdkExtension = response.response.extensions.sdk
        var accessContext: AccessContext? = null
        gqlSDKExtensionHandler.handleExtension(
            transaction,
            sdkExtension,
            response.region,
            { tokenTransaction, token, region ->
                updaterAction(tokenTransaction, token, region).also { accessContext = it }
            },
            response.date
        )
        val grant = sdkExtension?.grant?.device ?: knownGrant
            ?: throw InvalidStateException(transaction.id, listOf(DeviceGrantNotFound()))
        return GrantTokenPair(grant, accessContext)
    }
}
