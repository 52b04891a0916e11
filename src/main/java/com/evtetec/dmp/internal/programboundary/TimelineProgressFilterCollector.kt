package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.PlaybackSessionEvent

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that passes on only TimelineProgressEvent values.
 *
 * @property downstream The collector that receives filtered events
 */
internal class TimelineProgressFilterCollector(
    private val downstream: FlowCollector<PlaybackSessionEvent.TimelineProgressEvent>,
) : FlowCollector<Any?> {

    @Suppress("RedundantSuspendModifier")
    override suspend fun emit(value: Any?) {
        // Values of any other type, including null, are dropped silently, so the upstream may
        // carry mixed session events.
        if (value is PlaybackSessionEvent.TimelineProgressEvent) {
            downstream.emit(value)
        }
    }
}
