/*
 * Message to deliver at a playback position in milliseconds, with optional payload.
 */
package com.evtetec.dmp.media3

data class TimelineMessage (
    val type: TimelineMessageType,
    val positionMs: Long,
    val deleteAfterDelivery: Boolean = false,
    val data: Any? = null
)
