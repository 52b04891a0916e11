package com.jalnovo.sdk.media.qoe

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
    val qoe: Map<String, Any>

    /**
     * The dictionary of QoS event attributes
     */
    val qos: Map<String, Any>
}
