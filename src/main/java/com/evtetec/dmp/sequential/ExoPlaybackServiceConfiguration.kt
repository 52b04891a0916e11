package com.evtetec.dmp.sequential

import com.evtetec.dmp.ExoConfigParams
import com.evtetec.dmp.PlayerCacheConfiguration

/**
 * Configuration object for Exo playback.
 *
 * @property enablePlaybackSessionPreloading Enable preloading of playback sessions.
 * @property playerCacheConfiguration The [PlayerCacheConfiguration].
 * @property exoConfigParams The [ExoConfigParams].
 */
data class ExoPlaybackServiceConfiguration(
  val enablePlaybackSessionPreloading: Boolean,
  val playerCacheConfiguration: PlayerCacheConfiguration,
  val exoConfigParams: ExoConfigParams,
) {
  companion object {
    /**
     * Preloading is on by default. The player buffers 5000 to 20000 ms and starts after 500 ms, or
     * after 2000 ms following a rebuffer.
     */
    val Default =
      ExoPlaybackServiceConfiguration(
        enablePlaybackSessionPreloading = true,
        playerCacheConfiguration =
          PlayerCacheConfiguration(
            maxConcurrentPlayers = 3,
            availabilityTimeoutMs = 3000L,
          ),
        exoConfigParams =
          ExoConfigParams(
            minBufferMs = 5000,
            maxBufferMs = 20000,
            bufferForPlaybackMs = 500,
            bufferForPlaybackAfterRebufferMs = 2000,
          ),
      )
  }
}
