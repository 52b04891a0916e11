package com.solrotix.disney.media.player.extension

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * The product is truncated toward zero by toLong, so 1500 ms scaled by 0.5 gives 750 ms and 999 ms
 * scaled by 0.001 gives 0 ms.
 */
public fun scaleDuration(factor: Float, duration: Duration): Duration = (duration.inWholeMilliseconds * factor).toLong().milliseconds
