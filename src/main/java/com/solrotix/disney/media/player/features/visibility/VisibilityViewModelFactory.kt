package com.solrotix.disney.media.player.features.visibility

import androidx.lifecycle.viewmodel.CreationExtras
import com.solrotix.disney.media.player.viewmodel.MediaPlayerViewModel
import javax.inject.Inject

/**
 * Injectable with no dependencies; it holds no state.
 */
class VisibilityViewModelFactory @Inject constructor() {

    /**
     * Builds the view model on the player's shared flows.
     */
    fun create(playerEvents: MediaPlayerViewModel): VisibilityViewModel =
        VisibilityViewModelInitializer(playerEvents).invoke(CreationExtras.Empty)
}
