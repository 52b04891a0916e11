/*
 * Wraps an airing update flow so that every collection sends each update through a
 * playhead-adjusting collector that shares the given checker.
 */
package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.internal.eventedge.AiringUpdate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PlayheadAiringUpdateFlow(
    private val upstream: Flow<AiringUpdate>,
    private val checker: LiveEventAiringUpdateChecker
) : Flow<AiringUpdate> {
    override suspend fun collect(collector: FlowCollector<AiringUpdate>) {
        // A fresh collector is built for each collect call, so the checker is the only state these
        // collectors share.
        upstream.collect(
            PlayheadAiringUpdateCollector(
                collector = collector,
                checker = checker
            )
        )
    }
}
