/*
 * Bundles the audio and video bitrates, audio and subtitle metadata and playback metrics that
 * accompany a newly reported PresentationType.
 */
package com.jalnovo.sdk.pqoe.models

data class PresentationTypeChangedEventArgs(
    val audioBitrate: Long,
    val audioTrackMetadata: AudioMetadata,
    val playbackMetrics: PlaybackMetrics,
    val presentationType: PresentationType,
    val subtitleMetadata: SubtitleMetadata,
    val videoAverageBitrate: Long,
    val videoBitrate: Long
)
