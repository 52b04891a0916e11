/*
 * Pairs the new playback mode with the metrics snapshot taken at the change.
 */
package com.jalnovo.sdk.pqoe.models

data class PlaybackModeChangedEventArgs(
    val playbackMetrics: PlaybackMetrics,
    val playbackMode: PlaybackMode,
)
