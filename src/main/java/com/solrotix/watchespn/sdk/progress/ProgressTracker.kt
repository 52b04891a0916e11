/*
 * Lifecycle of progress tracking: start, post now, pause, resume and stop.
 */
package com.solrotix.watchespn.sdk.progress

interface ProgressTracker {
    fun initializeTracking()
    fun postProgress()
    fun pause()
    fun resume()
    fun stop()
}
