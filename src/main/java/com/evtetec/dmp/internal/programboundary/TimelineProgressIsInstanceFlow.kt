/*
 * Narrows playback session events to timeline progress events by wrapping each collector in a
 * TimelineProgressIsInstanceCollector; other event kinds never reach downstream.
 */
package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.PlaybackSessionEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters upstream [PlaybackSessionEvent] values to [PlaybackSessionEvent.TimelineProgressEvent].
 * The body is `filterIsInstance<TimelineProgressEvent>()`.
 */
public class TimelineProgressIsInstanceFlow(
    private val upstream: Flow<PlaybackSessionEvent>,
) : Flow<PlaybackSessionEvent.TimelineProgressEvent> {
    override suspend fun collect(collector: FlowCollector<PlaybackSessionEvent.TimelineProgressEvent>) {
        // Completes when upstream completes, and upstream exceptions reach the caller unchanged.
        upstream.collect(TimelineProgressIsInstanceCollector(collector))
    }
}
