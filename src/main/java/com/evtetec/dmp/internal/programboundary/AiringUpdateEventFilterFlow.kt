/*
 * Wraps an event flow so that each collection receives only airing update events, with a new
 * filter collector created for every collect call.
 */
package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.internal.eventedge.EventEdgeEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AiringUpdateEventFilterFlow(
    private val upstream: Flow<EventEdgeEvent>
) : Flow<EventEdgeEvent> {
    override suspend fun collect(collector: FlowCollector<EventEdgeEvent>) {
        upstream.collect(AiringUpdateEventFilterCollector(collector))
    }
}
