package com.solrotix.disney.media.player.features.timeline

import androidx.lifecycle.m0
import androidx.lifecycle.viewmodel.CreationExtras
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewModel
import com.solrotix.disney.media.player.viewmodel.MediaPlayerViewModel

/**
 * Creates a [TimelineViewModel] from the state flows of the media player view model.
 */
class TimelineViewModelInitializer(
    private val viewModelBase: MediaPlayerViewModel,
    private val dependencies: DisneyMediaPlayerViewModel
) : (CreationExtras) -> TimelineViewModel {
    /**
     * Each call builds a new view model that shares the media player's state flows; the saved
     * state is always a fresh, empty instance.
     */
    override fun invoke(extras: CreationExtras) = TimelineViewModel(
        initialState = TimelineViewState(),
        videoIdState = viewModelBase.videoIdState,
        contentState = viewModelBase.contentState,
        errorState = viewModelBase.errorState,
        savedState = m0(),
        selectedAiring = viewModelBase.selectedAiringState,
        breakEvents = viewModelBase.adEvents,
        playbackState = viewModelBase.playerEventState,
        analyticsActionManager = dependencies.analyticsActionManager
    )
}
