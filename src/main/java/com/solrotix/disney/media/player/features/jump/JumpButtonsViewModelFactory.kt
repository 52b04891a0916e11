package com.solrotix.disney.media.player.features.jump

import androidx.lifecycle.viewmodel.CreationExtras
import com.solrotix.disney.media.player.features.ads.AdBreakViewModel
import com.solrotix.disney.media.player.features.seeking.SeekingViewModel
import com.solrotix.disney.media.player.features.timeline.TimelineViewModel
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewModel
import com.solrotix.disney.media.player.viewmodel.MediaPlayerViewModel
import javax.inject.Inject

/**
 * Injectable with no dependencies; it holds no state.
 */
class JumpButtonsViewModelFactory @Inject constructor() {

    /**
     * Builds the jump buttons view model on the player's shared flows and its sibling view models.
     */
    fun create(
        playerEvents: MediaPlayerViewModel,
        disneyMediaPlayerViewModel: DisneyMediaPlayerViewModel,
        seekingViewModel: SeekingViewModel,
        adBreakViewModel: AdBreakViewModel,
        timelineViewModel: TimelineViewModel
    ): JumpButtonsViewModel = JumpButtonsViewModelInitializer(
        playerEvents,
        disneyMediaPlayerViewModel,
        seekingViewModel,
        adBreakViewModel,
        timelineViewModel
    ).invoke(CreationExtras.Empty)
}
