package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.PlaybackSessionEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters an upstream [Flow] of [PlaybackSessionEvent.TimelineProgressEvent] based on a
 * predicate. The predicate checks `timeline.zeroPositionProgramDateTime > 0`; picking the
 * TimelineProgressEvent values out of a mixed event flow is [TimelineProgressIsInstanceFlow]'s work.
 *
 * @property upstream The flow of TimelineProgressEvent
 */
internal class TimelineProgressFilterFlow(
    private val upstream: Flow<PlaybackSessionEvent.TimelineProgressEvent>,
) : Flow<PlaybackSessionEvent.TimelineProgressEvent> {

    override suspend fun collect(collector: FlowCollector<PlaybackSessionEvent.TimelineProgressEvent>) {
        // Each collect wraps the caller's collector in a fresh filter; the flow is cold and holds
        // no state between collections.
        upstream.collect(TimelineProgressFilterCollector(collector))
    }
}
