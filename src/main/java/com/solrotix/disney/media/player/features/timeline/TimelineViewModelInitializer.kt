/*
 * Works as a factory function that builds a TimelineViewModel from the two player view models. It
 * wires each of the player's flows into one named timeline input and takes the analytics manager
 * from the second model.
 */
package com.solrotix.disney.media.player.features.timeline

import androidx.lifecycle.SavedStateHandle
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
     * The extras are never read, and each call builds a fresh view state and an empty
     * SavedStateHandle, so nothing is restored.
     */
    override fun invoke(extras: CreationExtras) = TimelineViewModel(
        initialState = TimelineViewState(),
        playbackState = viewModelBase.videoIdState,
        timelineState = viewModelBase.contentState,
        sessionFlow = viewModelBase.errorState,
        savedStateHandle = SavedStateHandle(),
        contentState = viewModelBase.selectedAiringState,
        scrubResultFlow = viewModelBase.adEvents,
        breakEvents = viewModelBase.playerEventState,
        analyticsActions = dependencies.analyticsActionManager
    )
}
