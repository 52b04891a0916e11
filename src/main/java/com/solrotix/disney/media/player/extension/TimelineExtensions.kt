package com.solrotix.disney.media.player.extension

import com.solrotix.disney.media.player.features.timeline.TimelineInfoWrapper
import com.solrotix.disney.media.player.features.timeline.TimelineViewState
import kotlin.time.Duration

public fun TimelineViewState.formatScrubLabel(
    timeline: TimelineInfoWrapper,
    percentage: Float,
): TimelineViewState {
    // With percentage 0.25 and an adjusted duration of 60 s, elapsed is 15 s and remaining is 45
    // s.
    val elapsed = scaleDuration(percentage, timeline.adjustedDurationMs)
    // Remaining can reach zero or go negative when percentage is 1 or above.
    val remaining = timeline.adjustedDurationMs - elapsed

    return copy(
        // Elapsed and remaining labels for the scrub position; no remaining label once nothing is left
        elapsedTimestamp = elapsed.formatTimestamp(),
        remainingTimestamp = remaining.takeIf { it > Duration.ZERO }?.formatTimestamp(),
    )
}
