package com.jalnovo.sdk.pqoe.models

/**
 * The Audio track changed. audioTrackMetadata specifies the metadata of the new track.
 */
data class AudioChangedEventArgs(
    val audioTrackMetadata: AudioMetadata,
    val playbackMetrics: PlaybackMetrics
)
