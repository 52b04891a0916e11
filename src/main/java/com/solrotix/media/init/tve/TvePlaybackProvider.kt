package com.solrotix.media.init.tve

/**
 * Suspending lookup from a key to a TVEPlayback, called as a function through invoke.
 */
interface TvePlaybackProvider {
    suspend operator fun invoke(tveKey: String): TVEPlayback
}
