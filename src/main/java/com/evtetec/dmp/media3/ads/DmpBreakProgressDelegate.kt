package com.evtetec.dmp.media3.ads

import androidx.media3.common.Player
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.media3.isPlayingInsertion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Reports the progress of the break that plays every [delayMs], as [PlaybackSessionEvent.BreakProgressEvent]s.
 *
 * The progress is the position within the break: the time skipped or passed through before the
 * first inserted asset, the assets already completed and the position in the current one. Only
 * one schedule runs at a time; a new one replaces it, and [stop] ends it.
 */
internal class DmpBreakProgressDelegate(
    private val player: Player,
    private val sessionScope: CoroutineScope,
    private val events: MutableSharedFlow<PlaybackSessionEvent>,
    private val delayMs: Long,
) {
    private var progressJob: Job? = null

    /**
     * @param breakStateProvider the current break state; the schedule ends when there is none
     * @param onProgress stores the progress on the break state it was computed from
     */
    fun scheduleBreakProgressEvent(
        breakStateProvider: () -> BreakEventProcessor.BreakState?,
        onProgress: (BreakEventProcessor.BreakState, Long) -> Unit,
    ) {
        stop()
        progressJob = sessionScope.launch {
            while (isActive) {
                delay(delayMs)
                val breakState = breakStateProvider() ?: break
                // Between assets the player plays no insertion; the last progress stands.
                if (!player.isPlayingInsertion) continue
                val progressMs = breakState.skippedDurationAtStartMs +
                    breakState.passthroughDurationMs +
                    breakState.completedAssetsTimeMs +
                    player.currentPosition
                onProgress(breakState, progressMs)
                events.tryEmit(PlaybackSessionEvent.BreakProgressEvent(breakState.breakInfo, progressMs))
            }
        }
    }

    fun stop() {
        progressJob?.cancel()
        progressJob = null
    }
}
