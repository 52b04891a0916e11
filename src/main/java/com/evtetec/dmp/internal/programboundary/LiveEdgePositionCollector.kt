/*
 * Forwards one Long per timeline progress event: the live-edge position the checker computes from
 * that event's timeline, emitted downstream in arrival order.
 */
package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.PlaybackSessionEvent
import kotlinx.coroutines.flow.FlowCollector

internal class LiveEdgePositionCollector(
    private val downstream: FlowCollector<Long>,
    private val checker: ProgramBoundaryRightsChecker
) : FlowCollector<PlaybackSessionEvent.TimelineProgressEvent> {

    override suspend fun emit(value: PlaybackSessionEvent.TimelineProgressEvent) {
        downstream.emit(checker.getLiveEdge(value.timeline))
    }
}
