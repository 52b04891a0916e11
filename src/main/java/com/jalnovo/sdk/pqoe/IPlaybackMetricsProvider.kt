/*
 * Supplies a PlaybackMetrics snapshot, which PqoeSession reads once when building the initial
 * session state.
 */
package com.jalnovo.sdk.pqoe

import com.jalnovo.sdk.pqoe.models.PlaybackMetrics

interface IPlaybackMetricsProvider {
    fun getPlaybackMetrics(): PlaybackMetrics
}
