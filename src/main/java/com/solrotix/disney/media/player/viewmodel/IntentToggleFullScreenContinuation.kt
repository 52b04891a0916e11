package com.solrotix.disney.media.player.viewmodel

import com.solrotix.mvi.MviViewModel2

/**
 * Suspend lambda of intentToggleFullScreen: sends the full-screen toggle to the MVI context.
 * @param viewModel The DisneyMediaPlayerViewModel instance
 */
class IntentToggleFullScreenContinuation(
    private val viewModel: DisneyMediaPlayerViewModel,
) : suspend (MviViewModel2<DisneyMediaPlayerViewState>) -> Unit {
    @Suppress("UNUSED_EXPRESSION")
    override suspend fun invoke(mviContext: MviViewModel2<DisneyMediaPlayerViewState>) {
        val event = com.evtetec.cuento.webapp.paywall.espn.d(1)
        
        // Sent on every call; this lambda reads no view state before sending.
        mviContext.sendEvent(event)
    }
}
