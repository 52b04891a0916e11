package com.solrotix.disney.media.player.features.authentication

import com.solrotix.disney.media.player.features.paywall.AuthenticationViewState
import com.solrotix.logging.LogTag
import com.solrotix.mvi.MviViewModel2

class ShowOneIdLoginJob(private val viewModel: AiringAuthViewModel) : suspend (MviViewModel2<AuthenticationViewState>) -> Unit {

    /**
     * Turns the paywall on, marks authentication in progress and asks for the OneID login.
     */
    override suspend fun invoke(mviViewModel: MviViewModel2<AuthenticationViewState>) {
        LogTag.log(viewModel)
        LogTag.log(viewModel)
        with(mviViewModel) {
            updateState {
                copy(
                    enablePaywall = true,
                    isAuthInProgress = true
                )
            }

            sendEvent {
                PaywallDataSignalOutput.InitiateOneIdLogin()
            }
        }
    }
}
