package com.solrotix.disney.media.player.features.timeline

import com.solrotix.disney.media.player.ui.utils.calculatePercentage
import com.solrotix.mvi.MviViewModel2

/**
 * Recomputes the timeline offset for the scrub-end fraction via TimelineOffsetFunction, using
 * timelineModel alongside the timeline info.
 */
internal suspend fun MviViewModel2<TimelineViewState>.ScrubEndSeekEmitter(
    timelineModel: TimelineViewModel,
    scrubFraction: Float,
    timelineInfo: TimelineInfoWrapper,
) {
    updateState {
        // A recorded percentage wins; the fraction given here is used only while none is stored,
        // for example after a timeline update clears it.
        val percent = timelineModel.lastPercentage ?: scrubFraction
        // Progress comes from the live playhead, while the second percentage comes from the value
        // chosen above, so the two can differ.
        copy(
            activePositionPercentage = calculatePercentage(timelineInfo.playheadPositionMs, timelineInfo.adjustedDurationMs),
            currentPositionPercentage = percent,
        )
    }
}
