/*
 * Sets the view model's scrubbing flag whenever playback reports Playing; nothing here ever sets
 * it back to false.
 */
package com.solrotix.disney.media.player.features.timeline

import com.evtetec.dmp.PlaybackSessionState
import kotlinx.coroutines.flow.combine

class PlaybackStateCollector(private val viewModel: TimelineViewModel) {
    suspend fun collect() {
        // Break events only cause the check to run again.
        combine(viewModel.playbackState, viewModel.breakEvents, ::Pair).collect { (state, _) ->
            when (state) {
                PlaybackSessionState.Playing -> viewModel.scrubbing = true
                else -> Unit
            }
        }
    }
}
