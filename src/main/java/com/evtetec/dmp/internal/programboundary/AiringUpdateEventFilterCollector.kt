/*
 * Passes only airing update events from an upstream event flow to the wrapped collector and
 * silently drops every other event kind.
 */
package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.internal.eventedge.EventEdgeEvent

import kotlinx.coroutines.flow.FlowCollector

internal class AiringUpdateEventFilterCollector(
    private val collector: FlowCollector<EventEdgeEvent>
) : FlowCollector<EventEdgeEvent> {
    override suspend fun emit(value: EventEdgeEvent) {
        if (value is EventEdgeEvent.AiringUpdateEvent) {
            collector.emit(value)
        }
    }
}
