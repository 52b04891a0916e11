/*
 * Immutable snapshot of playback measurements for the mode, pause and resume events; throughput,
 * live-edge flag and seekable-range end may be null.
 */
package com.jalnovo.sdk.pqoe.models

data class PlaybackMetrics(
    val bufferSegmentDuration: Long,
    val currentThroughput: Long?,
    val isLiveEdge: Boolean?,
    val maxAllowedVideoBitrate: Long,
    val mediaBytesDownloaded: Long,
    val mediaDownloadTotalCount: Int,
    val mediaDownloadTotalTime: Long,
    val playbackContext: CommonPlaybackContext,
    val playbackState: PlaybackState,
    val seekableRangeEndProgramDateTime: Long?,
)
