/*
 * Unwraps each airing update event into its update payload for the downstream collector.
 */
package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.internal.eventedge.AiringUpdate
import com.evtetec.dmp.internal.eventedge.EventEdgeEvent

import kotlinx.coroutines.flow.FlowCollector

internal class AiringUpdateMappingCollector(
    private val collector: FlowCollector<AiringUpdate>
) : FlowCollector<EventEdgeEvent> {
    override suspend fun emit(value: EventEdgeEvent) {
        // The cast throws on any other event kind, so upstream must already carry only airing
        // update events.
        collector.emit((value as EventEdgeEvent.AiringUpdateEvent).update)
    }
}
