/*
 * Start and end times of a QoE event; derived duration and start read as zero when unset.
 */
package com.jalnovo.sdk.internal.media.qoe

data class QoEEventInterval(
        var eventStartTime: Long? = null,
        var eventEndTime: Long? = null) {
    val eventDuration: Int
        get() = eventStartTime?.let { eventStartTime ->
            eventEndTime?.let { eventEndTime ->
                (eventEndTime - eventStartTime).toInt()
            }
        } ?: 0

    val eventStart: Long
        get() = eventStartTime ?: 0
}
