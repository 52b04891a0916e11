/*
 * Pauses the session currently held in the view model's session flow.
 */
package com.solrotix.disney.media.player.features.playpause

import com.solrotix.mvi.MviViewModel2

internal class PausePlayerAction(
    private val viewModel: PlayPauseButtonViewModel,
) : suspend (MviViewModel2<PlayPauseButtonViewState>) -> Unit {
    override suspend fun invoke(store: MviViewModel2<PlayPauseButtonViewState>) {
        // Does nothing when the flow holds no session.
        viewModel.sessionFlow.value?.pause()
    }
}
