package com.solrotix.disney.media.player.features.loading

import androidx.lifecycle.viewmodel.CreationExtras
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewModel
import com.solrotix.disney.media.player.viewmodel.MediaPlayerViewModel
import javax.inject.Inject

/**
 * Injectable with no dependencies; it holds no state.
 */
class LoadingFactory @Inject constructor() {

    /**
     * Builds the loading view model on the player's shared flows and the player's effects.
     */
    fun create(playerEvents: MediaPlayerViewModel, disneyMediaPlayerViewModel: DisneyMediaPlayerViewModel): LoadingViewModel =
        LoadingViewModelFactory(playerEvents, disneyMediaPlayerViewModel).invoke(CreationExtras.Empty)
}
