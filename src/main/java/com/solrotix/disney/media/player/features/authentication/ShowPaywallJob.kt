package com.solrotix.disney.media.player.features.authentication

import com.solrotix.disney.media.player.features.paywall.AuthenticationViewState
import com.solrotix.logging.LogTag
import com.solrotix.mvi.MviViewModel2

class ShowPaywallJob(private val viewModel: AiringAuthViewModel) : suspend (MviViewModel2<AuthenticationViewState>) -> Unit {

    /**
     * Marks the user logged in but not authenticated, then sends the paywall event for the current
     * airing.
     */
    override suspend fun invoke(mviViewModel: MviViewModel2<AuthenticationViewState>) {
        LogTag.log(viewModel)
        LogTag.log(viewModel)
        with(mviViewModel) {
            updateState {
                copy(
                    enablePaywall = true,
                    isAuthInProgress = true,
                    isLoggedIn = true,
                    isAuthenticated = false,
                )
            }
            // The event reads the airing when it is built, after the state update.
            sendEvent {
                viewModel.paywallEvent()
            }
        }
    }
}
