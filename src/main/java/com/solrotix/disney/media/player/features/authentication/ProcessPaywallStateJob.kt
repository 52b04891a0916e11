/*
 * Routes a paywall action to the job that handles it. The when picks one of four jobs and hands it
 * to the view model's mviStore as a separate intent rather than running it inline. Each of those
 * jobs sets a waiting state and then sends its own event.
 */
package com.solrotix.disney.media.player.features.authentication

import com.solrotix.disney.media.player.features.paywall.AuthenticationViewState
import com.solrotix.disney.media.player.features.paywall.PaywallAction
import com.solrotix.mvi.MviViewModel2

class ProcessPaywallStateJob(
    private val paywallState: PaywallAction,
    private val viewModel: AiringAuthViewModel
) : suspend (MviViewModel2<AuthenticationViewState>) -> Unit {

    override suspend fun invoke(mviViewModel: MviViewModel2<AuthenticationViewState>) {
        val store = viewModel.mviStore

        // when is used here as a statement, and the is-checks match in order, so the first
        // matching branch wins and an action that matches none launches nothing.
        when (paywallState) {
            is PaywallAction.ShowPaywall -> store.launchIntent(ShowPaywallJob(viewModel))
            is PaywallAction.ShowProviderLogin -> store.launchIntent(ShowProviderLoginJob(viewModel))
            is PaywallAction.ShowOneIdLogin -> store.launchIntent(ShowOneIdLoginJob(viewModel))
            is PaywallAction.ReAuthorizeThenStartPlayer -> store.launchIntent(
                ReAuthorizeJob(
                    viewModel
                )
            )
        }
    }
}
