package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.PlaybackSessionEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters an upstream [Flow] of [PlaybackSessionEvent.TimelineProgressEvent] based on a
 * predicate. The predicate checks `timeline.zeroPositionProgramDateTime > 0`.
 */
public class TimelineProgressFilterFlow(
    private val upstream: Flow<PlaybackSessionEvent.TimelineProgressEvent>,
) : Flow<PlaybackSessionEvent.TimelineProgressEvent> {
    /**
     * A new filtering collector per collect call keeps each collection independent; the predicate
     * itself holds no state.
     */
    override suspend fun collect(collector: FlowCollector<PlaybackSessionEvent.TimelineProgressEvent>) {
        upstream.collect(TimelineProgressFilterCollector(collector))
    }
}
