/*
 * Declares the handle that a prepared playback session exposes: lifecycle control, seeking and
 * scrubbing, updates to authorization, telemetry and text language, and suspend queries for
 * breaks, programs, thumbnails, availability and state. The manager returns it from both the
 * entitled and the unauthenticated preparation paths.
 */
package com.solrotix.media.init

import android.view.SurfaceView
import com.evtetec.dmp.AuthorizationData
import com.evtetec.dmp.AuthorizationType
import com.evtetec.dmp.BreakInfo
import com.evtetec.dmp.MediaAvailabilityInfo
import com.evtetec.dmp.MediaPreferencesInfo
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.ProgramInfo
import com.evtetec.dmp.ReleaseCause
import com.evtetec.dmp.ScrubResultInfo
import com.evtetec.dmp.SeekCause
import com.evtetec.dmp.SeekResult
import com.evtetec.dmp.ThumbnailInfo
import com.evtetec.dmp.TimedTextLanguageInfo
import kotlinx.coroutines.flow.Flow

interface PlaybackSessionControl {
    val playbackSessionId: String

    /**
     * The session's events arrive as a Flow, so consumers collect them rather than register
     * listeners.
     */
    fun events(): Flow<PlaybackSessionEvent>

    /**
     * Nullable, so a caller can detach the current surface by passing null.
     */
    fun setSurfaceView(surfaceView: SurfaceView?)

    /**
     * Takes media parameters at start time, whereas the Boolean overload reuses those the session
     * was prepared with.
     */
    fun start(mediaParameters: PlaybackSession.MediaParameters)

    /**
     * Starts the session with the media parameters it was prepared with; false leaves it paused once started.
     */
    fun start(playWhenReady: Boolean)

    fun prepare(mediaParameters: PlaybackSession.MediaParameters)

    fun pause()

    fun resume()

    /**
     * When unauthenticated preparation fails, the manager calls this with ReleaseCause.Error and
     * durationOffset false.
     */
    fun release(releaseCause: ReleaseCause, durationOffset: Boolean)

    fun updateAuthorization(authorizationData: AuthorizationData)

    fun updateTelemetryParameters(telemetryParameters: PlaybackSession.TelemetryParameters)

    fun setTextLanguage(language: TimedTextLanguageInfo?)

    /**
     * Scrub and seek suspend until the player answers and report the outcome as result objects
     * rather than through events.
     */
    suspend fun scrub(positionMs: Long): ScrubResultInfo

    suspend fun seek(positionMs: Long, cause: SeekCause, shouldPlayAfterSeek: Boolean): SeekResult

    suspend fun seekTo(
        position: Long,
        seekCause: SeekCause,
        v1Priority: Boolean,
    )

    suspend fun loadSubtitles()

    suspend fun setMuted(mute: Boolean): Boolean

    suspend fun reset()

    suspend fun applyDebugOptions()

    suspend fun updatePosition(positionMs: Long): Long

    suspend fun updateState()

    suspend fun handleCommand()

    suspend fun handleEvent()

    suspend fun setVolume(): Boolean

    /**
     * Suspends the caller until the session reports readiness and returns the outcome as a
     * Boolean.
     */
    suspend fun awaitReady(): Boolean

    /**
     * The getters below read the session's data source as it stands when called.
     */
    suspend fun getAuthorizationType(): AuthorizationType?

    suspend fun getBreaks(): List<BreakInfo>

    suspend fun fetchMediaAvailability(): MediaAvailabilityInfo

    suspend fun getMediaPreferences(): MediaPreferencesInfo

    suspend fun getPlayerVersion(): String

    suspend fun getPrograms(): List<ProgramInfo>

    suspend fun sessionState(): PlaybackSessionState

    suspend fun getThumbnail(positionMs: Long): ThumbnailInfo
}
