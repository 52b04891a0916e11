package com.fentatia.player.util

import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Time conversions and the clock-style strings ("1:02:03", "02:03") that the player's time text views show.
 */
object TimeUtils {

    private const val SECONDS_IN_MINUTE = 60L
    private const val SECONDS_IN_HOUR = 3600L

    /**
     * Whole seconds in [milliseconds], rounded toward zero.
     */
    @JvmStatic
    fun toSeconds(milliseconds: Long): Long = TimeUnit.MILLISECONDS.toSeconds(milliseconds)

    /**
     * Formats [milliseconds] as hours:minutes:seconds, or minutes:seconds under an hour; a negative time gets a
     * leading minus. With [shouldRemoveLeadingZero] the first field loses its leading zero ("05:30" -> "5:30").
     */
    @JvmStatic
    fun getTimeStringFromMilliseconds(milliseconds: Long, shouldRemoveLeadingZero: Boolean): String {
        val totalSeconds = toSeconds(abs(milliseconds))
        val hours = totalSeconds / SECONDS_IN_HOUR
        val minutes = totalSeconds % SECONDS_IN_HOUR / SECONDS_IN_MINUTE
        val seconds = totalSeconds % SECONDS_IN_MINUTE
        val text = if (hours > 0) {
            String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.US, "%02d:%02d", minutes, seconds)
        }
        val trimmed = if (shouldRemoveLeadingZero && text.startsWith("0")) text.substring(1) else text
        return if (milliseconds < 0) "-$trimmed" else trimmed
    }
}
