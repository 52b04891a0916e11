/*
 * Mirrors the playback session state into the debug overlay's store: each value the state flow
 * delivers becomes a PlaybackStateUpdate intent.
 */
package com.solrotix.disney.media.player.features.debug

import com.evtetec.dmp.PlaybackSessionState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class PlaybackStateObserver(
    private val playbackStateFlow: StateFlow<PlaybackSessionState>,
    private val viewModel: DebugOverlayViewModel
) {
    /**
     * A StateFlow first delivers its current value, then later ones, and rapid changes may be
     * skipped; collection ends only on cancellation.
     */
    suspend fun observe() {
        playbackStateFlow.collect(PlaybackStateCollector(viewModel))
    }

    private class PlaybackStateCollector(
        private val viewModel: DebugOverlayViewModel
    ) : FlowCollector<PlaybackSessionState> {
        override suspend fun emit(value: PlaybackSessionState) {
            viewModel.store.launchIntent(PlaybackStateUpdate(value))
        }
    }
}
