/*
 * Turns every value of the session-provider state flow, including null, into a SessionStateUpdate
 * intent on the debug overlay's store.
 */
package com.solrotix.disney.media.player.features.debug

import com.solrotix.media.init.PlaybackSessionControl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class SessionStateObserver(
    private val sessionProviderFlow: StateFlow<PlaybackSessionControl?>,
    private val viewModel: DebugOverlayViewModel
) {
    /**
     * The current provider is handled first; the call suspends until the calling coroutine is
     * cancelled.
     */
    suspend fun observe() {
        sessionProviderFlow.collect(SessionStateCollector(viewModel))
    }

    private class SessionStateCollector(
        private val viewModel: DebugOverlayViewModel
    ) : FlowCollector<PlaybackSessionControl?> {
        override suspend fun emit(value: PlaybackSessionControl?) {
            viewModel.store.launchIntent(SessionStateUpdate(value))
        }
    }
}
