/*
 * Drives the native service's processing loop on its own thread and opens condVar once the loop
 * ends.
 */
package com.evtetec.dmp.service

import android.os.ConditionVariable
import java.util.concurrent.atomic.AtomicBoolean
import logcat.LogPriority
import logcat.logcat

class PlaybackServiceThread(
    private val nativePlaybackService: NativePlaybackService
) : Thread() {

    // region Private Properties
    private val timeSliceMs = 100L
    private val sleepIntervalMs = 10L
    // endregion

    // region Properties - Public
    val condVar = ConditionVariable()
    val isShutdown = AtomicBoolean(false)
    // endregion

    // region Thread
    override fun run() {
        logcat(LogPriority.INFO) { "START Dmp PlaybackServiceThread" }

        // The loop ends only when isShutdown is set and process returns false, so setting the flag
        // lets pending native work finish first; each pass passes a 100 ms time slice, then sleeps
        // 10 ms.
        while (nativePlaybackService.process(timeSliceMs) || !isShutdown.get()) {
            sleep(sleepIntervalMs)
        }

        logcat(LogPriority.INFO) { "STOP Dmp PlaybackServiceThread" }
        // Waiters blocked on condVar are released only after the loop has exited.
        condVar.open()
    }
    // endregion
}
