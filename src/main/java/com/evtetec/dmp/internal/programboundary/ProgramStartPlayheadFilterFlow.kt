/*
 * Cold flow that collects the upstream playhead flow anew on every collect, so values before the
 * airing's scheduled start are dropped.
 */
package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.internal.eventedge.AiringUpdate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProgramStartPlayheadFilterFlow(
  private val flow: Flow<Long>,
  private val airingUpdate: AiringUpdate
): Flow<Long> {
  override suspend fun collect(collector: FlowCollector<Long>) {
    flow.collect(
      ProgramStartPlayheadCollector(
        collector, airingUpdate
      )
    )
  }
}
