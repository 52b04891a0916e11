/*
 * Maps playback session states from the view model's StateFlow onto the loading view state.
 * Collecting a StateFlow first delivers its current value, so the view matches the session as soon
 * as the intent starts. After that it delivers only changed values.
 */
package com.solrotix.disney.media.player.features.loading

import com.evtetec.dmp.PlaybackSessionState
import com.solrotix.mvi.MviViewModel2
import kotlinx.coroutines.flow.FlowCollector

internal class PlaybackStateObserver(
    private val scope: MviViewModel2<LoadingViewState>,
    private val viewModel: LoadingViewModel,
) {

    suspend fun observe() {
        // A StateFlow collection never completes, so this runs until the intent is cancelled.
        viewModel.playbackState.collect(PlaybackStateCollector(viewModel, scope))
    }

    // Loading is shown while buffering or seeking, retry only on error; other states leave the view as is.
    private class PlaybackStateCollector<T>(
        private val viewModel: LoadingViewModel,
        private val scope: MviViewModel2<LoadingViewState>,
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // T is unconstrained and matching is by equality, so any value other than those listed
            // falls to else and leaves the state unchanged.
            when (value) {
                PlaybackSessionState.Playing,
                PlaybackSessionState.Complete,
                PlaybackSessionState.Paused,
                PlaybackSessionState.Released,
                -> viewModel.updateState(scope, false, false)

                PlaybackSessionState.Rebuffering,
                PlaybackSessionState.Seeking,
                -> viewModel.updateState(scope, true, false)

                PlaybackSessionState.Error -> viewModel.updateState(scope, false, true)
                else -> Unit
            }
        }
    }
}
