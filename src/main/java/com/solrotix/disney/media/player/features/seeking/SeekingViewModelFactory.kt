package com.solrotix.disney.media.player.features.seeking

import androidx.lifecycle.SavedStateHandle
import com.solrotix.disney.media.player.viewmodel.MediaPlayerViewModel
import javax.inject.Inject

/**
 * Construction of the factory is left to injection; create builds the view model.
 */
class SeekingViewModelFactory @Inject constructor() {

    /**
     * Builds the view model on the player's shared flows, with a fresh saved state.
     */
    fun create(playerEvents: MediaPlayerViewModel): SeekingViewModel =
        SeekingViewModel(
            initialState = SeekingViewState(),
            playbackStateFlow = playerEvents.videoIdState,
            timelineFlow = playerEvents.contentState,
            airingStateFlow = playerEvents.airingIdState,
            savedStateHandle = SavedStateHandle(),
            contentFlow = playerEvents.selectedAiringState,
        )
}
