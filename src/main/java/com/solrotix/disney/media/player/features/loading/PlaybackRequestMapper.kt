/*
 * Narrows each incoming MviEffect to PlaybackRequested so the next collector receives the concrete
 * type.
 */
package com.solrotix.disney.media.player.features.loading

import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerSideEffect
import com.solrotix.mvi.MviEffect
import kotlinx.coroutines.flow.FlowCollector

internal class PlaybackRequestMapper(
    private val downstream: FlowCollector<DisneyMediaPlayerSideEffect.PlaybackRequested>,
) : FlowCollector<MviEffect> {
    override suspend fun emit(value: MviEffect) {
        // Precondition: upstream emits only PlaybackRequested. Any other effect throws
        // ClassCastException at this cast.
        downstream.emit(value as DisneyMediaPlayerSideEffect.PlaybackRequested)
    }
}
