package com.solrotix.disney.media.player.extension

import java.util.Locale
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * The product is truncated toward zero by toLong, so 1500 ms scaled by 0.5 gives 750 ms and 999 ms
 * scaled by 0.001 gives 0 ms.
 */
public fun scaleDuration(factor: Float, duration: Duration): Duration = (duration.inWholeMilliseconds * factor).toLong().milliseconds

/**
 * Formats the duration as the player shows times: m:ss below an hour and h:mm:ss from an hour on,
 * so 75 s gives "1:15" and 3725 s gives "1:02:05".
 */
public fun Duration.formatTimestamp(): String = toComponents { hours, minutes, seconds, _ ->
    if (hours > 0) {
        String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format(Locale.US, "%d:%02d", minutes, seconds)
    }
}
