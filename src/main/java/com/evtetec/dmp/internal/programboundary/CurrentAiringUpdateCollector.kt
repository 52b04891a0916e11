/*
 * Records each airing update on the checker, then triggers the checker's programs-changed
 * emission.
 */
package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.internal.eventedge.AiringUpdate

import kotlinx.coroutines.flow.FlowCollector

internal class CurrentAiringUpdateCollector(
    private val checker: LiveEventAiringUpdateChecker
) : FlowCollector<AiringUpdate> {
    override suspend fun emit(value: AiringUpdate) {
        // The update is stored first so the emission that follows works with it.
        checker.currentAiringUpdate = value
        checker.emitProgramsChanged()
    }
}
