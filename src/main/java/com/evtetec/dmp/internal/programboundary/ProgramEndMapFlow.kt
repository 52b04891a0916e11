/*
 * Re-collects the wrapped playhead flow on every collect and replaces each playhead value with
 * this same airing update through ProgramEndMapCollector.
 */
package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.internal.eventedge.AiringUpdate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProgramEndMapFlow(
  private val flow: Flow<Long>,
  private val airingUpdate: AiringUpdate
) : Flow<AiringUpdate> {
  override suspend fun collect(collector: FlowCollector<AiringUpdate>) {
    flow.collect(
      ProgramEndMapCollector(collector, airingUpdate)
    )
  }
}
