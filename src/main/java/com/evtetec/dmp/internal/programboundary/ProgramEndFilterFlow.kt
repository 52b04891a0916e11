package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.internal.eventedge.AiringUpdate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that passes on only the airing updates whose play state is PostTune or Complete,
 * which indicates the program has ended.
 */
internal class ProgramEndFilterFlow(
    private val upstream: Flow<Any?>,
) : Flow<AiringUpdate> {

    override suspend fun collect(collector: FlowCollector<AiringUpdate>) {
        // A new filter collector is created per collection, so nothing is shared between
        // collectors.
        upstream.collect(ProgramEndFilterCollector(collector))
    }
}
