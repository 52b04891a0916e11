package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.PlaybackSessionEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filtering collector for [TimelineProgressIsInstanceFlow].
 *
 * Checks for [PlaybackSessionEvent.TimelineProgressEvent]; only matching values are forwarded to [downstream].
 */
public class TimelineProgressIsInstanceCollector(
    private val downstream: FlowCollector<PlaybackSessionEvent.TimelineProgressEvent>,
) : FlowCollector<PlaybackSessionEvent> {
    /**
     * Other PlaybackSessionEvent kinds are skipped without error, so mixed upstream streams are
     * accepted here.
     */
    override suspend fun emit(value: PlaybackSessionEvent) {
        if (value is PlaybackSessionEvent.TimelineProgressEvent) {
            downstream.emit(value)
        }
    }
}
