package com.solrotix.disney.media.player.ui.utils

import kotlin.time.Duration

/**
 * The share of [duration] that [position] has reached, as a fraction from 0 to 1 for the seekbar;
 * 15 s of 60 s gives 0.25. A duration of zero or less gives 0.
 */
fun calculatePercentage(position: Duration, duration: Duration): Float {
    if (duration <= Duration.ZERO) return 0f
    return (position / duration).toFloat().coerceIn(0f, 1f)
}
