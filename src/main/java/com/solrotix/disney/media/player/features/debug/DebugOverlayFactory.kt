package com.solrotix.disney.media.player.features.debug

import androidx.lifecycle.SavedStateHandle
import com.solrotix.disney.media.player.viewmodel.MediaPlayerViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull

/**
 * Provided by injection; create builds the overlay's view model.
 */
class DebugOverlayFactory @Inject constructor() {

    /**
     * Builds the view model on the player's shared flows, with a fresh saved state; the error flows
     * carry null as "no error", which the overlay does not show.
     */
    fun create(playerEvents: MediaPlayerViewModel): DebugOverlayViewModel =
        DebugOverlayViewModel(
            initialState = DebugOverlayViewState(),
            savedStateHandle = SavedStateHandle(),
            playbackState = playerEvents.videoIdState,
            session = playerEvents.errorState,
            sessionCreationErrors = playerEvents.pauseEventState.filterNotNull(),
            playbackServiceErrors = playerEvents.resumeEventState.filterNotNull(),
            profileEvents = playerEvents.retryEventState,
        )
}
