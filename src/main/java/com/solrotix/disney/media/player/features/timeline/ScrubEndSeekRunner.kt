/*
 * Seeks the player to where a scrub ended, resumes playback only if it was playing before the
 * scrub, and then marks scrubbing as over.
 */
package com.solrotix.disney.media.player.features.timeline

import com.evtetec.dmp.SeekCause
import com.solrotix.disney.media.player.extension.scaleDuration
import kotlin.time.Duration.Companion.milliseconds

internal suspend fun TimelineViewModel.ScrubEndSeekRunner(
    scrubFraction: Float,
    timelineInfo: TimelineInfoWrapper,
) {
    val maxDuration = timelineInfo.adjustedDurationMs
    val minTimestamp = timelineInfo.adjustedTimelineInfo.adjustedStartTimeMs.milliseconds
    val slidPositionDuration = scaleDuration(scrubFraction, maxDuration)
    // Subtracting the adjusted start time makes the seek target relative to that start.
    val seekPosition = slidPositionDuration - minTimestamp
    val isPlaying = this.scrubState == ScrubState.PlayingBeforeScrubbed

    seekTo(seekPosition, SeekCause.Scrub, isPlaying)

    this.scrubState = ScrubState.NotScrubbing
}
