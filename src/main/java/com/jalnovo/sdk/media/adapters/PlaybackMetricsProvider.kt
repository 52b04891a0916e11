/*
 * Exposes the current PlaybackMetrics snapshot of a player to code that reads its statistics.
 */
package com.jalnovo.sdk.media.adapters

interface PlaybackMetricsProvider {
    val playbackMetrics: PlaybackMetrics
}
