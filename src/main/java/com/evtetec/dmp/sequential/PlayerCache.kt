package com.evtetec.dmp.sequential

import android.os.Looper
import androidx.media3.exoplayer.ExoPlayer
import com.evtetec.dmp.PlayerCacheConfiguration
import java.util.concurrent.atomic.AtomicInteger
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.channels.Channel
import logcat.LogPriority
import logcat.logcat

/**
 * Internal cache manager for ExoPlayer instances.
 *
 * Maintains a pool of [ExoPlayer]s for reuse. Provides players on demand via a [Channel]
 * and manages their lifecycle, creating new instances if needed and tracking usage
 * with [AtomicInteger].
 *
 * @property playerFactory Factory creating new ExoPlayer instances.
 * @property configuration Cache settings (size, timeouts).
 */
class PlayerCache(
    private val playerFactory: PlayerFactory,
    private val configuration: PlayerCacheConfiguration
) {

    companion object {
        private const val TAG = "DMP_PlayerCache"
    }

    /**
     * The capacity equals the player limit, so a returned player always fits unless more players
     * are returned than were created; any player left undelivered is only logged, never released.
     */
    private var availablePlayersChannel = Channel<ExoPlayer>(
        capacity = configuration.maxConcurrentPlayers,
        onUndeliveredElement = { player ->
            logcat(LogPriority.WARN, TAG) { "unable to return player to channel : $player" }
        }
    )
    private val allPlayersSet = mutableSetOf<ExoPlayer>()
    private val playersInUse = AtomicInteger(0)

    internal val totalPlayers: Int get() = allPlayersSet.size

    private fun createPlayer(): ExoPlayer {
        logcat(LogPriority.DEBUG, TAG) { "Instantiating new player. $cacheStats" }

        return playerFactory.newInstance().also {
            allPlayersSet.add(it)
        }
    }

    /**
     * All state is plain or confined to the main thread; the set in particular is not thread-safe.
     */
    private fun verifyApplicationThread() {
        check(Looper.myLooper() == Looper.getMainLooper()) {
            "PlayerCache is accessed on the wrong thread: ${Thread.currentThread().name}"
        }
    }

    /**
     * Obtains an [ExoPlayer], either from the cache or by creating a new one.
     *
     * If a player is available in the channel, it is returned immediately.
     * Otherwise, creates a new one if under the cache limit, or suspends
     * until a player is returned to the cache.
     */
    suspend fun awaitPlayer(): ExoPlayer {
        verifyApplicationThread()

        // Try to get an existing player first
        val existingPlayer = availablePlayersChannel.tryReceive().getOrNull()
        if (existingPlayer != null) {
            playersInUse.incrementAndGet()
            logcat(LogPriority.DEBUG, TAG) { "Acquired existing player from channel" }
            return existingPlayer
        }

        // If no player available, check if we can create a new one
        logcat(LogPriority.DEBUG, TAG) { "No available player in the channel. $cacheStats" }
        // Counts every player created, in use or idle, so with a limit of 3 and three players all
        // in use no fourth is built and the caller waits below.
        if (totalPlayers < configuration.maxConcurrentPlayers) {
            return createPlayer().apply {
                playersInUse.incrementAndGet()
            }
        }

        // If we can't create a new one, wait for the channel to send a player
        logcat(LogPriority.DEBUG, TAG) { "Waiting for an available player from channel" }

        // Suspends until another caller returns a player; if the channel is closed by a release
        // meanwhile, receive throws instead of returning.
        return availablePlayersChannel.receive().also {
            playersInUse.incrementAndGet()
            logcat(LogPriority.DEBUG, TAG) { "Acquired player from channel after waiting. $cacheStats" }
        }
    }

    fun getAvailablePlayersCount(): Int {
        verifyApplicationThread()
        // Counts idle players plus ones not yet created: with a limit of 4 and 1 in use this gives
        // 3, even if only one player exists.
        return configuration.maxConcurrentPlayers - playersInUse.get()
    }

    val configTimeout: Duration get() = configuration.availabilityTimeoutMs.toDuration(DurationUnit.MILLISECONDS)

    /**
     * Releases all players and clears the cache.
     *
     * Closes the channel and clears all tracking state. Optionally reopens the channel
     * for future use.
     *
     * @param keepChannelOpen If true, reopens the channel for future use.
     */
    fun release(keepChannelOpen: Boolean = false) {
        verifyApplicationThread()
        logcat(
            LogPriority.INFO,
            TAG
        ) { "Releasing player cache, keepChannelOpen: $keepChannelOpen" }

        // Close the channel to prevent new players from being added
        availablePlayersChannel.close()

        // Release all players in the allPlayersSet
        allPlayersSet.forEach { player ->
            logcat(LogPriority.DEBUG, TAG) { "Releasing player: $player" }
            player.release()
        }

        // Clear the tracking set and reset the active count
        allPlayersSet.clear()
        // Resetting to zero is safe because players handed out before the release are no longer
        // tracked, so returning them afterwards does not decrement the count.
        playersInUse.set(0)

        // Reopen the channel if specified
        if (keepChannelOpen) {
            // The replacement channel has no undelivered-element handler, unlike the one built at
            // construction.
            availablePlayersChannel =
                Channel(capacity = configuration.maxConcurrentPlayers)
        }
    }

    fun releasePlayersIfPossible(playbackSessionCount: Int) {
        verifyApplicationThread()
        // If there are no active playback sessions, release all players
        // and clear the cache, and reopen the channel for future use.
        // This will ensure the next retrieved playback session will have
        // a fresh/clean set of player instances.
        if (playbackSessionCount == 0) {
            logcat(LogPriority.INFO, TAG) { "No active playback sessions, releasing all players." }
            release(keepChannelOpen = true)
            return
        }

        // If there are active sessions, try to release one player
        // that is no longer needed.
        val totalPlayers = totalPlayers
        // At most one idle player is released per call, so shrinking from 5 players to 2 sessions
        // takes three calls.
        if (playbackSessionCount < totalPlayers) {
            // Only an idle player taken from the channel is released; players currently in use are
            // never touched here.
            availablePlayersChannel.tryReceive().getOrNull()?.let {
                it.release()
                allPlayersSet.remove(it)
                logcat(LogPriority.DEBUG, TAG) { "Released unused player: $it. $cacheStats" }
            }
        }
    }

    fun returnPlayer(player: ExoPlayer) {
        verifyApplicationThread()
        if (player !in allPlayersSet) {
            logcat(LogPriority.WARN, TAG) { "Ignoring untracked player: $player" }
            return
        }
        // The in-use count drops only when the channel accepts the player, so a player rejected by
        // a closed or full channel stays counted.
        availablePlayersChannel.trySend(player).also {
            if (it.isSuccess) {
                playersInUse.decrementAndGet()
                logcat(LogPriority.DEBUG, TAG) { "Returned player to cache. $cacheStats" }
            } else {
                logcat(LogPriority.WARN, TAG) { "Failed to return player to cache: $player" }
            }
        }
    }

    private val cacheStats: String
        get() = "in use: $playersInUse, total: $totalPlayers, max: ${configuration.maxConcurrentPlayers}"
}
