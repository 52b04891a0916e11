/*
 * Supplies ExoPlayer instances from one of two sources: a new player built by the factory from
 * override parameters, or a pooled player awaited from the cache. Either path is bounded by the
 * cache's configTimeout. Players go back through disposeInstance, whose flag decides between
 * releasing the player and returning it to the cache for reuse.
 */
package com.evtetec.dmp.media3

import androidx.media3.exoplayer.ExoPlayer

import com.evtetec.dmp.sequential.PlayerCache
import com.evtetec.dmp.sequential.PlayerFactory

import kotlinx.coroutines.withTimeoutOrNull

import logcat.LogPriority.WARN
import logcat.logcat

class ExoPlayerInstanceManager(
    private val playerCache: PlayerCache,
    private val playerFactory: PlayerFactory,
) {

    /**
     * Returns null if no player arrives within the timeout, which covers both the factory call and
     * any wait on the cache.
     */
    suspend fun requestInstance(overrideExoConfigParams: ExoConfigParams?): ExoPlayer? =
        withTimeoutOrNull(playerCache.configTimeout) {
            // Falls back to the cache when there are no override configs or the factory returned no player
            overrideExoConfigParams?.let { params ->
                if (playerCache.totalPlayers > 0) {
                    // This is only logged; the players already in the cache are left untouched.
                    logcat(TAG, WARN) {
                        "Requesting player with override configs while PlayerCache has ${playerCache.totalPlayers} players. Consider releasing PlaybackSessions"
                    }
                }
                logcat(TAG) {
                    "Requesting player with override configs, PlayerCache and preloading will be ignored: $params"
                }
                playerFactory.newInstance(params)
            } ?: run {
                logcat(TAG) { "Requesting player from cache with default configs defined at PlaybackService level" }
                // Suspends until the cache hands out a player, subject to the timeout above.
                playerCache.awaitPlayer()
            }
        }

    fun disposeInstance(isAdHocInstance: Boolean, player: ExoPlayer) {
        if (isAdHocInstance) {
            logcat(TAG) { "Releasing ad-hoc player instance: $player" }
            player.release()
        } else {
            logcat(TAG) { "Returning player to cache: $player" }
            playerCache.returnPlayer(player)
        }
    }

    companion object {
        private const val TAG = "ExoPlayerInstanceManager"
    }
}
