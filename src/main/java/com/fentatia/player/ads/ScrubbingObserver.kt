/*
 * Callback that receives a scrub's start and target positions, in milliseconds.
 */
package com.fentatia.player.ads

interface ScrubbingObserver {
    fun onScrubbing(startMs: Long, targetMs: Long)
}
