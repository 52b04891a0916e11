package com.solrotix.disney.media.player.features.timeline

import com.solrotix.mvi.MviViewModel2

/**
 * Collects changes to the content state and reduces the timeline state on each one.
 */
class StateSubscriptionCollector(
    private val store: MviViewModel2<TimelineViewState>,
    private val viewModel: TimelineViewModel
) {
    /**
     * Every content state change reduces the timeline state, whatever the new content value is.
     */
    suspend fun collect() {
        viewModel.contentState.collect {
            // Each updateState call applies this reduce function to the store's current timeline
            // state.
            store.updateState {
                viewModel.scrubbing = false
                TimelineViewState()
            }
        }
    }
}
