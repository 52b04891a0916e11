@file:JvmName("QoEEventIntervalKt")

package com.jalnovo.sdk.internal.media.qoe

import com.jalnovo.sdk.internal.service.ServiceTransaction
import java.util.UUID

/**
 * Sets the start time of the interval kept for [transaction] to the current time,
 * creating the interval if there is none yet.
 *
 * @param transaction The service transaction tracing this event.
 * @param timerMap The QoE timers map.
 */
internal fun recordFallbackEventStartTime(transaction: ServiceTransaction, timerMap: MutableMap<UUID, QoEEventInterval>) {
    // Reuses an existing interval, keeping its end time, and only overwrites the start time.
    timerMap.getOrPut(transaction.id) { QoEEventInterval() }.run {
        // Fallback time.
        eventStartTime = System.currentTimeMillis()
    }
}
