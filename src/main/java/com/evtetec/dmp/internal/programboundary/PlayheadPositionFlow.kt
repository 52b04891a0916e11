package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.PlaybackSessionEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Helper flow that emits the playhead position (`zeroPositionProgramDateTime + playheadPosition`) for each
 * [PlaybackSessionEvent.TimelineProgressEvent].
 */
internal class PlayheadPositionFlow(
    private val upstream: Flow<PlaybackSessionEvent.TimelineProgressEvent>
) : Flow<Long> {

    /**
     * Creates a collector per collection; upstream is collected only while the downstream
     * collector is active.
     */
    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(PlayheadPositionCollector(collector))
    }
}
