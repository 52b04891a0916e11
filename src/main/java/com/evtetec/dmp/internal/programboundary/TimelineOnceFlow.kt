package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.TimelineInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Helper flow that maps each [PlaybackSessionEvent.TimelineProgressEvent] from the upstream session event flow
 * to its [TimelineInfo].
 */
internal class TimelineOnceFlow(
    private val upstream: Flow<PlaybackSessionEvent.TimelineProgressEvent>
) : Flow<TimelineInfo> {

    /**
     * Despite the name, every progress event is forwarded, not only the first; limiting to one is
     * left to the caller.
     */
    override suspend fun collect(collector: FlowCollector<TimelineInfo>) {
        upstream.collect(TimelineOnceCollector(collector))
    }
}
