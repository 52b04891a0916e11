/*
 * Wraps a playhead-position flow; collecting it emits the seconds left before the next airing once
 * playback is inside the rights check window.
 */
package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.internal.eventedge.AiringState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

private class AwaitCloseToProgramBoundaryFlow(
    private val upstream: Flow<Long>,
    private val nextAiring: AiringState,
    private val loggedOnce: Ref.BooleanRef,
    private val checker: ProgramBoundaryRightsChecker
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        // Every collection shares one loggedOnce flag, so the wait message is logged at most once.
        upstream.collect(
            AwaitCloseToProgramBoundaryCollector(
                collector, nextAiring, loggedOnce, checker)
        )
    }
}
