/*
 * Wires a play/pause view model to flow objects taken from a player view model. The flow instances
 * themselves are passed in, not copies of their values.
 */
package com.solrotix.disney.media.player.features.playpause

import androidx.lifecycle.SavedStateHandle
import com.solrotix.disney.media.player.viewmodel.MediaPlayerViewModel
import javax.inject.Inject

class PlayPauseButtonViewModelFactory @Inject constructor() {

    /**
     * Builds the view model on the player's shared flows, with a fresh saved state.
     */
    fun create(playerEvents: MediaPlayerViewModel): PlayPauseButtonViewModel =
        PlayPauseButtonViewModel(
            initialState = PlayPauseButtonViewState(),
            playbackStateFlow = playerEvents.videoIdState,
            sessionFlow = playerEvents.errorState,
            savedState = SavedStateHandle(),
            contentFlow = playerEvents.selectedAiringState,
            airingStateFlow = playerEvents.airingIdState,
        )
}
