/*
 * Formats a millisecond duration as zero-padded hours and minutes.
 */
@file:JvmName("MediaPlaylistItemAdapterKt")

package com.evtetec.mediaplayer.playlist.view.pinwheel

import java.util.Locale
import java.util.concurrent.TimeUnit

private const val TIME_FORMAT = "%02d:%02d"
internal const val PLACEHOLDER_TIME_STAMP = "00:00"

fun Long.toTime(): String = TimeUnit.MILLISECONDS.run {
    val hrs: Long = toHours(this@toTime)
    // Seconds are dropped: 5,400,000 ms gives 1 hr and 90 − 60 = 30 min, which formats as "01:30".
    val min: Long = toMinutes(this@toTime) - TimeUnit.HOURS.toMinutes(hrs)
    String.format(Locale.getDefault(), TIME_FORMAT, hrs, min)
}
