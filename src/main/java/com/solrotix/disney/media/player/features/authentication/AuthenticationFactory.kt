package com.solrotix.disney.media.player.features.authentication

import androidx.lifecycle.SavedStateHandle
import com.solrotix.disney.media.player.features.paywall.AuthenticationViewState
import com.solrotix.disney.media.player.viewmodel.MediaPlayerViewModel
import javax.inject.Inject

/**
 * Injectable with no dependencies; it holds no state.
 */
class AuthenticationFactory @Inject constructor(){

    /**
     * Builds the view model on the player's airing, with a fresh saved state.
     */
    fun create(playerEvents: MediaPlayerViewModel): AiringAuthViewModel =
        AiringAuthViewModel(
            initialViewState = AuthenticationViewState(),
            savedStateHandle = SavedStateHandle(),
            airingFlow = playerEvents.airingIdState,
        )
}
