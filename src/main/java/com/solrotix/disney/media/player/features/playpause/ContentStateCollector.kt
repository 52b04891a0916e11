/*
 * Collects the player's load data and switches the button to buffering once content is present.
 */
package com.solrotix.disney.media.player.features.playpause

import com.solrotix.disney.media.player.viewmodel.MediaPlayerLoadData
import com.solrotix.mvi.MviViewModel2
import kotlinx.coroutines.flow.FlowCollector

internal class ContentStateCollector(
    viewModel: PlayPauseButtonViewModel,
    private val store: MviViewModel2<PlayPauseButtonViewState>
) : FlowCollector<MediaPlayerLoadData?> {
    @Suppress("ComplexMethod")
    override suspend fun emit(value: MediaPlayerLoadData?) {
        when (value) {
            // A null value leaves the current button state untouched rather than resetting it.
            null -> { /* No-op */
            }
            else -> store.updateState(BufferingStateReducer())
        }
    }
}
