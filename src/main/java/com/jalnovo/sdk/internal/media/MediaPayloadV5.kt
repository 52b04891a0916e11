package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import com.jalnovo.sdk.MediaThumbnailLinks
import com.jalnovo.sdk.media.MediaPlayhead
import com.squareup.moshi.JsonClass

/**
 * V5 JSON wrapper for the media playback manifest payload.
 *
 * The manifest V5 response wraps stream data inside a `stream` field.
 * This type decodes from that wrapper, then converts to the v6 [MediaPayload].
 */
@Keep
@JsonClass(generateAdapter = true)
internal data class MediaPayloadV5 @JvmOverloads constructor(
    val stream: MediaPayloadStreamV5 = MediaPayloadStreamV5(),
    val tracking: Map<String, Map<String, Any?>> = emptyMap(),
    val playhead: MediaPlayhead = MediaPlayhead(),
    val thumbnails: MediaThumbnailLinks? = null,
) {
    @Transient
    private var v6Payload: MediaPayload? = null

    /**
     * Converts this v5 payload to the v6 [MediaPayload] shape.
     *
     * The product type is read from the `conviva` tracking entry and defaults to "VOD".
     * The result is cached and returned on later calls.
     */
    fun toMediaPayload(): MediaPayload {
        v6Payload?.let { return it }
        val conviva = tracking["conviva"]
        // A missing conviva entry, a missing productType key, or a value that is not a String all
        // yield "VOD".
        val productType = (conviva?.get("productType") as? String) ?: "VOD"
        // The stream caches its own conversion using the productType given on this first call.
        val streamV6 = stream.toMediaPayloadStream(productType)

        val result = MediaPayload(
            stream = streamV6,
            // The v6 payload holds no null values: entries without a value are left out.
            tracking = tracking.mapValues { (_, values) ->
                values.entries.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
            },
            playhead = playhead,
            thumbnails = thumbnails,
        )
        // Not synchronized, so racing first calls may build separate results.
        v6Payload = result
        return result
    }
}
