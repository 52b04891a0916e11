package com.solrotix.disney.media.player.features.exit

import androidx.lifecycle.ViewModel
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewModel
import com.solrotix.disney.media.player.viewmodel.PlayerIntent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Leaving the player: a close or back request releases the player's session and is then passed
 * on to whoever hosts the player, which closes its screen.
 */
class ExitViewModel(
    private val disneyMediaPlayerViewModel: DisneyMediaPlayerViewModel
) : ViewModel() {

    /**
     * One slot of buffer, so tryEmit does not drop a request while the host's collector is busy;
     * with no collector at all the request goes nowhere, as with any SharedFlow without replay.
     */
    private val exitRequests = MutableSharedFlow<PlayerIntent>(extraBufferCapacity = 1)
    val exitEvents: SharedFlow<PlayerIntent> = exitRequests.asSharedFlow()

    fun handleIntent(intent: PlayerIntent) {
        if (intent == PlayerIntent.Close || intent == PlayerIntent.NavigateBack) {
            disneyMediaPlayerViewModel.process(PlayerIntent.ReleaseSession)
            exitRequests.tryEmit(intent)
        }
    }
}
