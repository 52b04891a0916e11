/*
 * Builds two snapshots of an ExoPlayer's state for analytics. The first is playback metrics, whose
 * main work is deciding whether a live HLS stream sits near its live edge. The second is QoS
 * parameters read from the active video and audio formats. Both are computed getters, so each read
 * queries the player again; only the bitrate estimate and the network helper holder are fixed at
 * construction.
 */
package com.jalnovo.sdk.media.adapters.exoplayer

import androidx.media3.common.C
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsManifest
import com.jalnovo.sdk.media.adapters.PlayerAdapter
import com.jalnovo.sdk.media.adapters.PlayerAdapterInfoTracking
import com.jalnovo.sdk.media.adapters.PlayerAdapterInfoTracking.PlayerAdapterAnalyticsParams
import com.jalnovo.sdk.media.adapters.PlayerAdapterInfoTracking.PlayerAdapterPlaybackMetricsParams
import com.jalnovo.sdk.media.adapters.getCappedCurrentPosition
import com.jalnovo.sdk.media.adapters.getPQoEAudioName

/**
 * Returns [PlayerAdapterAnalyticsParams] and [PlayerAdapterPlaybackMetricsParams] used to inform qos analytics and
 * timeline metrics
 */
internal class ExoPlayerAdapterInfoTracking(
    private val analyticsNetworkHelperHolder: PlayerAdapter.AnalyticsNetworkHelperHolder,
    private val player: ExoPlayer,
    private val bitrateEstimate: Long
) : PlayerAdapterInfoTracking {

    /**
     * inLiveWindow is null unless the current window is live, has a known start time, and the
     * manifest is HLS with at least one segment. Example: a last segment of 6,000,000 us gives a
     * threshold of 6000 ms * 3 = 18,000. With windowStart 1,000,000, duration 60,000 and position
     * 45,000, maxPosition − position is 1,060,000 − 1,045,000 = 15,000, so the result is true.
     */
    override val playbackMetricParameters: PlayerAdapterPlaybackMetricsParams get() {
        val duration = player.duration
        val mediaItemCount = player.currentMediaItemIndex
        // Guards getWindow, which needs an index that is not negative and a timeline with at least
        // one window.
        val inLiveWindow = if (mediaItemCount >= 0 && player.currentTimeline.windowCount > 0) {
            val window = player.currentTimeline.getWindow(mediaItemCount, Timeline.Window())
            if (window.isLive) {
                val timeline = player.currentManifest as? HlsManifest
                val segments = timeline?.mediaPlaylist?.segments
                val windowStart = window.windowStartTimeMs.takeIf { it != C.TIME_UNSET }
                if (windowStart != null) {
                    val position = player.getCappedCurrentPosition() + windowStart
                    val maxPosition = windowStart + duration
                    segments?.let {
                        val lastSegment = segments.getOrNull(segments.size - 1)
                        lastSegment?.let {
                            // Within three segment durations of the live edge
                            val threshold = (lastSegment.durationUs / 1000).toInt() * 3
                            maxPosition - position <= threshold
                        }
                    }
                } else null
            } else {
                null
            }
        } else {
            null
        }

        // Format bitrate fields are Int and hold Format.NO_VALUE (-1) when unknown; toLong keeps
        // that -1, and a missing video format gives null.
        val currentVideoBitrate = player.videoFormat?.bitrate?.toLong()
        val currentAverageBitrate = player.videoFormat?.averageBitrate?.toLong()
        val currentPeakBitrate = player.videoFormat?.peakBitrate?.toLong()

        return PlayerAdapterPlaybackMetricsParams(
            bitrateEstimate,
            inLiveWindow,
            currentVideoBitrate,
            currentAverageBitrate,
            currentPeakBitrate
        )
    }

    override val qosParameters: PlayerAdapterAnalyticsParams get() {
        // The helper falls back to selected track groups, so these fields can be filled even when
        // the player's videoFormat or audioFormat is null.
        val (videoFormat, audioFormat) = player.getVideoAndAudioFormat()
        return PlayerAdapterAnalyticsParams(
            audioLanguage = audioFormat?.language,
            audioChannelCount = audioFormat?.channelCount,
            audioName = getPQoEAudioName(audioFormat),
            audioCodec = audioFormat?.codecs,
            videoCodec = videoFormat?.codecs,
            audioBitrate = audioFormat?.bitrate,
            videoBitrate = videoFormat?.bitrate,
            averageVideoBitrate = videoFormat?.averageBitrate,
            maxBitrateAllowed = player.getMaxAllowedVideoBitrate(),
            analyticsNetworkHelperHolder = analyticsNetworkHelperHolder
        )
    }
}
