/*
 * Tracks which video surface the session's player renders to, remembering a requested surface
 * until a player exists and skipping the call to the player when the same one is set again.
 * Callers pass in a SurfaceView or a SurfaceHolder. If a player is present, the surface is applied
 * at once; otherwise onPlayerReady applies it later. Playback errors can be passed to
 * attemptInvalidSurfaceRecovery, which re-prepares the player a limited number of times, and that
 * counter resets whenever the session reports Playing.
 */
package com.evtetec.dmp.media3

import android.view.SurfaceHolder
import android.view.SurfaceView

import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.ExoPlayer

import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.internal.dagger.PlaybackSessionScope

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** Attaches the video surface to the session's player, applying pending surfaces once the player is ready. */
@PlaybackSessionScope
internal class SurfaceManager @Inject constructor(
    private val playerProvider: PlayerProvider,
    scope: CoroutineScope,
    playbackSessionEvents: Flow<PlaybackSessionEvent>,
) {
    /**
     * Hash of the last applied view or surface, used to skip re-applying the same one; in Kotlin,
     * a null SurfaceView hashes to 0.
     */
    private var viewHashCode: Int? = null
    private var pendingSurfaceView: SurfaceView? = null
    private var pendingSurfaceHolder: SurfaceHolder? = null
    private var attachedSurfaceHolder: SurfaceHolder? = null
    private var recoveryAttempts = 0

    init {
        playbackSessionEvents
            .filterIsInstance<PlaybackSessionEvent.PlaybackSessionStateChangedEvent>()
            .onEach { event ->
                if (event.newState == PlaybackSessionState.Playing) {
                    // Each return to Playing gives the recovery path a fresh budget of attempts.
                    recoveryAttempts = 0
                }
            }
            .launchIn(scope)
    }

    fun setSurfaceHolder(surfaceHolder: SurfaceHolder?) {
        // Stored first so that onPlayerReady can apply it if no player exists yet; applying it
        // clears the field again.
        pendingSurfaceHolder = surfaceHolder
        playerProvider.get()?.run { applySurfaceHolder(this, surfaceHolder) }
    }

    fun setSurfaceView(surfaceView: SurfaceView?) {
        pendingSurfaceView = surfaceView
        playerProvider.get()?.run { applySurfaceView(this, surfaceView) }
    }

    /**
     * Only non-null pending values are applied, so a null set before the player existed is not
     * pushed to the player here.
     */
    fun onPlayerReady() {
        playerProvider.get()?.run {
            pendingSurfaceView?.let { applySurfaceView(this, it) }
            pendingSurfaceHolder?.let { applySurfaceHolder(this, it) }
        }
    }

    fun release() {
        pendingSurfaceView = null
        pendingSurfaceHolder = null
        attachedSurfaceHolder = null
        viewHashCode = null
        recoveryAttempts = 0
    }

    private fun applySurfaceView(player: ExoPlayer, surfaceView: SurfaceView?) {
        pendingSurfaceView = null
        // Compares against viewHashCode, so setting the same view twice calls the player only
        // once.
        if (viewHashCode != surfaceView.hashCode()) {
            player.setVideoSurfaceView(surfaceView)
            attachedSurfaceHolder = surfaceView?.holder
            viewHashCode = surfaceView.hashCode()
        }
    }

    private fun applySurfaceHolder(player: ExoPlayer, surfaceHolder: SurfaceHolder?) {
        pendingSurfaceHolder = null
        val surface = surfaceHolder?.surface
        if (viewHashCode != surface?.hashCode()) {
            player.setVideoSurfaceHolder(surfaceHolder)
            attachedSurfaceHolder = surfaceHolder
            viewHashCode = surface?.hashCode()
        }
    }

    /**
     * Re-prepares the player after a failed runtime check caused by an [IllegalArgumentException]
     * while the attached surface is still valid, at most [MAX_RECOVERY_ATTEMPTS] times until playback
     * resumes. Returns whether a recovery was attempted.
     */
    fun attemptInvalidSurfaceRecovery(errorInfo: ErrorInfo): Boolean {
        val player = playerProvider.get() ?: return false

        val playbackException = errorInfo.exception as? PlaybackException ?: return false
        if (playbackException.errorCode != PlaybackException.ERROR_CODE_FAILED_RUNTIME_CHECK ||
            playbackException.cause !is IllegalArgumentException
        ) {
            return false
        }

        val surface = attachedSurfaceHolder?.surface ?: return false
        if (!surface.isValid) return false
        // With a limit of 3, the first three qualifying errors re-prepare the player, and the
        // fourth returns false until the state reaches Playing again.
        if (recoveryAttempts >= MAX_RECOVERY_ATTEMPTS) return false
        recoveryAttempts++

        player.prepare()
        return true
    }

    companion object {
        private const val MAX_RECOVERY_ATTEMPTS = 3
    }
}
