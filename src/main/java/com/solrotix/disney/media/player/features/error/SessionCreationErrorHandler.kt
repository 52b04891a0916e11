/*
 * Feeds the view model's session-creation error flow into a SessionCreationErrorCollector bound to
 * the given store.
 */
package com.solrotix.disney.media.player.features.error

import com.solrotix.mvi.MviViewModel2

internal class SessionCreationErrorHandler(
    private val viewModel: PlaybackErrorViewModel,
) {
    suspend operator fun invoke(store: MviViewModel2<PlayerErrorViewState>) {
     // Unlike ServiceErrorHandler, this does not filter nulls here, because the collector drops
     // them itself.
     viewModel
         .playbackSessionCreationErrors
         .collect(
             SessionCreationErrorCollector(
                 viewModel = viewModel,
                 store = store
                 )
         )
    }
}
