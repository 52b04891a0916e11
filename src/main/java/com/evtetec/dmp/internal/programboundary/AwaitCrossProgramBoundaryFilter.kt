package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.internal.eventedge.AiringState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Helper flow that passes on only those upstream positions that the filter collector accepts for
 * [nextAiring].
 */
internal class AwaitCrossProgramBoundaryFilter(
    private val upstream: Flow<Long>,
    private val nextAiring: AiringState,
) : Flow<Long> {

    /**
     * Each collection builds a new collector, so any state it keeps for nextAiring starts fresh
     * and is never shared between collectors.
     */
    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(AwaitCrossProgramBoundaryCollector(collector, nextAiring))
    }
}
