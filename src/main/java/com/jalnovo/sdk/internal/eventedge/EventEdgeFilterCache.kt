package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.EventEdgeFilter
import com.jalnovo.sdk.eventedge.EventFilter

/**
 * Holds event edge filters as a readable list that is changed by subscribing or unsubscribing an
 * event filter, with clear as a reset.
 */
interface EventEdgeFilterCache {
    val filters: List<EventEdgeFilter>
    fun subscribe(filter: EventFilter)
    fun unsubscribe(filter: EventFilter)
    fun clear()
}
