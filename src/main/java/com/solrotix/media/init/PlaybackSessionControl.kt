package com.solrotix.media.init

import android.view.SurfaceView
import com.evtetec.dmp.AuthorizationData
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.ReleaseCause
import com.evtetec.dmp.SeekCause
import com.evtetec.dmp.TimedTextLanguageInfo
import kotlinx.coroutines.flow.Flow

/**
 * Control surface for a single prepared playback session, as returned by authorizeWithOptions.
 */
interface PlaybackSessionControl {
    fun getPlaybackSessionId(): String

    fun events(): Flow<PlaybackSessionEvent>

    fun setSurfaceView(surfaceView: SurfaceView?)

    fun prepare(mediaParameters: PlaybackSession.MediaParameters)

    fun pause()

    fun resume()

    /**
     * durationOffset is passed as false when a session is released after a failed unauthenticated
     * setup.
     */
    fun release(releaseCause: ReleaseCause, durationOffset: Boolean)

    /**
     * Supplies new authorization data, such as that returned by reAuthorize, to a running session.
     */
    fun updateAuthorization(authorizationData: AuthorizationData)

    fun setMediaParameters(mediaParameters: PlaybackSession.MediaParameters)

    fun updateTelemetryParameters(telemetryParameters: PlaybackSession.TelemetryParameters?)

    fun setTimedTextLanguage(timedTextLanguageInfo: TimedTextLanguageInfo)

    /**
     * Suspends while the seek is requested; seekCause and v1Priority are handed on to the
     * implementation.
     */
    suspend fun seekTo(
        position: Long,
        seekCause: SeekCause,
        v1Priority: Boolean,
    )

    suspend fun updateCaptionsLanguage()

    suspend fun setMuted(mute: Boolean)

    suspend fun handleVolume()

    suspend fun getCurrentProgram()

    suspend fun buildAnalyticsSessionInfo()

    /**
     * Suspends until the session reports it is ready.
     */
    suspend fun awaitReady()

    /**
     * Suspends until the session reports it is idle.
     */
    suspend fun awaitIdle()

    suspend fun updatePosition(
        audioPid: Long,
    )

    suspend fun updateTimeline(
        fps: Long,
    )

    suspend fun startPlaybackSession()

    suspend fun updateSessionState()

}
