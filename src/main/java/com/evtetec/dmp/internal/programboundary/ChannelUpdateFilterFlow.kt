/*
 * Narrows a stream of EventEdge events to channel-update events by wrapping each downstream
 * collector in a ChannelUpdateFilterCollector when collection starts.
 */
package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.internal.eventedge.EventEdgeEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters an upstream EventEdge [Flow] to [EventEdgeEvent.ChannelUpdateEvent].
 * The body is `filterIsInstance<ChannelUpdateEvent>()`.
 */
public class ChannelUpdateFilterFlow(
    private val upstream: Flow<EventEdgeEvent>,
) : Flow<EventEdgeEvent.ChannelUpdateEvent> {
    override suspend fun collect(collector: FlowCollector<EventEdgeEvent.ChannelUpdateEvent>) {
        // Each call collects upstream with its own wrapper, so separate collectors share no state.
        upstream.collect(ChannelUpdateFilterCollector(collector))
    }
}
