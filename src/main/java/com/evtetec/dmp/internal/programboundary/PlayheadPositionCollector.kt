/*
 * Turns each timeline progress event into one absolute playhead position and emits it downstream.
 */
package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.PlaybackSessionEvent
import kotlinx.coroutines.flow.FlowCollector

internal class PlayheadPositionCollector(
    private val downstream: FlowCollector<Long>
) : FlowCollector<PlaybackSessionEvent.TimelineProgressEvent> {

    override suspend fun emit(value: PlaybackSessionEvent.TimelineProgressEvent) {
        val info = value.timeline
        // Adds the playhead offset to the zero-position program date-time; for example, 1000 plus
        // 250 emits 1250.
        downstream.emit(info.zeroPositionProgramDateTime + info.playheadPosition)
    }
}
