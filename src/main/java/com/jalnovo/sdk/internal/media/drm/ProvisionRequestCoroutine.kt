/*
 * Sends a Widevine provisioning request to the given url and returns the raw response bytes. The
 * signed request bytes are decoded as UTF-8 and sent as the signedRequest query parameter, while
 * the POST body stays empty. Any failure yields an empty array, as does a response with no body,
 * so callers must treat zero length as no provisioning data.
 */
package com.jalnovo.sdk.internal.media.drm

import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.common.DefaultEdgeHeaders
import com.jalnovo.sdk.edge.request.data.BinaryRequestBody
import com.jalnovo.sdk.edge.request.data.HttpMethod
import com.jalnovo.sdk.edge.request.data.QueryParam
import com.jalnovo.sdk.edge.request.data.ServiceObservation
import com.jalnovo.sdk.edge.response.SdkResponse
import com.jalnovo.sdk.internal.configuration.WIDEVINE_PROVISION
import com.jalnovo.sdk.internal.edge.executeWithAsh
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.service.allRequestPreparers
import com.jalnovo.sdk.internal.telemetry.dust.Dust

internal class ProvisionRequestCoroutine(
    private val provider: DefaultWidevineDrmProvider,
    private val url: String,
    private val data: ByteArray,
    private val transaction: ServiceTransaction,
) {
    public suspend operator fun invoke(): ByteArray {
        return try {
            val edgeSdk = provider.edgeSdkContainer.edgeSdk
            val relativeUrl = url
            val method = HttpMethod.POST
            val headers = DefaultEdgeHeaders()
            val timeout = 30
            // The data must be valid UTF-8 text, because malformed bytes are replaced during
            // decoding and would alter the signed value sent.
            val queryParameters = listOf(QueryParam("signedRequest", String(data, Charsets.UTF_8)))
            // The body is an empty array because the payload travels in the query string instead.
            val body = BinaryRequestBody("application/octet-stream", ByteArray(0))
            val serviceObservation = ServiceObservation()
            val requestPreparers = edgeSdk.middlewareFactory.allRequestPreparers()
            val responseHandlers = edgeSdk.middlewareFactory.defaultResponseAndServiceErrorsHandlers()
            val request = SdkRequest(
                relativeUrl,
                method,
                headers,
                timeout,
                queryParameters,
                body,
                serviceObservation,
                requestPreparers,
                responseHandlers
            )
            val edgeLogTransaction = Dust.Events.WIDEVINE_PROVISION
            edgeSdk.executeWithAsh(transaction, request, edgeLogTransaction) { response ->
                response.readResponseData()
            }

        } catch (t: Throwable) {
            // Errors are printed and not rethrown, so nothing thrown inside the try leaves invoke.
            t.printStackTrace()
            byteArrayOf()
        }
    }

    /**
     * Reads the whole body as bytes and closes it through use. A null body gives an empty array.
     */
    private fun SdkResponse.readResponseData(): ByteArray {
        return responseData?.use { responseData ->
            responseData.readByteArray()
        } ?: byteArrayOf()
    }
}
