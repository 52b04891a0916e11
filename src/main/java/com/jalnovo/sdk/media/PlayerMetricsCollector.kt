package com.jalnovo.sdk.media

/**
 * A player listener that collects the QoE of one playback: besides what a [QOSListener] posts, it
 * knows the media item it plays and that item's playback session id (null before an item is set).
 */
interface PlayerMetricsCollector : QOSListener {
    val media: MediaItem?
    val playbackSessionId: String?
}
