package com.solrotix.fantasy.activity.browser.viewmodel

import com.evtetec.mydisney.OneIdSession
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Launches the OneID identity flow and hands the resulting event to an [IdentityEventHandler].
 * A logged-in session resets [BrowserViewModel.initialized] first.
 */
private class IdentityFlowLauncher(
    private val viewModel: BrowserViewModel,
    private val onSession: (OneIdSession) -> Maybe<OneIdSession>
) : (OneIdSession) -> Single<OneIdSession> {
    override fun invoke(oneIdSession: OneIdSession): Single<OneIdSession> {
        // The flag is reset before the identity flow starts, and only when already logged in.
        if (oneIdSession.loggedIn) viewModel.initialized = false
        val oneIdObservable =
            viewModel.oneIdService.launchIdentityFlow(viewModel.oneIdRequestDataProvider.get())
        val identityEventHandler = IdentityEventHandler(viewModel, onSession)

        // Each event from the identity flow becomes a Single through IdentityEventHandler.
        return oneIdObservable.flatMap(identityEventHandler)
    }

}
