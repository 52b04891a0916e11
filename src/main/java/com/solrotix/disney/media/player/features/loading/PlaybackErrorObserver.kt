/*
 * Turns each non-null playback error into an error state with loading hidden. filterNotNull drops
 * nulls before they reach the handler. Collecting a SharedFlow never completes normally, so
 * observe runs until its intent is cancelled.
 */
package com.solrotix.disney.media.player.features.loading

import com.solrotix.media.init.error.PlaybackError
import com.solrotix.mvi.MviViewModel2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filterNotNull

internal class PlaybackErrorObserver(
    private val playbackErrors: SharedFlow<PlaybackError?>,
    private val viewModel: LoadingViewModel,
) {

    suspend fun observe(scope: MviViewModel2<LoadingViewState>) {
        playbackErrors.filterNotNull().collect(PlaybackErrorHandler(viewModel, scope))
    }

    private class PlaybackErrorHandler(
        private val viewModel: LoadingViewModel,
        private val scope: MviViewModel2<LoadingViewState>,
    ) : FlowCollector<PlaybackError> {
        override suspend fun emit(value: PlaybackError) {
            // The error's content is not read: any error gives loading=false and hasError=true.
            viewModel.updateState(scope, false, true)
        }
    }
}
