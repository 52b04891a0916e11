/*
 * ProcessPaywallStateJob launches this as its own intent when the paywall action is
 * ShowOneIdLogin.
 */
package com.solrotix.disney.media.player.features.authentication

import com.solrotix.disney.media.player.features.paywall.AuthenticationViewState
import com.solrotix.mvi.MviViewModel2

class ShowOneIdLoginJob(private val viewModel: AiringAuthViewModel) : suspend (MviViewModel2<AuthenticationViewState>) -> Unit {

    /**
     * Marks the state waiting for authentication and asks for the OneID login.
     */
    override suspend fun invoke(mviViewModel: MviViewModel2<AuthenticationViewState>) {
        with(mviViewModel) {
            updateState { AuthenticationViewState(waitingForAuthentication = true) }

            sendEvent {
                // A new event object is built on each call, and unlike ReAuthorizeJob and
                // ShowPaywallJob it reads nothing from the view model's state.
                PaywallDataSignalOutput.InitiateOneIdLogin()
            }
        }
    }
}
