package com.solrotix.disney.media.player.viewmodel

import com.solrotix.auth.adobe.core.model.SessionState2
import com.solrotix.mvi.MviViewModel2
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat

/**
 * Suspend lambda of refreshAuthData: dispatches Check on the auth manager, maps each
 * emission through RefreshAuthDataCollector and collects the result.
 * Does nothing when there is no auth manager.
 * @param viewModel The DisneyMediaPlayerViewModel instance
 */
class RefreshAuthDataContinuation(
    private val viewModel: DisneyMediaPlayerViewModel,
) : suspend (MviViewModel2<DisneyMediaPlayerViewState>) -> Unit {
    @Suppress("UNUSED_EXPRESSION")
    override suspend fun invoke(mviContext: MviViewModel2<DisneyMediaPlayerViewState>) {
        // With no auth manager, neither Check nor Refresh is dispatched.
        val authCoordinator = viewModel.authManager ?: return
        androidx.compose.foundation.text.modifiers.t.j(
            authCoordinator.dispatch(SessionState2.Check)
                .flatMapConcat(RefreshAuthDataCollector(viewModel)),
        ).collect()
    }
}
