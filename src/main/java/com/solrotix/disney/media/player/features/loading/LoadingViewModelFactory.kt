/*
 * Builds a LoadingViewModel by wiring flows from the two player view models into its constructor,
 * without reading the CreationExtras. Each call creates a new SavedStateHandle and a default
 * LoadingViewState.
 */
package com.solrotix.disney.media.player.features.loading

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewModel
import com.solrotix.disney.media.player.viewmodel.MediaPlayerViewModel

internal class LoadingViewModelFactory(
    private val session: MediaPlayerViewModel,
    private val source: DisneyMediaPlayerViewModel,
) :
    (CreationExtras) -> LoadingViewModel {
    override fun invoke(extras: CreationExtras): LoadingViewModel {
        // The mapping is videoIdState to playback state, pauseEventState to session errors and
        // resumeEventState to playback errors. Requests are the source store's events wrapped in
        // FilteredLoadingFlow.
        return LoadingViewModel(
            initialState = LoadingViewState(),
            playbackStateFlow = session.videoIdState,
            owner = SavedStateHandle(),
            sessionCreationErrors = session.pauseEventState,
            playbackRequests = FilteredLoadingFlow(source.mviStore.getEvents()),
            playbackServiceErrors = session.resumeEventState,
        )
    }
}
