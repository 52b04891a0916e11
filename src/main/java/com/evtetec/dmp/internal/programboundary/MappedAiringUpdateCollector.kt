package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.internal.eventedge.AiringUpdate

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the same [airingUpdate] downstream for every value received.
 */
internal class MappedAiringUpdateCollector(
    private val collector: FlowCollector<AiringUpdate>,
    private val airingUpdate: AiringUpdate
) : FlowCollector<Long> {
    /**
     * The received value is ignored; each tick re-emits the same airing update instance
     * downstream.
     */
    override suspend fun emit(value: Long) = collector.emit(airingUpdate)
}
