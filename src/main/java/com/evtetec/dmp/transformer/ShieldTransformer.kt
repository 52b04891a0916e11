/*
 * Resolves playback parameters from a payload fetched at the media's shieldUrl. Once the response
 * is normalised, the flow matches EdgeTransformer: parse the payload, take the first source's URL,
 * and copy the playlist, pbo, DRM key and rights context into new parameters. A bookmark is turned
 * into a position. Any missing piece aborts with IllegalStateException.
 */
package com.evtetec.dmp.transformer

import com.evtetec.dmp.PositionType
import com.evtetec.dmp.internal.sdk.drmLicenseEndpointKey
import com.evtetec.dmp.internal.sdk.firstSource
import com.evtetec.dmp.internal.sdk.getAuthorizationType
import com.evtetec.dmp.internal.sdk.playbackRightsContext
import com.evtetec.dmp.internal.sdk.playheadMs
import com.evtetec.dmp.internal.sdk.selectUrlInfo
import com.evtetec.dmp.internal.sdk.toMediaPayload
import com.evtetec.dmp.internal.shield.ShieldService

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

internal class ShieldTransformer(
    private val shieldService: ShieldService,
    private val playbackSessionId: String
) : Transformer {
    @Throws(Exception::class)
    override suspend fun transform(params: TransformationParams): Transformation {
        val mediaParams = params.mediaParameters
        val playbackParams = mediaParams.playbackParameters
        var positionType = params.positionType
        // A missing shieldUrl fails before any request is made.
        val shieldUrl = checkNotNull(playbackParams.shieldUrl) { "shieldUrl cannot be null" }
        val shieldPayload: String = shieldService.mediaPayload(shieldUrl, playbackSessionId) ?: error("json payload is null")
        // Parsed with the default Json, then re-encoded with this transformer's format
        val encodedPayload: JsonElement = Json.decodeFromString(JsonElement.serializer(), shieldPayload)
        // The default Json is strict, so malformed response text throws during decoding even
        // though format is lenient. pbo then stores this re-encoded string, not the raw response.
        val jsonPayload = format.encodeToString(JsonElement.serializer(), encodedPayload)
        val payload = jsonPayload.toMediaPayload()
        val sourceInfo = payload.firstSource() ?: error("playback url cannot be null")
        val urlInfo = sourceInfo.selectUrlInfo(forceSlide = playbackParams.forceSlide)
            ?: error("playback url cannot be null")
        val url = checkNotNull(urlInfo.url) { "playback url cannot be null" }
        val updatedParams = mediaParams.copy(
            playbackParameters = playbackParams.copy(
                playlist = url,
                pbo = jsonPayload,
                drmLicenseEndpointKey = payload.drmLicenseEndpointKey(),
                playbackRightsContext = payload.playbackRightsContext()
            )
        )
        // As in EdgeTransformer, only a Bookmark is swapped for the payload's playhead position.
        if (positionType is PositionType.Bookmark) {
            val position = payload.playheadMs()
            positionType = PositionType.Position(position)
        }
        val authorizationType = payload.getAuthorizationType()
        return Transformation(updatedParams, positionType, authorizationType, payload)
    }

    /**
     * A single Json instance shared by every ShieldTransformer. In this class it is only used to
     * encode a JsonElement.
     */
    companion object {
        /**
         * ignoreUnknownKeys and isLenient affect decoding. explicitNulls and encodeDefaults affect
         * how class properties are encoded.
         */
        val format: Json = Json {
            explicitNulls = false
            encodeDefaults = true
            ignoreUnknownKeys = true
            isLenient = true
        }
    }
}
