/*
 * Forwards each airing update after checking its play state against the checker's current
 * playhead, so a playing airing that has not yet reached its start becomes pre-tune.
 */
package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.ProgramPlayState
import com.evtetec.dmp.internal.eventedge.AiringUpdate

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal class PlayheadAiringUpdateCollector(
    private val collector: FlowCollector<AiringUpdate>,
    private val checker: LiveEventAiringUpdateChecker
) : FlowCollector<AiringUpdate> {
    override suspend fun emit(value: AiringUpdate) {
        // Suspends until the playhead flow yields a value and uses only that first value for this
        // update.
        val playheadMillis = checker.playheadDateTimeFlow().first()
        // A "playing" airing is still reported as pre-tune while the playhead is before its scheduled start.
        val adjustedState = if (
            value.playState == ProgramPlayState.Playing &&
            playheadMillis < value.scheduleStart.millis
        ) {
            // For example, a playhead at 1000 ms with a scheduled start at 5000 ms turns Playing
            // into PreTune.
            ProgramPlayState.PreTune
        } else {
            value.playState
        }
        collector.emit(value.copy(playState = adjustedState))
    }
}
