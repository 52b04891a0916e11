package com.jalnovo.sdk.pqoe.models

/**
 * The Amount of Bitrate changed, playbackMetrics includes the playback context information.
 * videoAverageBitrate is the current average bitrate.  videoBitrate is the current bitrate.
 */
data class BitrateChangedEventArgs (
    val playbackMetrics: PlaybackMetrics,
    val videoAverageBitrate: Long,
    val videoBitrate: Long
)
