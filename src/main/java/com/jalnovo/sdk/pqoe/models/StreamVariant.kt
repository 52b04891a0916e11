/*
 * Holds one stream variant's attributes for Moshi-generated JSON conversion; bandwidth, resolution
 * and videoBytes are required, while every other field may be null.
 */
package com.jalnovo.sdk.pqoe.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamVariant(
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
