/*
 * Pause event payload: the pause cause plus the metrics snapshot at that moment.
 */
package com.jalnovo.sdk.pqoe.models

data class PlaybackPausedEventArgs(
    val cause: PlaybackPausedCause,
    val playbackMetrics: PlaybackMetrics,
)
