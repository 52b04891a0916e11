/*
 * Handles the ShowProviderLogin paywall action, launched by ProcessPaywallStateJob: it sets the
 * authentication state to waiting, then sends an InitiateProviderLoginFlow event.
 */
package com.solrotix.disney.media.player.features.authentication

import com.solrotix.disney.media.player.features.paywall.AuthenticationViewState
import com.solrotix.mvi.MviViewModel2

class ShowProviderLoginJob(private val viewModel: AiringAuthViewModel) : suspend (MviViewModel2<AuthenticationViewState>) -> Unit {

    override suspend fun invoke(mviViewModel: MviViewModel2<AuthenticationViewState>) {
        with(mviViewModel) {
            updateState { AuthenticationViewState(waitingForAuthentication = true) }

            sendEvent {
                // The event carries no airing data, unlike the paywall and re-authorization
                // events.
                PaywallDataSignalOutput.InitiateProviderLoginFlow()
            }
        }
    }
}
