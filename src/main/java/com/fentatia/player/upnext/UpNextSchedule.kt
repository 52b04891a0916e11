/*
 * Stores a start time and a duration, each in its own TimeUnit, and converts both to milliseconds
 * on every read; the duration defaults to 10000 ms.
 */
package com.fentatia.player.upnext

import java.util.concurrent.TimeUnit

data class UpNextSchedule @JvmOverloads constructor(
    private val startTime: Long,
    private val startTimeTimeUnit: TimeUnit = TimeUnit.MILLISECONDS,
    private val duration: Long = 10000L,
    private val durationTimeUnit: TimeUnit = TimeUnit.MILLISECONDS
) {
    val startTimeMs get() = startTimeTimeUnit.toMillis(startTime)

    val durationMs get() = durationTimeUnit.toMillis(duration)

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var hasBeenShown: Boolean = false

    constructor(startTimeMs: Long, durationMs: Long) : this(
        startTimeMs,
        TimeUnit.MILLISECONDS,
        durationMs,
        TimeUnit.MILLISECONDS
    )
}
