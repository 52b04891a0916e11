/*
 * Builds an in-memory list of event filters from subscribe and unsubscribe requests. Requests for
 * the same type merge into one subscribe filter whose subject set grows or shrinks. Every method
 * holds the instance lock, and readers get a copy of the list.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.EventEdgeFilter
import com.jalnovo.sdk.eventedge.EventFilter
import com.jalnovo.sdk.eventedge.FilterMode
import com.jalnovo.sdk.internal.sockets.processors.InternalUrnTypeMappings
import javax.inject.Inject

internal class DefaultEventEdgeFilterCache @Inject constructor(private val internalUrnTypeMappings: InternalUrnTypeMappings) :
    EventEdgeFilterCache {
    private val eventEdgeFilters = arrayListOf<EventEdgeFilter>()

    @Synchronized
    override fun clear() {
        eventEdgeFilters.clear()
    }

    override val filters: List<EventEdgeFilter>
        @Synchronized get() {
            // A copy is returned so callers can iterate it without holding the lock while later
            // requests change the list.
            return eventEdgeFilters.toList()
        }

    @Synchronized
    override fun subscribe(filter: EventFilter) {
        // Subscribe filters are keyed by type, so one subscribe filter per type gathers every subject.
        val eventEdgeFilter = eventEdgeFilters.firstOrNull { it.type == filter.type && it.mode == FilterMode.subscribe }

        if (eventEdgeFilter != null) {
            // Example: subscribing type T with subject a gives {a}, then b gives {a, b}, and a
            // null subject clears the set; after that, subject subscribes leave it empty.
            if (filter.subject != null && eventEdgeFilter.subject.isNotEmpty()) {
                eventEdgeFilter.subject.add(filter.subject!!)
            } else if(filter.subject == null) {
                eventEdgeFilter.subject.clear()
            }
        } else {
            val newFilter = EventEdgeFilter(
                mode = FilterMode.subscribe,
                subject = if(filter.subject != null) linkedSetOf(filter.subject!!) else linkedSetOf(),
                type = filter.type
            )

            eventEdgeFilters.add(newFilter)
        }
    }

    @Synchronized
    override fun unsubscribe(filter: EventFilter) {
        // Only subscribe filters are searched, so an unsubscribe for a type with no subscribe
        // filter changes nothing.
        val eventEdgeFilter = eventEdgeFilters.firstOrNull { it.type == filter.type && it.mode == FilterMode.subscribe }

        if(eventEdgeFilter != null) {
            //A null or empty subject removes the whole filter.
            if (filter.subject.isNullOrEmpty()) {
                eventEdgeFilters.remove(eventEdgeFilter)
            }
            //Remove all entries and unsubscribe.
            else if (eventEdgeFilter.subject.contains(filter.subject) && eventEdgeFilter.subject.size == 1){
                eventEdgeFilters.remove(eventEdgeFilter)
            }
            //Remove subject as requested.
            else if (eventEdgeFilter.subject.contains(filter.subject)) {
                eventEdgeFilter.subject.remove(filter.subject)
            }
            //Add new unsubscribe.
            else {
                // Reached when the subject is not in the set, including when the set is empty
                // after a null-subject subscribe; the subject is recorded as a separate
                // unsubscribe filter.
                val newFilter = EventEdgeFilter(
                    mode = FilterMode.unsubscribe,
                    subject = linkedSetOf(filter.subject!!),
                    type = filter.type
                )
                eventEdgeFilters.add(newFilter)
            }
        }
    }
}
