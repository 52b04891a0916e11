package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.internal.eventedge.ChannelUpdate
import com.evtetec.dmp.internal.eventedge.EventEdgeEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mapping collector for [ChannelUpdateMapFlow].
 *
 * Casts to [EventEdgeEvent.ChannelUpdateEvent]; the resulting [ChannelUpdate] is forwarded to [downstream].
 */
public class ChannelUpdateMapCollector(
    private val downstream: FlowCollector<ChannelUpdate>,
) : FlowCollector<EventEdgeEvent> {
    /**
     * This collector assumes upstream already holds only ChannelUpdateEvent values, normally by
     * sitting behind ChannelUpdateFilterFlow.
     */
    override suspend fun emit(value: EventEdgeEvent) {
        // Any other event type throws ClassCastException here, which ends the collection with that
        // error.
        val event = value as EventEdgeEvent.ChannelUpdateEvent
        downstream.emit(event.update)
    }
}
