/*
 * Checks playback rights for a session on Dispatchers.IO and returns them as a Result. The
 * endpoint type derived from the authorization data picks the "media" rights-check endpoint. A
 * JSON payload built from the params is posted through the edge SDK, and the reply body becomes
 * PlaybackRights. Exceptions thrown inside the catching block, including a missing endpoint or a
 * failed request, come back through the returned Result.
 */
package com.evtetec.dmp.internal.sdk

import com.evtetec.dmp.internal.utils.runCancellableCatching
import com.jalnovo.sdk.edge.EdgeSdk
import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.data.StringRequestBody
import com.jalnovo.sdk.media.PlaybackRights
import com.jalnovo.sdk.media.PlaybackRightsTracking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlaybackRightsService(
    private val edgeSdk: EdgeSdk,
) {
    /**
     * Switching to the IO dispatcher keeps the serialization and the blocking request off the
     * caller's thread.
     */
    suspend fun checkPlaybackRights(
        params: PlaybackRightsCheckParams,
    ): Result<PlaybackRights> = withContext(Dispatchers.IO) {
        runCancellableCatching {
            val rightsCheck = params.authorizationData.toEndpointType().rightsCheck
            // When the lookup returns null, checkNotNull throws an IllegalStateException carrying
            // this message, so the call ends as a failed Result.
            val endpoint = checkNotNull(edgeSdk.endpointProvider.getEndpoint("media", rightsCheck)) {
                "Endpoint not found: $rightsCheck"
            }
            val payload = PlaybackRightsPayload(
                playbackId = params.playbackId,
                playbackRights = Tracking(
                    tracking = PlaybackRightsTracking(params.playbackSessionId),
                    adTracking = params.adTracking,
                ),
                airing = params.airing,
                tveAuth = params.authorizationData.toTveAuth(),
            )

            // The payload is serialized with the converter shared on EdgeService, which is also
            // used to read the reply.
            val body = EdgeService.moshiConverter.serialize(payload)
            // The request carries no query parameters and uses the SDK's default preparers and
            // handlers; a failed call throws here and is caught above.
            val response = edgeSdk.executeRequest(
                SdkRequest(
                    endpoint,
                    emptyList(),
                    edgeSdk.middlewareFactory.defaultRequestPreparers(),
                    edgeSdk.middlewareFactory.defaultResponseHandlers(),
                    StringRequestBody("application/json", body),
                ),
            ).getOrThrow()

            // A response with no body passes null here, and the outcome then depends on the
            // converter's deserialize.
            EdgeService.moshiConverter.deserialize(
                response.responseData?.readUtf8(),
                PlaybackRights::class.java,
            )
        }
    }
}
