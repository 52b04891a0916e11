/*
 * Feeds the view model's service error flow into a ServiceErrorCollector after dropping null
 * values.
 */
package com.solrotix.disney.media.player.features.error

import com.solrotix.mvi.MviViewModel2
import kotlinx.coroutines.flow.filterNotNull

internal class ServiceErrorHandler(
    private val viewModel: PlaybackErrorViewModel,
) {
    /**
     * Returns only once the flow completes, and a fresh collector is built for each call.
     */
    suspend operator fun invoke(store: MviViewModel2<PlayerErrorViewState>) {
        viewModel
            .playbackServiceErrors
            .filterNotNull()
            .collect(
                ServiceErrorCollector(
                    viewModel = viewModel,
                    store = store
                )
        )
    }
}
