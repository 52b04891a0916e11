/*
 * Media3 session callback that decides which controllers may connect and turns down most requests
 * beyond playback control. onConnect rejects controllers by package name and grants the default
 * commands to the rest. onSetMediaItems runs through onAddMediaItems, so both refuse lists with an
 * item that has no localConfiguration. Ratings and custom commands answer not supported, and
 * playback resumption fails. The connect and disconnect hooks do nothing.
 */
package com.fentatia.player.media

import android.content.Intent
import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Rating
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

internal class MediaSessionCallback : MediaSession.Callback {

    override fun onPostConnect(
        session: MediaSession,
        controller: MediaSession.ControllerInfo,
    ) {
    }

    override fun onDisconnected(
        session: MediaSession,
        controller: MediaSession.ControllerInfo,
    ) {
    }

    override fun onPlayerCommandRequest(
        session: MediaSession,
        controller: MediaSession.ControllerInfo,
        command: Int,
    ): Int {
        // Returning RESULT_SUCCESS lets every player command through to the player.
        return SessionResult.RESULT_SUCCESS
    }

    @UnstableApi
    override fun onMediaButtonEvent(
        session: MediaSession,
        controller: MediaSession.ControllerInfo,
        intent: Intent,
    ): Boolean {
        // False means the intent is left unhandled here, so the session's default media button
        // handling applies.
        return false
    }

    @UnstableApi
    override fun onPlaybackResumption(
        session: MediaSession,
        controller: MediaSession.ControllerInfo,
    ): ListenableFuture<MediaSession.MediaItemsWithStartPosition> {
        // Resumption always fails, so there are never items to restore.
        return Futures.immediateFailedFuture(UnsupportedOperationException())
    }

    @UnstableApi
    override fun onPlayerInteractionFinished(
        session: MediaSession,
        controller: MediaSession.ControllerInfo,
        playerCommands: Player.Commands,
    ) {
    }

    @UnstableApi
    override fun onSetMediaItems(
        session: MediaSession,
        controller: MediaSession.ControllerInfo,
        mediaItems: MutableList<MediaItem>,
        startIndex: Int,
        startPositionMs: Long,
    ): ListenableFuture<MediaSession.MediaItemsWithStartPosition> {
        // The validated list is reused unchanged with the caller's start index and position, for
        // example index 2 at 5000 ms.
        return Util.transformFutureAsync(
            onAddMediaItems(session, controller, mediaItems),
        ) { items -> Futures.immediateFuture(MediaSession.MediaItemsWithStartPosition(items, startIndex, startPositionMs)) }
    }

    override fun onAddMediaItems(
        session: MediaSession,
        controller: MediaSession.ControllerInfo,
        mediaItems: MutableList<MediaItem>,
    ): ListenableFuture<MutableList<MediaItem>> {
        // A single item without localConfiguration fails the whole batch; an empty list passes.
        mediaItems.forEach {
            if (it.localConfiguration == null) {
                return Futures.immediateFailedFuture(UnsupportedOperationException())
            }
        }
        // The same list instance that came in is returned.
        return Futures.immediateFuture(mediaItems)
    }

    override fun onConnect(
        session: MediaSession,
        controller: MediaSession.ControllerInfo,
    ): MediaSession.ConnectionResult {
        val packageName = controller.packageName
        // A plain prefix test, so a package such as "androidx.foo" is rejected as well as
        // "android.foo".
        if (packageName.startsWith("android")) {
            return MediaSession.ConnectionResult.reject()
        }

        // Every accepted controller gets the library's default player and session commands.
        val playerCommands = MediaSession.ConnectionResult.DEFAULT_PLAYER_COMMANDS

        val sessionCommands = MediaSession.ConnectionResult.DEFAULT_SESSION_COMMANDS

        return MediaSession.ConnectionResult.accept(sessionCommands, playerCommands)
    }

    override fun onSetRating(
        session: MediaSession,
        controller: MediaSession.ControllerInfo,
        mediaId: String,
        rating: Rating,
    ): ListenableFuture<SessionResult> {
        return Futures.immediateFuture(SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED))
    }

    override fun onSetRating(
        session: MediaSession,
        controller: MediaSession.ControllerInfo,
        rating: Rating,
    ): ListenableFuture<SessionResult> {
        return Futures.immediateFuture(SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED))
    }

    override fun onCustomCommand(
        session: MediaSession,
        controller: MediaSession.ControllerInfo,
        customCommand: SessionCommand,
        args: Bundle,
    ): ListenableFuture<SessionResult> {
        // Every custom command is refused, since the connection grants only the default session
        // commands.
        return Futures.immediateFuture(SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED))
    }
}
