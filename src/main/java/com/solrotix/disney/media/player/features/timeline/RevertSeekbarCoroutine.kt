package com.solrotix.disney.media.player.features.timeline

import com.solrotix.mvi.MviViewModel2

class RevertSeekbarCoroutine(
    val timelineInfoWrapper: TimelineInfoWrapper,
    val positionMs: Long,
    val timelineViewModel: TimelineViewModel
) {
    /**
     * This only queues a state update; playback position itself is not changed here.
     */
    suspend operator fun invoke(mviViewModel2: MviViewModel2<TimelineViewState, *>) {
        mviViewModel2.updateState(TimelineUpdateFunction(timelineInfoWrapper, positionMs, timelineViewModel))
    }
}
