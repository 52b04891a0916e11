package com.solrotix.disney.media.player.features.authentication

import com.solrotix.disney.media.player.features.paywall.AuthenticationViewState
import com.solrotix.mvi.MviViewModel2

class ShowPaywallJob(private val viewModel: AiringAuthViewModel) : suspend (MviViewModel2<AuthenticationViewState>) -> Unit {

    /**
     * Marks the state waiting for authentication, then sends the paywall event for the current
     * airing.
     */
    override suspend fun invoke(mviViewModel: MviViewModel2<AuthenticationViewState>) {
        with(mviViewModel) {
            updateState { AuthenticationViewState(waitingForAuthentication = true) }
            // The event reads the airing when it is built, after the state update.
            sendEvent {
                viewModel.paywallEvent()
            }
        }
    }
}
