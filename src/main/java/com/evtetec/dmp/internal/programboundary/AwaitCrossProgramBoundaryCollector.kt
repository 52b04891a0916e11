/*
 * Forwards playhead positions only once they reach the next airing's scheduled start, dropping
 * earlier ones.
 */
package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.internal.eventedge.AiringState
import kotlinx.coroutines.flow.FlowCollector

internal class AwaitCrossProgramBoundaryCollector(
    private val downstream: FlowCollector<Long>,
    private val nextAiring: AiringState
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        val playheadPosition = value
        // The check is inclusive: a position exactly at scheduleStart.millis already counts as
        // crossed.
        if (playheadPosition >= nextAiring.scheduleStart.millis) {
            downstream.emit(playheadPosition)
        }
    }
}
