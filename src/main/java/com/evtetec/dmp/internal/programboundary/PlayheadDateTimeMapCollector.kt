package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.PlaybackSessionEvent

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that calculates the playhead date-time.
 *
 * It adds the playhead position to the timeline's zero-position program date-time.
 *
 * @property downstream The collector that receives calculated times
 */
internal class PlayheadDateTimeMapCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Long>,
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
      // Throws ClassCastException for any value that is not a TimelineProgressEvent, so the
      // upstream must already be filtered to that type.
      val event = value as PlaybackSessionEvent.TimelineProgressEvent
      val startTime = event.timeline.zeroPositionProgramDateTime
      val playheadPosition = event.timeline.playheadPosition
      // Example: a zero-position date-time of 1,000,000 plus a playhead position of 30,000 gives
      // 1,030,000.
      val scheduledTime = startTime + playheadPosition
      downstream.emit(scheduledTime)
    }
}
