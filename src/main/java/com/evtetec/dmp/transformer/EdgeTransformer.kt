/*
 * Resolves playback parameters through EdgeService. The media descriptor, with swid attached, goes
 * into MediaPayloadParams. The returned JSON is then parsed, the first source's URL is chosen, and
 * the playlist, pbo, DRM key and rights context are copied into new playback parameters. A
 * bookmark position is replaced with the playhead taken from the payload.
 */
package com.evtetec.dmp.transformer

import com.evtetec.dmp.PositionType
import com.evtetec.dmp.internal.sdk.EdgeService
import com.evtetec.dmp.internal.sdk.drmLicenseEndpointKey
import com.evtetec.dmp.internal.sdk.firstSource
import com.evtetec.dmp.internal.sdk.getAuthorizationType
import com.evtetec.dmp.internal.sdk.playbackRightsContext
import com.evtetec.dmp.internal.sdk.playheadMs
import com.evtetec.dmp.internal.sdk.selectUrlInfo
import com.evtetec.dmp.internal.sdk.toMediaPayload

internal class EdgeTransformer(
    private val edgeService: EdgeService,
    private val playbackSessionId: String
) : Transformer {
    /**
     * A missing descriptor, payload, source or URL raises IllegalStateException through
     * checkNotNull or error. Exceptions from the service propagate unchanged.
     */
    @Throws(Exception::class)
    override suspend fun transform(params: TransformationParams): Transformation {
        val mediaParams = params.mediaParameters
        val playbackParams = mediaParams.playbackParameters
        val authorizationData = params.authorizationData
        var positionType = params.positionType
        // The copy puts swid onto the descriptor as standardWebId before it is sent.
        val mediaDescriptor = checkNotNull(playbackParams.mediaDescriptor) { "mediaDescriptor cannot be null" }
            .copy(standardWebId = playbackParams.swid)
        val mediaPayloadParams = EdgeService.MediaPayloadParams(
            mediaDescriptor,
            mediaParams,
            playbackParams.token,
            playbackSessionId,
            authorizationData,
            params.overrideMaxResolution,
            params.overrideMediaQuality
        )
        // A null response counts as a failure rather than an empty result.
        val jsonPayload = checkNotNull(edgeService.mediaPayload(mediaPayloadParams)) {
            "json payload is null"
        }
        val payload = jsonPayload.toMediaPayload()
        val sourceInfo = payload.firstSource() ?: error("playback url cannot be null")
        // forceSlide steers which URL entry is chosen. The same message is used for three distinct
        // failures, so the message alone cannot tell them apart.
        val urlInfo = sourceInfo.selectUrlInfo(forceSlide = playbackParams.forceSlide)
            ?: error("playback url cannot be null")
        val url = checkNotNull(urlInfo.url) { "playback url cannot be null" }
        // pbo keeps the raw JSON string exactly as the service returned it.
        val updatedParams = mediaParams.copy(
            playbackParameters = playbackParams.copy(
                playlist = url,
                pbo = jsonPayload,
                drmLicenseEndpointKey = payload.drmLicenseEndpointKey(),
                playbackRightsContext = payload.playbackRightsContext()
            )
        )
        // Only Bookmark is resolved, into a concrete Position at playheadMs. Every other position
        // type passes through untouched.
        if (positionType is PositionType.Bookmark) {
            val position = payload.playheadMs()
            positionType = PositionType.Position(position)
        }
        val authorizationType = payload.getAuthorizationType()
        return Transformation(updatedParams, positionType, authorizationType, payload)
    }
}
