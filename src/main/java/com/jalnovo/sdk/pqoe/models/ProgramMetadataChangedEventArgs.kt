package com.jalnovo.sdk.pqoe.models

/**
 * The program under the playhead changed; programBoundaryInfoBlock describes the new one.
 */
data class ProgramMetadataChangedEventArgs(
    val playbackMetrics: PlaybackMetrics,
    val programBoundaryInfoBlock: String?,
)
