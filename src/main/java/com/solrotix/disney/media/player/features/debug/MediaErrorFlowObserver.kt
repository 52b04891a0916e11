/*
 * Forwards each PlaybackError from a shared media error flow into the debug overlay's store as a
 * MediaErrorStateUpdate intent, one intent per emitted error.
 */
package com.solrotix.disney.media.player.features.debug

import com.solrotix.media.init.error.PlaybackError
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

class MediaErrorFlowObserver(
    private val mediaErrorFlow: SharedFlow<PlaybackError>,
    private val viewModel: DebugOverlayViewModel
) {
    /**
     * Collecting a SharedFlow never completes normally, so this suspends until the calling
     * coroutine is cancelled.
     */
    suspend fun observe() {
        mediaErrorFlow.collect(MediaErrorCollector(viewModel))
    }

    private class MediaErrorCollector(
        private val viewModel: DebugOverlayViewModel
    ) : FlowCollector<PlaybackError> {
        override suspend fun emit(value: PlaybackError) {
            viewModel.store.launchIntent(MediaErrorStateUpdate(value)) // Dispatch action, not direct state update
        }
    }
}
