/*
 * Asks the edge service which Widevine capability this device has and returns it as a Capability.
 * Configuration, endpoint and key data are checked first, and a missing piece throws
 * InvalidStateException before any request is sent. After that, any failure turns into
 * Capability.none. The generated key data goes out as a binary body, and the UTF-8 JSON reply is
 * read into a CapabilityResponse.
 */
package com.jalnovo.sdk.internal.media.drm

import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.data.BinaryRequestBody
import com.jalnovo.sdk.internal.configuration.Services
import com.jalnovo.sdk.internal.configuration.WIDEVINE_GET_CAPABILITY
import com.jalnovo.sdk.internal.edge.executeWithAsh
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.service.allRequestPreparers
import com.jalnovo.sdk.internal.telemetry.dust.Dust
import com.jalnovo.sdk.media.drm.Capability
import com.jalnovo.sdk.media.drm.CapabilityResponse
import com.jalnovo.sdk.service.InvalidStateException
import com.jalnovo.sdk.service.ServiceError

internal class CapabilityCoroutine(
    private val provider: DefaultWidevineDrmProvider,
    private val transaction: ServiceTransaction
) {
    /**
     * Config lookup, endpoint lookup and key generation sit outside the try below, so their
     * InvalidStateException reaches the caller instead of becoming Capability.none.
     */
    suspend operator fun invoke(): Capability {
        val configuration = provider.configurationProvider.getServiceConfiguration(transaction) { services: Services -> services.drm }
        val edgeSdk = provider.edgeSdkContainer.edgeSdk
        val endpoint = edgeSdk.endpointProvider.getEndpoint("drm", "widevineCapability")
            ?: throw InvalidStateException(transaction.id, listOf(ServiceError("preflightNotConfigured")))
        val drmData = configuration.extras.widevineCapabilityDrmData
            ?: throw InvalidStateException(transaction.id, listOf(ServiceError("preflightNotConfigured")))

        // An empty array from generateKeyData counts as unconfigured, the same as a null endpoint
        // or null drm data.
        val keyData: ByteArray = provider.drmRequestGenerator.generateKeyData(drmData).takeIf { it.isNotEmpty() } ?: throw InvalidStateException(transaction.id, listOf(ServiceError("preflightNotConfigured")))

        transaction.edgeLogTransaction.getServiceInteractionBuilder(endpoint.url)

        val requestPreparers = edgeSdk.middlewareFactory.allRequestPreparers()
        val responseHandlers = edgeSdk.middlewareFactory.defaultResponseAndServiceErrorsHandlers()

        val body = BinaryRequestBody("application/octet-stream", keyData)

        val request = SdkRequest(
            endpoint,
            emptyList(),
            requestPreparers,
            responseHandlers,
            body
        )

        return try {
            val edgeLogTxn = Dust.Events.WIDEVINE_GET_CAPABILITY
            // The lambda's result on the response becomes the value returned by invoke.
            edgeSdk.executeWithAsh(
                transaction,
                request,
                edgeLogTxn
            ) { response ->
                val data = response.responseData?.use { responseData ->
                    responseData.readUtf8()
                }
                // A missing body or a body that does not deserialize means no capability
                (data?.let {
                    provider.converters.moshiIdentityConverter.deserialize(it, CapabilityResponse::class.java)
                } ?: CapabilityResponse(Capability.none)).capability
            }
        } catch (throwable: Throwable) {
            // Any throwable from sending, reading or deserializing ends here, so callers cannot
            // tell a failed call from a device without capability.
            throwable.printStackTrace()
            Capability.none
        }
    }
}
