/*
 * Sits between a progress event source and its downstream, dropping events whose timeline has no
 * positive zero-position program date-time.
 */
package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.PlaybackSessionEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filtering collector for [TimelineProgressFilterFlow].
 *
 * Checks `timeline.zeroPositionProgramDateTime > 0`; only such events are forwarded.
 */
public class TimelineProgressFilterCollector(
    private val downstream: FlowCollector<PlaybackSessionEvent.TimelineProgressEvent>,
) : FlowCollector<PlaybackSessionEvent.TimelineProgressEvent> {
    override suspend fun emit(event: PlaybackSessionEvent.TimelineProgressEvent) {
        // Zero and negative values both fail: 0L is dropped, 1L passes.
        if (event.timeline.zeroPositionProgramDateTime > 0L) {
            downstream.emit(event)
        }
    }
}
