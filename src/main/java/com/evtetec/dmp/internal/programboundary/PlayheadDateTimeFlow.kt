package com.evtetec.dmp.internal.programboundary

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Transforms TimelineProgressEvent stream into playhead date-times.
 *
 * For each timeline update, we calculate:
 * scheduledTime = zeroPositionProgramDateTime + playheadPosition
 *
 * @property upstream The flow of PlaybackSessionEvent
 */
internal class PlayheadDateTimeFlow(
    private val upstream: Flow<Any>,
) : Flow<Long> {

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Long>) {
        // Upstream is typed Any, but the mapping collector casts every value, so only
        // TimelineProgressEvent values may reach it.
        upstream.collect(PlayheadDateTimeMapCollector(collector))
    }
}
