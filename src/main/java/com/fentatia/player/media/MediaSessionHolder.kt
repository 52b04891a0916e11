/*
 * Keeps at most one MediaSession and the KeyForwardingPlayer it currently wraps. bindSession
 * builds a new forwarding player and either swaps it into the existing session or, on first use,
 * creates the session on Dispatchers.Default. clearPlayerFromSession points the session at
 * NullPlayer before releasing the forwarding player, while destroySession releases the session and
 * then the player. Every session built here shares one lazily created callback.
 */
package com.fentatia.player.media

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.media3.common.Player
import androidx.media3.common.util.Assertions
import androidx.media3.session.MediaSession
import com.fentatia.player.PlayerEvents
import com.fentatia.player.VideoPlayer
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MediaSessionHolder @Inject constructor() {

    private var mediaSession: MediaSession? = null
    private var forwardingPlayer: KeyForwardingPlayer? = null
    private val callback by lazy { MediaSessionCallback() }

    @Suppress("InjectDispatcher")
    suspend fun bindSession(
        context: Context,
        events: PlayerEvents,
        internalPlayer: VideoPlayer,
        player: Player,
        mediaTitleLiveData: LiveData<String>,
        availableCommands: Player.Commands,
    ) {
        val keyForwardingPlayer = KeyForwardingPlayer(
            events,
            internalPlayer,
            player,
            mediaTitleLiveData,
            availableCommands,
        )

        // An existing session only gets its player replaced; a new session is built only when none
        // exists yet.
        mediaSession?.setPlayer(keyForwardingPlayer) ?: run {
            mediaSession = withContext(Dispatchers.Default) {
                createMediaSession(context, keyForwardingPlayer)
            }
        }
        forwardingPlayer = keyForwardingPlayer
    }

    suspend fun clearPlayerFromSession() {
        // The session is switched to NullPlayer first, so it never points at a player that has
        // already been released.
        mediaSession?.setPlayer(NullPlayer)

        withContext(Dispatchers.Default) {
            releaseForwardingPlayer()
        }
    }

    suspend fun destroySession() {
        withContext(Dispatchers.Default) {
            releaseMediaSession()
            releaseForwardingPlayer()
        }
    }

    private fun releaseForwardingPlayer() {
        forwardingPlayer?.release()
        forwardingPlayer = null
    }

    private fun releaseMediaSession() {
        // Exceptions from release are swallowed, and the field is cleared in either case, so a
        // later bind builds a new session.
        mediaSession?.let { session ->
            try {
                session.release()
            } catch (e: Exception) {
                // Failures while releasing the session are ignored.
            }
        }
        mediaSession = null
    }

    private fun createMediaSession(context: Context, forwardingPlayer: KeyForwardingPlayer): MediaSession {
        // Throws IllegalArgumentException when the forwarding player cannot advertise a session,
        // so no session is built.
        Assertions.checkArgument(forwardingPlayer.canAdvertiseSession())
        return MediaSession.Builder(context, forwardingPlayer)
            .setId(UUID.randomUUID().toString())
            .setCallback(callback)
            .build()
    }
}
