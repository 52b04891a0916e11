/*
 * Turns an event flow into a flow of airing update payloads by collecting upstream through the
 * unwrapping collector, so upstream must already be filtered to airing update events.
 */
package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.internal.eventedge.AiringUpdate
import com.evtetec.dmp.internal.eventedge.EventEdgeEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AiringUpdateMappingFlow(
    private val upstream: Flow<EventEdgeEvent>
) : Flow<AiringUpdate> {
    override suspend fun collect(collector: FlowCollector<AiringUpdate>) {
        upstream.collect(AiringUpdateMappingCollector(collector))
    }
}
