package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.internal.eventedge.EventEdgeEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filtering collector for [ChannelUpdateFilterFlow].
 *
 * Checks for [EventEdgeEvent.ChannelUpdateEvent]; only forwards those to [downstream].
 */
public class ChannelUpdateFilterCollector(
    private val downstream: FlowCollector<EventEdgeEvent.ChannelUpdateEvent>,
) : FlowCollector<EventEdgeEvent> {
    /**
     * Other event kinds are dropped silently; nothing is buffered, so a collector attached later
     * never sees them.
     */
    override suspend fun emit(value: EventEdgeEvent) {
        if (value is EventEdgeEvent.ChannelUpdateEvent) {
            // Smart cast after the is check lets the value pass as a ChannelUpdateEvent without an
            // explicit cast.
            downstream.emit(value)
        }
    }
}
