package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.internal.eventedge.ChannelUpdate
import com.evtetec.dmp.internal.eventedge.EventEdgeEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Extracts the [ChannelUpdate] from an upstream EventEdge [Flow].
 * The body is `map { event -> (event as EventEdgeEvent.ChannelUpdateEvent).update }`.
 */
public class ChannelUpdateMapFlow(
    private val upstream: Flow<EventEdgeEvent>,
) : Flow<ChannelUpdate> {
    /**
     * Cold: nothing is read from upstream until collect is called, and each call starts a separate
     * upstream collection.
     */
    override suspend fun collect(collector: FlowCollector<ChannelUpdate>) {
        upstream.collect(ChannelUpdateMapCollector(collector))
    }
}
