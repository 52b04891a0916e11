package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.PlaybackSessionEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Helper flow that emits the live-edge position (computed by [ProgramBoundaryRightsChecker.getLiveEdge])
 * for each [PlaybackSessionEvent.TimelineProgressEvent].
 */
internal class LiveEdgePositionFlow(
    private val upstream: Flow<PlaybackSessionEvent.TimelineProgressEvent>,
    private val checker: ProgramBoundaryRightsChecker,
) : Flow<Long> {

    /**
     * A fresh collector per collection; upstream runs once per collect call, so two collectors
     * each drive their own upstream.
     */
    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(LiveEdgePositionCollector(collector, checker))
    }
}
