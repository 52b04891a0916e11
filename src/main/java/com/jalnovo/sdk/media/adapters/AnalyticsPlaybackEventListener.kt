package com.jalnovo.sdk.media.adapters

import com.jalnovo.sdk.media.qoe.QoEEventDataBuilder

/**
 * Analytics listener interface for QoE events.
 */
interface AnalyticsPlaybackEventListener {
    /**
     * flushBuffer defaults to false, so callers request a flush only when they pass true.
     */
    fun onQoEEvent(eventBuilder: QoEEventDataBuilder, flushBuffer: Boolean = false)
}
