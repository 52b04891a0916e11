package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.internal.eventedge.AiringUpdate

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each playhead value to the [AiringUpdate] it belongs to.
 */
internal class ProgramEndMapCollector<T>(
  private val collector: FlowCollector<AiringUpdate>,
  private val airingUpdate: AiringUpdate,
) : FlowCollector<T> {
  /**
   * Throws ClassCastException if a value is not a Number; the playhead value itself never reaches
   * the output.
   */
  override suspend fun emit(value: T) {
    val playheadMillis = (value as Number).toLong()
    // Emits the same airingUpdate once per upstream value, so repeated playheads give duplicate
    // updates.
    collector.emit(airingUpdate)
  }
}
