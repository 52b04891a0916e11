package com.solrotix.media.init.tve

/**
 * Suspending lookup from a key to a TVEPlayback, called as a function through invoke; null when none resolves.
 */
interface TvePlaybackProvider {
    suspend operator fun invoke(tveKey: String): TVEPlayback?
}
