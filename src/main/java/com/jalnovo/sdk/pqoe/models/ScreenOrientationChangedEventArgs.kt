package com.jalnovo.sdk.pqoe.models

/**
 * The device turned; the metrics are those at the moment of the change.
 */
data class ScreenOrientationChangedEventArgs(
    val playbackMetrics: PlaybackMetrics,
    val screenOrientation: ScreenOrientation,
)
