/*
 * Measures playback time in milliseconds with a Guava Stopwatch, every member synchronized on the
 * timer, and tolerates repeated start or stop calls.
 */
package com.jalnovo.sdk.media

import com.google.common.base.Stopwatch

import java.util.concurrent.TimeUnit

class PlaybackDurationTimer constructor(private val stopwatch: Stopwatch = Stopwatch.createUnstarted()) {

    val playbackDuration: Long
        @Synchronized get() {
            return try {
                // A failed read yields -1 instead of a duration.
                stopwatch.elapsed(TimeUnit.MILLISECONDS)
            } catch (e: IllegalStateException) {
                -1
            }

        }

    @Synchronized
    fun reset() {
        stopwatch.reset()
    }

    @Synchronized
    fun startTimer() {
        try {
            // Starting an already running Stopwatch throws, so swallowing it keeps the original
            // start time.
            stopwatch.start()
        } catch (e: IllegalStateException) {
            // no-op
        }

    }

    @Synchronized
    fun stopTimer() {
        try {
            stopwatch.stop()
        } catch (e: IllegalStateException) {
            // no-op
        }

    }
}
