package com.fentatia.player.delegates.trickplay

import android.os.SystemClock

/**
 * Measures how long a key has been held: [totalTime] runs from [start], and [stopAndStart] gives
 * the time since the last lap and begins the next one. Before [start] both read 0.
 */
class StopWatch(private val clock: () -> Long = { SystemClock.elapsedRealtime() }) {

    private var startTime = -1L
    private var lapStartTime = -1L

    /** Milliseconds since [start]. */
    val totalTime: Long
        get() = if (startTime < 0) 0 else clock() - startTime

    fun start() {
        startTime = clock()
        lapStartTime = startTime
    }

    /** The milliseconds of the lap that ends now; the next lap starts at once. */
    fun stopAndStart(): Long {
        if (lapStartTime < 0) return 0
        val now = clock()
        val lap = now - lapStartTime
        lapStartTime = now
        return lap
    }
}
