package com.evtetec.dmp.internal.pqoe

import com.evtetec.dmp.PlaybackSessionState
import com.jalnovo.sdk.pqoe.IPlaybackMetricsProvider

@Suppress("TooManyFunctions")
internal class PqoeSessionManager(
) : IPlaybackMetricsProvider {
    private var hasStartedPlaying = false

    // =========================================================================
    // State Change Handling
    // =========================================================================
    private suspend fun handlePlayingState(previousState: PlaybackSessionState) {
        // Branches are exclusive and ordered; Paused is tested before the pre-playback check, so a
        // Paused-to-Playing move never fires onPlaybackReady. No branch matches once playback
        // started from a non-Paused state.
        when {
            // Resumed from pause
            previousState == PlaybackSessionState.Paused && hasStartedPlaying -> {
                onPlaybackResumed()
            }

            // First play after being paused (but playback never started)
            previousState == PlaybackSessionState.Paused && !hasStartedPlaying -> {
                onPlaybackStarted()
            }

            // First play after load (fires both ready and started)
            isPrePlaybackState(previousState) && !hasStartedPlaying -> {
                onPlaybackReady()
                onPlaybackStarted()
            }
        }
    }

    /**
     * Relies on enum declaration order: every state declared up to and including Playing counts as
     * pre-playback, so reordering PlaybackSessionState changes this check. Playing itself also
     * passes.
     */
    private fun isPrePlaybackState(state: PlaybackSessionState): Boolean = state.ordinal <= PlaybackSessionState.Playing.ordinal
}
