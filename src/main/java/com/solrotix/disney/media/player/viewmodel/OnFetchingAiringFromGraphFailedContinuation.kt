/*
 * Forwards a failed airing fetch, with its MVI context, error and parameter map, to the view
 * model's handler.
 */
package com.solrotix.disney.media.player.viewmodel

import com.solrotix.mvi.MviViewModel2

/**
 * Continuation of onFetchingAiringFromGraphFailed().
 * Delegates to viewModel.onFetchingAiringFromGraphFailed().
 */
class OnFetchingAiringFromGraphFailedContinuation(
    private val viewModel: DisneyMediaPlayerViewModel,
) {
    @Suppress("UNUSED_EXPRESSION")
    suspend fun onFetchingAiringFromGraphFailed(
        mviContext: MviViewModel2<DisneyMediaPlayerViewState>?,
        exception: Throwable?,
        params: Map<String, Any>?,
    ) {
        // Nulls pass through unchecked; this wrapper adds no handling of its own.
        viewModel.onFetchingAiringFromGraphFailed(mviContext, exception, params)
    }
}
