/*
 * Holds one snapshot of player statistics and derives values in seconds from two positions kept in
 * milliseconds. bufferedPositionInSeconds gives how far the buffer reaches past the playhead
 * rather than an absolute position, so a bufferedPosition of 5500 with a playhead of 2000 yields
 * 3.
 */
package com.jalnovo.sdk.media.adapters

import com.jalvivik.androidmediaplugin.qoe.ads.data.AdMetadata
import com.jalnovo.sdk.media.qoe.PlaybackState

data class PlaybackMetrics(
    val currentBitrate: Long?,
    val currentPlayhead: Long,
    val primaryContentPosition: Long,
    val bufferedPosition: Long?,
    val currentThroughput: Long?,
    val currentBitrateAvg: Long?,
    val currentBitratePeak: Long?,
    val playheadProgramDateTime: Long?,
    val seekableRangeEndProgramDateTime: Long?,
    val isLiveEdge: Boolean?,
    val bufferSegmentDuration: Long,
    val mediaBytesDownloaded: Long,
    val mediaDownloadTotalTime: Long,
    val mediaDownloadTotalCount: Int,
    val playbackState: PlaybackState,
    val segmentPosition: Long?,
    val liveLatencyAmount: Long?,
    val adMetadata: AdMetadata?,
) {

    // bufferedPosition - currentPlayhead is in milliseconds
    val bufferedPositionInSeconds: Long?
        get() = bufferedPosition?.let { (it - currentPlayhead) / 1000 }

    /**
     * -1 is passed through unchanged as a marker value; any other value is divided by 1000 with
     * truncation, so 2999 becomes 2 and 61500 becomes 61.
     */
    val primaryContentPositionSeconds: Long
        get() = if (primaryContentPosition == -1L) -1L  else (primaryContentPosition / 1000)
}
