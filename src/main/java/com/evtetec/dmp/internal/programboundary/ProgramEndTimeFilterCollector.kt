package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.internal.eventedge.AiringUpdate

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that filters for playhead date-times after program end time.
 *
 * Only emits playhead date-times at or past the airing's scheduled end.
 */
internal class ProgramEndTimeFilterCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Long>,
    private val airingUpdate: AiringUpdate,
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
  override suspend fun emit(it: Any?) {
    // The comparison is inclusive: a playhead exactly equal to the end value passes. A non-Long
    // value throws ClassCastException.
    if (it as Long >= airingUpdate.scheduleEnd.millis) {
        downstream.emit(it)
    }
  }
}
