/*
 * Adapts a playback session to the PlaybackSessionControl contract by moving its calls onto the
 * given executor dispatcher. Methods that return nothing launch the call in scope and return at
 * once. Suspend methods switch context with withContext and return the session's result. prepare
 * stores its parameters so that start(playWhenReady) can reuse them, and the query methods each
 * wrap this instance in a helper object that runs on the dispatcher.
 */
package com.solrotix.media.init.wrapper

import android.view.SurfaceView
import com.evtetec.dmp.AuthorizationData
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.ReleaseCause
import com.evtetec.dmp.SeekCause
import com.evtetec.dmp.TimedTextLanguageInfo
import com.evtetec.dmp.pause
import com.evtetec.dmp.resume
import com.evtetec.dmp.setTextLanguage
import com.solrotix.logging.Loggable
import com.solrotix.media.init.PlaybackSessionControl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * Wraps a [PlaybackSession] and runs every call to it on the given coroutine context.
 */
class EspnPlaybackSession(
    internal val playbackSession: PlaybackSession,
    private val parentJob: ExecutorCoroutineDispatcher
) : PlaybackSessionControl, Loggable {
    /**
     * CoroutineScope adds its own Job because the dispatcher carries none, so each launch below is
     * a child of that Job. An uncaught failure in one launched call cancels the Job, and later
     * launches in this scope never run their bodies.
     */
    val scope = CoroutineScope(parentJob)
    override fun setSurfaceView(surfaceView: SurfaceView?) {
        scope.launch(parentJob) {
            logTag
            playbackSession.setSurfaceView(surfaceView)
        }
    }

    /**
     * Always passes true as the second argument. The overload below instead forwards playWhenReady
     * along with the parameters stored by prepare.
     */
    override fun start(mediaParameters: PlaybackSession.MediaParameters) {
        scope.launch(parentJob) {
            logTag
            playbackSession.start(mediaParameters, true)
        }
    }

    /**
     * The media parameters last given to prepare; start(playWhenReady) starts the session with them.
     */
    private lateinit var preparedMediaParameters: PlaybackSession.MediaParameters

    /**
     * prepare must be called first. preparedMediaParameters is lateinit, so reading it before any
     * prepare throws inside the launched coroutine rather than at this call.
     */
    override fun start(playWhenReady: Boolean) {
        scope.launch(parentJob) {
            logTag
            playbackSession.start(preparedMediaParameters, playWhenReady)
        }
    }

    /**
     * Suspends the caller until scrub returns on the dispatcher, then yields its result. apply
     * leaves that result unchanged.
     */
    override suspend fun scrub(positionMs: Long)= withContext(parentJob) {
        return@withContext playbackSession.scrub(positionMs,true).apply {
            logTag
        }
    }

    override val playbackSessionId: String
        get() = playbackSession.playbackSessionId


    override suspend fun loadSubtitles() = withContext(parentJob){
        TODO("not implemented")
    }

    /**
     * flowOn moves collection of the session's upstream flow onto the dispatcher, while the
     * collector keeps its own context.
     */
    override fun events(): Flow<PlaybackSessionEvent> {
        return playbackSession.events().flowOn(parentJob)
    }

    override suspend fun seek(positionMs: Long, cause: SeekCause, shouldPlayAfterSeek: Boolean) = withContext(parentJob){
        playbackSession.seek(positionMs, cause, shouldPlayAfterSeek).apply {
            logTag
        }
    }

    override suspend fun setMuted(isMuted: Boolean) = withContext(parentJob){
        playbackSession.audioControl.setMuted(isMuted)
    }



    override fun setTextLanguage(language: TimedTextLanguageInfo?){
        scope.launch(parentJob) {
            logTag
            playbackSession.setTextLanguage(language)
        }
    }



    override suspend fun reset() =  withContext(parentJob) {
    }

    override suspend fun applyDebugOptions() = withContext(parentJob) {
    }

    override fun updateTelemetryParameters(telemetryParameters: PlaybackSession.TelemetryParameters) {
        scope.launch(parentJob) {
            logTag
            playbackSession.updateTelemetryParameters(telemetryParameters)
        }
    }

    /**
     * The field is assigned synchronously, before the launch. A start(playWhenReady) issued right
     * after this call therefore finds the parameters set, even if the prepare coroutine has not
     * run yet.
     */
    override fun prepare(parameters: PlaybackSession.MediaParameters) {
        preparedMediaParameters = parameters
        scope.launch(parentJob) {
            logTag
            playbackSession.prepare(parameters)
        }
    }

    /**
     * If shouldReleaseSync is true, the session is released on the caller's thread before this
     * method returns. Otherwise the release is queued on the dispatcher and may run after return.
     */
    override fun release(cause: ReleaseCause,shouldReleaseSync: Boolean) {
        if(shouldReleaseSync){
            logTag
            playbackSession.release(cause)
        }
        else{
            scope.launch(parentJob) {
                logTag
                playbackSession.release(cause)
            }
        }

    }

    override fun updateAuthorization(authorizationData: AuthorizationData) {
        scope.launch(parentJob) {
            logTag
            playbackSession.updateAuthorization(authorizationData)
        }
    }

    override suspend fun updatePosition(positionMs: Long) = withContext(parentJob) {
        0L
    }

    override fun pause() {
        scope.launch(parentJob) {
            logTag
            playbackSession.pause()
        }
    }

    override fun resume() {
        scope.launch(parentJob) {
            logTag
            playbackSession.resume()
        }
    }

    override suspend fun updateState() = withContext(parentJob){
    }

    override suspend fun handleCommand() = withContext(parentJob) {
    }

    override suspend fun handleEvent() = withContext(parentJob) {
    }

    override suspend fun setVolume() = withContext(parentJob) {
       playbackSession.audioControl.setVolume(0F)
    }

    override suspend fun awaitReady() = withContext(parentJob) {
     true
    }

    /**
     * Delegates to seek, which switches to the dispatcher itself, so v1Priority is passed through
     * as shouldPlayAfterSeek.
     */
    override suspend fun seekTo(position: Long, seekCause: SeekCause, v1Priority: Boolean) {
        seek(position, seekCause, v1Priority)
    }

    /**
     * Each query method builds a new helper around this session and invokes it on the dispatcher,
     * returning what it produces. ThumbnailCoroutine also receives positionMs.
     */
    override suspend fun getAuthorizationType() = withContext(parentJob) { AuthorizationTypeCoroutine(this@EspnPlaybackSession)() }

    override suspend fun getBreaks() = withContext(parentJob) { BreaksCoroutine(this@EspnPlaybackSession)() }

    override suspend fun fetchMediaAvailability() = withContext(parentJob) { MediaAvailabilityCoroutine(this@EspnPlaybackSession)() }

    override suspend fun getMediaPreferences() = withContext(parentJob) { MediaPreferencesCoroutine(this@EspnPlaybackSession)() }

    override suspend fun getPlayerVersion() = withContext(parentJob) { PlayerVersionCoroutine(this@EspnPlaybackSession)() }

    override suspend fun getPrograms() = withContext(parentJob) { ProgramsCoroutine(this@EspnPlaybackSession)() }

    override suspend fun sessionState() = withContext(parentJob) { SessionStateCoroutine(this@EspnPlaybackSession)() }

    override suspend fun getThumbnail(positionMs: Long) = withContext(parentJob) { ThumbnailCoroutine(this@EspnPlaybackSession, positionMs)() }
}
