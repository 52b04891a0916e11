package com.solrotix.disney.media.player.viewmodel

import com.evtetec.dmp.AuthorizationType

/**
 * Suspend lambda of fetchAiringForUpcomingEventUseCase:
 * for a TVE/MVPD session, fetches fresh authorization for the upcoming airing
 * and updates the current session with it.
 * @param viewModel The DisneyMediaPlayerViewModel instance
 */
class FetchAiringForUpcomingEventContinuation(
    private val viewModel: DisneyMediaPlayerViewModel,
) : suspend (DmpAiringsWrapper) -> Unit {
    @Suppress("UNUSED_EXPRESSION")
    override suspend fun invoke(input: DmpAiringsWrapper) {
        val session = viewModel.sessionHolder.session ?: return
        // Only a TVE/MVPD session gets fresh authorization; with no session or any other type,
        // nothing is fetched.
        if (session.authorizationType() != AuthorizationType.TveMvpd) return

        val authData =
            viewModel.playbackServiceManager.get()
                .fetchAuthorization(input.airingToPlay.adobeRSS)
        // A null result leaves the session's current authorization untouched.
        authData?.let {
            session.updateAuthorization(it)
        }
    }
}
