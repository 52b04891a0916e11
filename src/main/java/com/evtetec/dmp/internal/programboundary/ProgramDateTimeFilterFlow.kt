/*
 * Narrows a playback session event flow to timeline progress events that carry a program date
 * time, applying a new filter collector on each collection.
 */
package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.PlaybackSessionEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProgramDateTimeFilterFlow(
    private val upstream: Flow<PlaybackSessionEvent>
) : Flow<PlaybackSessionEvent.TimelineProgressEvent> {
    override suspend fun collect(
        collector: FlowCollector<PlaybackSessionEvent.TimelineProgressEvent>
    ) {
        // Upstream must emit only timeline progress events, because the filter collector casts
        // every value it receives.
        upstream.collect(ProgramDateTimeFilterCollector(collector))
    }
}
