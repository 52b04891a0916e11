package com.solrotix.disney.media.player.features.timeline

import kotlinx.coroutines.flow.combine

/**
 * Collects changes to the timeline info and the playback session events and forwards them to the scrub flow.
 */
class InitialStateCollector(private val viewModel: TimelineViewModel) {
    suspend fun collect() {
        // combine emits only after both flows have produced a value, then again on every later
        // change to either one, paired with the latest value of the other.
        viewModel.timelineState.combine(viewModel.breakEvents, ::Pair)
            .collect { (timelineInfoWrapper, breakEvent) ->
                viewModel.scrubFlow.emit(
                    TimelineEvent.TimelineInfoEvent(
                        timelineInfoWrapper,
                        breakEvent
                    )
                )
            }
    }
}
