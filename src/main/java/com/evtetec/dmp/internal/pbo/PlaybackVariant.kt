package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * One variant of the stream in the media payload. bandwidth, resolution and videoBytes are
 * required; every other field may be null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class PlaybackVariant(
    val audioChannels: Int?,
    val audioCodec: String?,
    val audioType: String?,
    val bandwidth: Long,
    val maxAudioRenditionBytes: Long?,
    val maxSubtitleRenditionBytes: Long?,
    val resolution: String,
    val videoBytes: Long,
    val videoCodec: String?,
    val videoRange: String?,
)
