/*
 * Collects playback requests through three collectors that each wrap the next one: filter, cast,
 * then a stage that stores the URL and shows loading.
 */
package com.solrotix.disney.media.player.features.loading

import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerSideEffect
import com.solrotix.mvi.MviViewModel2
import kotlinx.coroutines.flow.FlowCollector

internal class PlaybackRequestObserver(
    private val scope: MviViewModel2<LoadingViewState>,
    private val playbackRequests: FilteredLoadingFlow,
    private val viewModel: LoadingViewModel,
) {

    suspend fun observe() {
        // The order must stay filter, then mapper: with the mapper outermost, the first
        // non-request effect would throw and end this intent's collection.
        playbackRequests.collect(
            PlaybackRequestFilter(
                PlaybackRequestMapper(
                    PlaybackUrlCollector(viewModel, scope),
                ),
            ),
        )
    }

    // Remembers the requested URL and shows loading until playback starts.
    private class PlaybackUrlCollector(
        private val viewModel: LoadingViewModel,
        private val scope: MviViewModel2<LoadingViewState>,
    ) : FlowCollector<DisneyMediaPlayerSideEffect.PlaybackRequested> {
        override suspend fun emit(value: DisneyMediaPlayerSideEffect.PlaybackRequested) {
            // The URL is assigned before updateState because the reducer reads
            // viewModel.playbackUrl while building the state. With the order swapped, the new
            // loading state would carry the previous URL.
            viewModel.playbackUrl = value.url
            viewModel.updateState(scope, true, false)
        }
    }
}
