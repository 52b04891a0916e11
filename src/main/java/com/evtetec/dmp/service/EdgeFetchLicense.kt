/*
 * Fetches a Widevine license by posting the DRM challenge bytes to an edge endpoint chosen from
 * endpointKey and returning the response body as bytes. execute resolves the endpoint, builds an
 * SdkRequest with the middleware factory's request preparers and default response handlers, adds
 * the optional playback-rights header and runs the request through edgeSdk. Every failure along
 * the way is thrown inside runCancellableCatching.
 */
package com.evtetec.dmp.service

import com.evtetec.dmp.internal.sdk.requestPreparers
import com.evtetec.dmp.internal.util.Cause
import com.evtetec.dmp.internal.util.CauseCode
import com.evtetec.dmp.internal.util.ErrorType
import com.evtetec.dmp.internal.util.PlayerException
import com.evtetec.dmp.internal.utils.runCancellableCatching
import com.jalnovo.sdk.edge.EdgeSdk
import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.data.BinaryRequestBody
import com.jalnovo.sdk.edge.request.data.Endpoint
import com.jalnovo.sdk.internal.edge.EndpointProvider

internal class EdgeFetchLicense(
    private val edgeSdk: EdgeSdk,
    private val endpointKey: String,
    private val playbackRightsContext: String?,
    private val overrideAccessToken: String?
) : FetchLicense {

    /**
     * Only three keys are accepted: "linear" picks the linear license endpoint, "vod" and "event"
     * share the regular one, and any other key throws instead of returning null, so null can only
     * come from the provider itself.
     */
    private suspend fun getLicenseUrlEndpoint(
        endpointProvider: EndpointProvider,
        endpointKey: String
    ): Endpoint? = when (endpointKey) {
        "linear" -> endpointProvider.getEndpoint("drm", "widevineLinearLicense")
        "vod", "event" -> endpointProvider.getEndpoint("drm", "widevineLicense")
        else -> throw PlayerException(
            ErrorType.EXTERNAL_EXP,
            CauseCode(Cause.UNKNOWN, 0),
            "$endpointKey must be [event, linear, vod]"
        )
    }

    override suspend fun execute(challenge: ByteArray): Result<ByteArray> =
        runCancellableCatching {
            val licenseUrlEndpoint = getLicenseUrlEndpoint(
                edgeSdk.endpointProvider, endpointKey
            )

            if (licenseUrlEndpoint == null) {
                throw FetchDrmLicenseException(
                    "Unable to get Widevine License endpoint for $endpointKey"
                )
            }

            val binaryRequestBody = BinaryRequestBody("application/octet-stream", challenge)

            val requestPreparers = edgeSdk.middlewareFactory.requestPreparers(overrideAccessToken = overrideAccessToken)
            val responseHandlers = edgeSdk.middlewareFactory.defaultResponseHandlers()

            val request = SdkRequest(
                endpoint = licenseUrlEndpoint,
                queryParams = listOf(),
                requestPreparers = requestPreparers,
                responseHandlers = responseHandlers,
                body = binaryRequestBody
            )

            // The header must be added before executeRequest below; when playbackRightsContext is
            // null no such header is sent.
            if (playbackRightsContext != null) {
                request.headers.add("x-playback-rights-authorization", playbackRightsContext)
            }

            // A failed result is rethrown wrapped, with the original error kept as cause for
            // getInfo to inspect; a success without responseData also throws.
            val result = edgeSdk.executeRequest(request)

            (
                result.getOrElse { error ->
                    throw FetchDrmLicenseException(
                        "DRM license request failed", error
                    )
                }?.responseData
                    ?: throw FetchDrmLicenseException("License response is null")
            ).readByteArray()
        }
}
