package com.solrotix.disney.media.player.features.timeline

import com.solrotix.disney.media.player.ui.utils.calculatePercentage
import com.solrotix.mvi.MviViewModel2
import kotlin.time.Duration.Companion.milliseconds

class RevertSeekbarCoroutine(
    val timelineInfoWrapper: TimelineInfoWrapper,
    val positionMs: Long,
    val timelineViewModel: TimelineViewModel
) {
    /**
     * This only queues a state update; playback position itself is not changed here.
     */
    suspend operator fun invoke(mviViewModel2: MviViewModel2<TimelineViewState>) {
        mviViewModel2.updateState {
            // Both percentages use the adjusted duration, so progress and scrub marker land on the
            // same spot.
            val percentage = calculatePercentage(positionMs.milliseconds, timelineInfoWrapper.adjustedDurationMs)
            // Clearing the stored percentage makes the offset update fall back to its given value
            // until a new one is recorded.
            timelineViewModel.lastPercentage = null
            copy(activePositionPercentage = percentage, currentPositionPercentage = percentage)
        }
    }
}
