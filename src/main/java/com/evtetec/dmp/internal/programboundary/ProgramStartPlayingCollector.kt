/*
 * Forwards only airing updates whose play state is Playing and silently drops the rest.
 */
package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.ProgramPlayState
import com.evtetec.dmp.internal.eventedge.AiringUpdate

import kotlinx.coroutines.flow.FlowCollector

internal class ProgramStartPlayingCollector<T>(
  private val collector: FlowCollector<T>
): FlowCollector<T> {
  override suspend fun emit(value: T) {
    // Throws ClassCastException if an emitted value is not actually an AiringUpdate.
    val airingUpdate =  value as AiringUpdate
    if (airingUpdate.playState == ProgramPlayState.Playing)
      collector.emit(value)
  }
}
