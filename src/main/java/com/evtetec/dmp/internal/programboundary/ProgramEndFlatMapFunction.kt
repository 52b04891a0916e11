package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.internal.eventedge.AiringUpdate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.a0
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

/**
 * FlatMap function for program end detection.
 *
 * For the given airing update it:
 * 1. Gets the playhead date-time stream
 * 2. Filters for times at or after the program end
 * 3. Maps them to the airing update and emits them all into the collector
 */
internal class ProgramEndFlatMapFunction(
    private val checker: LiveEventAiringUpdateChecker,
) {
    suspend operator fun invoke(
        collector: kotlinx.coroutines.flow.FlowCollector<AiringUpdate>,
        airingUpdate: AiringUpdate,
    ) {
        // The playhead stream is obtained once per airing update and collected anew each time the
        // inner flow is collected.
        val playheadFlow = checker.playheadDateTimeFlow()
        // Only playhead date-times at or after the airing's scheduled end
        val pastEndFlow = object : Flow<Long> {
            override suspend fun collect(collector: FlowCollector<Long>) {
                // The airing update captured here fixes the end threshold for this inner flow.
                playheadFlow.collect(ProgramEndTimeFilterCollector(collector, airingUpdate))
            }
        }
        // Suspends until the mapped flow completes; every passing playhead time is re-emitted as
        // the same airing update.
        collector.emitAll(
            a0(pastEndFlow)
                .map { airingUpdate }
        )
    }
}
