package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.PlaybackSessionEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that emits only TimelineProgressEvent from the upstream.
 *
 * @property upstream The flow of PlaybackSessionEvent
 */
internal class TimelineProgressFilterFlow(
    private val upstream: Flow<Any?>,
) : Flow<PlaybackSessionEvent.TimelineProgressEvent> {

    override suspend fun collect(collector: FlowCollector<PlaybackSessionEvent.TimelineProgressEvent>) {
        // Each collect wraps the caller's collector in a fresh filter; the flow is cold and holds
        // no state between collections.
        upstream.collect(TimelineProgressFilterCollector(collector))
    }
}
