/*
 * Declares how a player adapter exposes two optional snapshots: playback metrics (throughput,
 * live-edge state, bitrates) and quality-of-service details (audio and video tracks, bitrate cap,
 * network helper holder).
 */
package com.jalnovo.sdk.media.adapters

interface PlayerAdapterInfoTracking {
    /**
     * Null means there is nothing to report, and every field inside is nullable too, so readers
     * must handle partial data.
     */
    val playbackMetricParameters: PlayerAdapterPlaybackMetricsParams?
    val qosParameters: PlayerAdapterAnalyticsParams?

    data class PlayerAdapterPlaybackMetricsParams(
        val currentThroughput: Long?,
        val isLiveEdge: Boolean?,
        val currentBitrate: Long?,
        val avgBitrate: Long?,
        val peakBitrate: Long?
    )

    /**
     * Only audioName, maxBitrateAllowed and the network helper holder are non-null, so these must
     * always be supplied.
     */
    data class PlayerAdapterAnalyticsParams(
        val audioLanguage: String?,
        val audioChannelCount: Int?,
        val audioName: String,
        val audioCodec: String?,
        val videoCodec: String?,
        val audioBitrate: Int?,
        val videoBitrate: Int?,
        val averageVideoBitrate: Int?,
        val maxBitrateAllowed: Long,
        val analyticsNetworkHelperHolder: PlayerAdapter.AnalyticsNetworkHelperHolder
    )
}
