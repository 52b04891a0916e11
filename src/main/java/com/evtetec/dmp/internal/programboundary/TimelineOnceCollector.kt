/*
 * Unwraps each timeline progress event and emits its TimelineInfo downstream; every event is
 * forwarded, with no filtering or deduplication here.
 */
package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.TimelineInfo
import kotlinx.coroutines.flow.FlowCollector

internal class TimelineOnceCollector(
    private val downstream: FlowCollector<TimelineInfo>
) : FlowCollector<PlaybackSessionEvent.TimelineProgressEvent> {

    override suspend fun emit(value: PlaybackSessionEvent.TimelineProgressEvent) {
        downstream.emit(value.timeline)
    }
}
