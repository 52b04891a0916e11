package com.adobe.marketing.mobile.internal.util

import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.EventHistoryRequest

/**
 * Converts this [Event] into an [EventHistoryRequest].
 * - The [Event.eventData] is flattened into a single-level map.
 * - If the event has a mask, only the flattened keys contained in the mask are kept.
 * @return an [EventHistoryRequest] for the given time range.
 */
internal fun Event.toEventHistoryRequest(from: Long = 0L, to: Long = 0L): EventHistoryRequest {
    // A missing eventData gives an empty payload rather than failing.
    val eventDataMap = eventData?.let { it.flattening() } ?: mapOf()

    val payload = if (mask != null) {
        // Mask entries must use the flattened key form, e.g. "a.b" or "list.0", or nothing
        // matches.
        eventDataMap.filterKeys { it in mask.toSet() }
    } else {
        eventDataMap
    }

    return EventHistoryRequest(payload, from, to)
}
