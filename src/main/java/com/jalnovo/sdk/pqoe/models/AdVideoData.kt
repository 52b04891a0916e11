package com.jalnovo.sdk.pqoe.models

import com.squareup.moshi.JsonClass

/**
 * The video variant of an ad as the playlist describes it, with the bitrates it was played at.
 */
@JsonClass(generateAdapter = true)
data class AdVideoData(
    val playlistFrameRate: Double,
    val playlistResolution: String,
    val playlistVideoCodec: String,
    val playlistVideoRange: String,
    val videoAverageBitrate: Long,
    val videoBitrate: Long
)
