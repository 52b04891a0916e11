package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.ProgramPlayState
import com.evtetec.dmp.internal.eventedge.AiringUpdate

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that filters AiringUpdate for program end events.
 *
 * Emits updates when the program is in PostTune or Complete state,
 * which indicates the program has ended.
 *
 * @property downstream The collector that receives filtered updates
 */
internal class ProgramEndFilterCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<AiringUpdate>,
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
      // Throws ClassCastException on anything but an AiringUpdate, which ends the collection.
      val update = value as AiringUpdate
      // Filter for program end events (PostTune or Complete state)
      if (update.playState == ProgramPlayState.PostTune ||
          update.playState == ProgramPlayState.Complete
      ) {
          // Every other play state is dropped, so downstream sees only ended programs.
          downstream.emit(update)
      }
    }
}
