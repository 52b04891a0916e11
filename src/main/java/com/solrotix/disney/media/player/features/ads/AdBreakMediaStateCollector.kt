/*
 * Collects playback-session changes, including null. Each change resets the ad-break playhead
 * tracking and replaces the store state with the view model's view state.
 */
package com.solrotix.disney.media.player.features.ads

import com.solrotix.media.init.PlaybackSessionControl
import com.solrotix.mvi.MviViewModel2
import com.solrotix.mvi.reduce
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

internal class AdBreakMediaStateCollector(
    private val mediaStates: StateFlow<PlaybackSessionControl?>,
    private val viewModel: AdBreakViewModel,
) {
    suspend fun run(mviStore: MviViewModel2<AdBreakViewState>) {
        mediaStates.collect(MediaStateCollector(viewModel, mviStore))
    }

    private class MediaStateCollector(
        private val viewModel: AdBreakViewModel,
        private val mviStore: MviViewModel2<AdBreakViewState>,
    ) : FlowCollector<PlaybackSessionControl?> {
        override suspend fun emit(value: PlaybackSessionControl?) {
            // A StateFlow delivers its current value first, so this reset also runs once as soon
            // as collection starts.
            viewModel.lastPlayheadPosition = 0L
            viewModel.stalledProgressCount = 0
            mviStore.reduce(AdBreakSelector(viewModel))
        }
    }
}
