/*
 * Holds player limits decoded from JSON; each key is optional, and a missing one leaves its
 * property null.
 */
package com.jalvivik.nve.player.json

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * audioRetriesLimit is excluded from JSON, so decoding always yields 0; audioVideoCapabilities has
 * no default, so Kotlin callers must pass it.
 */
@JsonClass(generateAdapter = true)
data class PlayerConfig(
    @Json(name = "max_bit_rate_bps") val maxBitRateBps: Int? = null,
    @Json(name = "initial_bit_rate_bps") val initialBitRateBps: Int? = null,
    @Json(name = "max_video_width") val maxVideoWidth: Int? = null,
    @Json(name = "max_video_height") val maxVideoHeight: Int? = null,
    @Json(name = "max_allowed_channel_count") val maxAllowedChannelCount: Int? = null,
    @Json(name = "audio_video_capabilities") val audioVideoCapabilities: AudioVideoCapabilities?,
    @Json(ignore = true) val audioRetriesLimit: Int = 0,
    @Json(name = "max_video_frame_rate") val maxVideoFrameRate: Float? = null
)
