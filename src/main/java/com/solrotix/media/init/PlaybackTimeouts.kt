package com.solrotix.media.init

import kotlin.time.Duration.Companion.seconds

/**
 * Timeouts for playback operations
 */
object PlaybackTimeouts {
    /**
     * Longest time a load request waits for the playback service to reach Initialized before
     * failing.
     */
    val INITIALIZE_TIMEOUT = 30.seconds
}
