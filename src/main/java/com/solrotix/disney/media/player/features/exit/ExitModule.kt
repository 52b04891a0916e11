package com.solrotix.disney.media.player.features.exit

import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewModel
import javax.inject.Inject

/**
 * Injectable with no dependencies; it builds the exit view model over the player's view model.
 */
class ExitModule @Inject constructor() {

    fun create(disneyMediaPlayerViewModel: DisneyMediaPlayerViewModel): ExitViewModel =
        ExitViewModel(disneyMediaPlayerViewModel)
}
