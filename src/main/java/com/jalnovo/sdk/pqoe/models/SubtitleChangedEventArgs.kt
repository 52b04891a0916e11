package com.jalnovo.sdk.pqoe.models

/**
 * The subtitle track or its visibility changed. subtitleMetadata describes the new state.
 */
data class SubtitleChangedEventArgs(
    val playbackMetrics: PlaybackMetrics,
    val subtitleMetadata: SubtitleMetadata,
)
