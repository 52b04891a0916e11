package com.jalvivik.nve.player.mel

import com.jalvivik.androidmediaplugin.data.TimedRange

/**
 * Only a duration is carried; the position is a fixed sentinel, so listeners should read
 * durationMs alone from this range.
 */
class CountDownStartedInterstitialTimelineManager(
    override val durationMs: Long,
) : TimedRange {
    // Position stays unset (Long.MIN_VALUE + 1) while the countdown runs.
    override val positionMs: Long = -9223372036854775807L
}
