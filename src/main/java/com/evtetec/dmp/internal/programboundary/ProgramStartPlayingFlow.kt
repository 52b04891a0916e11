/*
 * Limits an AiringUpdate flow to Playing updates, re-collecting the upstream through
 * ProgramStartPlayingCollector on each collect.
 */
package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.internal.eventedge.AiringUpdate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProgramStartPlayingFlow(
  private val flow: Flow<AiringUpdate>
): Flow<AiringUpdate> {
  override suspend fun collect(collector: FlowCollector<AiringUpdate>) {
    flow.collect(
      ProgramStartPlayingCollector(collector)
    )
  }
}
