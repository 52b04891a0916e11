package com.jalnovo.sdk.media.qoe

import com.jalvivik.androidmediaplugin.qoe.ads.data.AdMetadata
import com.jalnovo.sdk.media.adapters.PlaybackMetrics

/**
 * Minimal list of playback metrics needed for QoE flows.
 * @param playhead - Playhead position
 */
data class QoEPlaybackMetrics(
    val playhead: Long,
    val adMetadata: AdMetadata?,
    val segmentPosition: Long?,
    val liveLatencyAmount: Long?,
) {
    /**
     * The playhead comes from the primary content position, so ad time is not counted in it; the
     * other three fields are copied as they are.
     */
    constructor(playbackMetrics: PlaybackMetrics) : this(
        playhead = playbackMetrics.primaryContentPosition,
        adMetadata = playbackMetrics.adMetadata,
        segmentPosition = playbackMetrics.segmentPosition,
        liveLatencyAmount = playbackMetrics.liveLatencyAmount
    )
}
