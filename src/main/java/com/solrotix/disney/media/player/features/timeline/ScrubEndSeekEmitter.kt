package com.solrotix.disney.media.player.features.timeline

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
    updateState(
        TimelineOffsetFunction(
            timelineModel = timelineModel,
            slidPositionFraction = scrubFraction,
            timelineInfo = timelineInfo,
        )
    )
}
