package com.evtetec.dmp.media3

import androidx.media3.exoplayer.ExoPlayer
import com.evtetec.dmp.internal.pqoe.PqoeSessionManager
import com.evtetec.dmp.sequential.PlayerCache

/**
 * Records the player initialization start time, if a [PqoeSessionManager] is present,
 * and waits for the [ExoPlayer] from the [playerCache].
 */
internal suspend fun awaitStartedPlayer(
    pqoeSessionManager: PqoeSessionManager?,
    playerCache: PlayerCache,
): ExoPlayer {
    // The start time is taken before waiting, so the recorded interval includes the wait for the
    // player.
    pqoeSessionManager?.setInitializePlayerStartTime(System.currentTimeMillis())
    return playerCache.awaitPlayer()
}
