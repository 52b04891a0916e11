/*
 * For one airing, chains the checker's playhead flow through a start-time filter, a0 and
 * ProgramStartMapFlow, then passes that chain with the collector to t.k.
 */
package com.evtetec.dmp.internal.programboundary

import androidx.compose.foundation.text.modifiers.t

import com.evtetec.dmp.internal.eventedge.AiringUpdate

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import kotlinx.coroutines.flow.a0
import kotlinx.coroutines.flow.FlowCollector

internal class ProgramStartFlatMapLatest(
  private val checker: LiveEventAiringUpdateChecker
) {
  suspend operator fun invoke(
    collector: FlowCollector<AiringUpdate>,
    airingUpdate: AiringUpdate
  ) {
    // Filtering comes before mapping, so only playhead values at or after the airing's
    // scheduleStart reach the map stage.
    val playheadFlow = ProgramStartPlayheadFilterFlow(checker.playheadDateTimeFlow(), airingUpdate)
    // A fresh chain is built on each call, and the next stage receives the airing update.
    val mapFlow = ProgramStartMapFlow(a0(playheadFlow), airingUpdate)
    // Forwards every value of the mapped flow to the collector
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
      t.k(continuation, mapFlow, collector)
    }
  }
}
