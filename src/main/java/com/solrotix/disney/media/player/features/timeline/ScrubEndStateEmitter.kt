/*
 * Updates the timeline state with the result of formatScrubLabel for the given timeline info and
 * scrub fraction.
 */
package com.solrotix.disney.media.player.features.timeline

import com.solrotix.disney.media.player.extension.formatScrubLabel
import com.solrotix.mvi.MviViewModel2

internal suspend fun MviViewModel2<TimelineViewState>.ScrubEndStateEmitter(
    timelineInfo: TimelineInfoWrapper,
    scrubFraction: Float,
) {
    updateState { formatScrubLabel(timelineInfo, scrubFraction) }
}
