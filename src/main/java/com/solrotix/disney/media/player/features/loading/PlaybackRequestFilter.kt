/*
 * Sits first in the request collector chain and drops every MviEffect that is not
 * PlaybackRequested.
 */
package com.solrotix.disney.media.player.features.loading

import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerSideEffect
import com.solrotix.mvi.MviEffect
import kotlinx.coroutines.flow.FlowCollector

// Passes on only playback request side effects.
internal class PlaybackRequestFilter(
    private val downstream: FlowCollector<MviEffect>,
) : FlowCollector<MviEffect> {
    override suspend fun emit(value: MviEffect) {
        // This type check is what lets the cast in PlaybackRequestMapper succeed, because no other
        // effect type gets past it.
        if (value is DisneyMediaPlayerSideEffect.PlaybackRequested) {
            downstream.emit(value)
        }
    }
}
