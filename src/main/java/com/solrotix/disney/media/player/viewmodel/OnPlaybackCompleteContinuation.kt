package com.solrotix.disney.media.player.viewmodel

import com.evtetec.dmp.ReleaseCause
import com.solrotix.mvi.MviViewModel2

/**
 * Suspend lambda of onPlaybackComplete: tracks the completion, releases the player
 * and sends the follow-up event to the MVI context.
 * @param viewModel The DisneyMediaPlayerViewModel instance
 */
class OnPlaybackCompleteContinuation(
    private val viewModel: DisneyMediaPlayerViewModel,
) : suspend (MviViewModel2<DisneyMediaPlayerViewState>) -> Unit {
    @Suppress("UNUSED_EXPRESSION")
    override suspend fun invoke(mviContext: MviViewModel2<DisneyMediaPlayerViewState>) {
        viewModel.playbackFlowTracker.playbackComplete()
        // Completion is tracked first, then the player is released with cause Player, unlike the
        // User release before a new fetch; the event is sent last.
        viewModel.releasePlayer(ReleaseCause.Player)
        val effect = androidx.compose.foundation.text.contextmenu.a(1)
        
        mviContext.sendEvent(effect)
    }
}
