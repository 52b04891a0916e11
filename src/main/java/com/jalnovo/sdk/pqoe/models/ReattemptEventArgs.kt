package com.jalnovo.sdk.pqoe.models

/**
 * Playback is retried on another CDN after error; cdnName, cdnVendor and cdnWithOrigin name the
 * CDN being tried.
 */
data class ReattemptEventArgs(
    val cdnName: String,
    val cdnVendor: String,
    val cdnWithOrigin: String,
    val error: QoePlaybackError,
    val errorDetail: String?,
)
