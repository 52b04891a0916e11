package com.solrotix.disney.media.player.features.ads

import androidx.lifecycle.SavedStateHandle
import com.solrotix.disney.media.player.viewmodel.MediaPlayerViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

/**
 * Injectable factory with no dependencies.
 */
class AdBreakViewModelFactory @Inject constructor() {

    /**
     * Builds the view model on the player's events, session and timeline, with a fresh saved
     * state; intents run on Dispatchers.Default.
     */
    fun create(playerEvents: MediaPlayerViewModel): AdBreakViewModel =
        AdBreakViewModel(
            initialState = AdBreakViewState(),
            scope = SavedStateHandle(),
            dispatcher = Dispatchers.Default,
            breakEventFlow = playerEvents.playerEventState,
            sessionFlow = playerEvents.errorState,
            timelineFlow = playerEvents.contentState,
        )
}
