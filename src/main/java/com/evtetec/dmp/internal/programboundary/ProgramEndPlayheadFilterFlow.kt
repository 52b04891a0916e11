package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.internal.eventedge.AiringUpdate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow: each collect starts a fresh collection of the playhead flow, filtered by
 * ProgramEndTimeFilterCollector against this airing.
 */
internal class ProgramEndPlayheadFilterFlow(
  private val flow: Flow<Long>,
  private val airingUpdate: AiringUpdate,
) : Flow<Long> {
  override suspend fun collect(
    collector: FlowCollector<Long>,
  ) {
    flow.collect(
      ProgramEndTimeFilterCollector(collector, airingUpdate)
    )
  }
}
