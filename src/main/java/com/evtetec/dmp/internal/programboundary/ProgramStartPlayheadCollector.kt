/*
 * Forwards a playhead value unchanged only once it reaches the airing's scheduled start.
 */
package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.internal.eventedge.AiringUpdate

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits if [AiringUpdate.scheduleStart] <= playheadMillis
 */
internal class ProgramStartPlayheadCollector<T>(
  private val collector: FlowCollector<T>,
  private val airingUpdate: AiringUpdate
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // A value that is not a Number throws ClassCastException here.
    val playheadMillis = (value as Number).toLong()
    // The check is inclusive: with scheduleStart at 1000 ms, playhead 1000 passes and 999 is
    // dropped.
    if (playheadMillis >= airingUpdate.scheduleStart.millis) {
      collector.emit(value)
    }
  }
}
