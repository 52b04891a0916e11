package com.jalnovo.sdk.pqoe.models

import com.squareup.moshi.JsonClass

/**
 * An encapsulation of common playback context properties
 */
@JsonClass(generateAdapter = true)
data class CommonPlaybackContext(
    val adMetadata: AdMetadata?,

    val liveLatencyAmount: Long?,

    val playheadPosition: Long,

    val segmentPosition: Long?
)
