package com.jalnovo.sdk.media.qoe

import com.jalnovo.sdk.media.PlaybackIntent

/**
 * Behavior for the QoE Event Data class
 */
interface QoEEventData {
    /**
     * The payload of data event
     */
    val data: Map<String, Any>?

    /**
     * The dictionary of QoE event attributes.
     */
    val qoe: Map<String, Any>?

    /**
     * The dictionary of QoS event attributes
     */
    val qos: Map<String, Any>?

    /**
     * The source of the playback intent enforced on the playback session.
     */
    val playbackIntent: PlaybackIntent
}
