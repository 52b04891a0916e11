/*
 * Turns a Flow<Long> into a Flow<AiringUpdate> that emits the fixed airingUpdate once for each
 * upstream value and ignores the Long itself.
 */
package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.internal.eventedge.AiringUpdate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedAiringUpdateFlow(
    private val source: Flow<Long>,
    private val airingUpdate: AiringUpdate
) : Flow<AiringUpdate> {
    override suspend fun collect(collector: FlowCollector<AiringUpdate>) {
        source.collect(MappedAiringUpdateCollector(collector, airingUpdate))
    }
}
