/*
 * Holds begin and end Ranges, giving each in milliseconds and their difference as a span in
 * milliseconds.
 */
package com.jalvivik.nve.player.json

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaRange(val begin: Range = Range(), val end: Range = Range()) {
    val beginMs: Long
        get() = begin.secs * 1000L
    val endMs: Long
        get() = end.secs * 1000L
    fun millis(): Long =  (end.secs - begin.secs) * 1000L
}
