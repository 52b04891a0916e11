/*
 * Supplies player position and duration in seconds and receives stored progress.
 */
package com.solrotix.watchespn.sdk.progress

interface PlayerProgressCallback {
    fun onInitialProgressReceived(progressSeconds: Long, complete: Boolean)
    fun playerProgressSeconds(): Long
    fun playerDurationSeconds(): Long
}
