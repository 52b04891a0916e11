package com.solrotix.disney.media.player.features.authentication

import com.solrotix.disney.media.player.features.paywall.AuthenticationViewState
import com.solrotix.logging.LogTag
import com.solrotix.mvi.MviViewModel2

class ReAuthorizeJob(private val viewModel: AiringAuthViewModel) : suspend (MviViewModel2<AuthenticationViewState>) -> Unit {

    /**
     * Turns the paywall on and reports authentication complete for the airing in the state.
     */
    override suspend fun invoke(mviViewModel: MviViewModel2<AuthenticationViewState>) {
        LogTag.log(viewModel)
        LogTag.log(viewModel)
        with(mviViewModel) {
            updateState {
                copy(
                    enablePaywall = true
                )
            }

            // With no airing to play, the event block yields null.
            sendEvent {
                viewModel.state.value?.airingToPlay?.run {
                    PaywallDataSignalOutput.AuthenticationComplete(originalStartTimeEpoch)
                }
            }
        }
    }
}
