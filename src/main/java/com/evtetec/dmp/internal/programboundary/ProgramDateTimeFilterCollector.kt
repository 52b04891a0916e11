/*
 * Forwards only the timeline progress events whose timeline has a positive zero-position program
 * date time.
 */
package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.PlaybackSessionEvent

import kotlinx.coroutines.flow.FlowCollector

internal class ProgramDateTimeFilterCollector(
    private val collector: FlowCollector<PlaybackSessionEvent.TimelineProgressEvent>
) : FlowCollector<PlaybackSessionEvent> {
    override suspend fun emit(value: PlaybackSessionEvent) {
        // Any other session event type fails this cast, so upstream must emit only timeline
        // progress events.
        val event = value as PlaybackSessionEvent.TimelineProgressEvent
        // Values of zero or below are dropped.
        if (event.timeline.zeroPositionProgramDateTime > 0L) {
            collector.emit(event)
        }
    }
}
