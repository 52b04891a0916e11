/*
 * Bundles seven immutable values (a delay, audio and video bitrates, metrics and a presentation
 * type) with field-wise equality and copy.
 */
package com.jalnovo.sdk.pqoe.models

data class PlaybackStartedEventArgs(
    val artificialDelayDuration: Long,
    val audioBitrate: Long,
    val maxAllowedVideoBitrate: Long,
    val playbackMetrics: PlaybackMetrics,
    val presentationType: PresentationType,
    val videoAverageBitrate: Long,
    val videoBitrate: Long
)
