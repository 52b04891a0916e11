package com.solrotix.disney.media.player.viewmodel

import com.solrotix.mvi.MviViewModel2

/**
 * Suspend lambda of fetchAiringForNewEventUseCase that handles a failed fetch.
 * Builds the error context from the saved media data, if any, and passes it on
 * to onFetchingAiringFromGraphFailed.
 * @param viewModel The DisneyMediaPlayerViewModel instance
 * @param error The throwable that caused the failure
 */
class FetchAiringForNewEventFailureContinuation(
    private val viewModel: DisneyMediaPlayerViewModel,
    private val error: Throwable,
) : suspend (MviViewModel2<DisneyMediaPlayerViewState>) -> Unit {
    /**
     * Reads savedMediaData once, so the null check and the context build see the same value; with
     * no saved data the map is null and the failure is still reported.
     */
    @Suppress("UNUSED_EXPRESSION")
    override suspend fun invoke(mviContext: MviViewModel2<DisneyMediaPlayerViewState>) {
        val mediaDataSnapshot = viewModel.savedMediaData
        val timelineInfoMap = mediaDataSnapshot?.let { viewModel.buildContentContext(it) }
        viewModel.onFetchingAiringFromGraphFailed(mviContext, error, timelineInfoMap)
    }
}
