/*
 * Ends re-authorization by marking the authentication state as waiting, then sending an
 * AuthenticationComplete event that carries the original start time of the airing in the view
 * model's state.
 */
package com.solrotix.disney.media.player.features.authentication

import com.solrotix.disney.media.player.features.paywall.AuthenticationViewState
import com.solrotix.mvi.MviViewModel2

class ReAuthorizeJob(private val viewModel: AiringAuthViewModel) : suspend (MviViewModel2<AuthenticationViewState>) -> Unit {

    override suspend fun invoke(mviViewModel: MviViewModel2<AuthenticationViewState>) {
        with(mviViewModel) {
            // The state is set first and the event sent second, the same order the other paywall
            // jobs use.
            updateState { AuthenticationViewState(waitingForAuthentication = true) }

            // With no airing to play, the start time is null.
            sendEvent {
                PaywallDataSignalOutput.AuthenticationComplete(viewModel.state.value?.airingToPlay?.originalStartTimeEpoch)
            }
        }
    }
}
