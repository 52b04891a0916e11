package com.solrotix.disney.media.player.features.timeline

import androidx.lifecycle.viewmodel.CreationExtras
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewModel
import com.solrotix.disney.media.player.viewmodel.MediaPlayerViewModel
import javax.inject.Inject

/**
 * Injectable with no dependencies; it holds no state.
 */
class TimelineViewModelFactory @Inject constructor() {

    /**
     * Builds the timeline view model on the player's shared flows and the player's analytics.
     */
    fun create(playerEvents: MediaPlayerViewModel, disneyMediaPlayerViewModel: DisneyMediaPlayerViewModel): TimelineViewModel =
        TimelineViewModelInitializer(playerEvents, disneyMediaPlayerViewModel).invoke(CreationExtras.Empty)
}
