package com.evtetec.dmp.session

import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup

import com.evtetec.dmp.AudioControl
import com.evtetec.dmp.AuthorizationData
import com.evtetec.dmp.ClickType
import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.MediaPreferencesInfo
import com.evtetec.dmp.PlaybackService
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionDataSource
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionListener
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.PositionType
import com.evtetec.dmp.ReleaseCause
import com.evtetec.dmp.RolloverNotification
import com.evtetec.dmp.ScrubResultInfo
import com.evtetec.dmp.SeekCause
import com.evtetec.dmp.SeekResult
import com.evtetec.dmp.internal.StubAudioControl
import com.evtetec.dmp.internal.StubPlaybackSessionDataSource
import com.evtetec.dmp.internal.simid.StubSIMIDProvider
import com.evtetec.dmp.internal.util.Cause
import com.evtetec.dmp.internal.util.CauseCode
import com.evtetec.dmp.internal.util.ErrorType
import com.evtetec.dmp.internal.util.PlayerException
import com.evtetec.dmp.internal.utils.PlaybackSessionListeners
import com.evtetec.dmp.internal.utils.runCancellableCatching
import com.evtetec.dmp.internal.util.getInfo
import com.evtetec.dmp.service.FetchDrmLicenseException
import com.evtetec.dmp.service.getInfo as getFetchLicenseInfo
import com.evtetec.dmp.transformer.EdgeTransformer
import com.evtetec.dmp.transformer.ShieldTransformer
import com.evtetec.dmp.transformer.StandaloneTransformer
import com.evtetec.dmp.transformer.Transformation
import com.evtetec.dmp.transformer.TransformationParams
import com.evtetec.dmp.transformer.Transformer
import com.evtetec.dxc.simid.SIMIDProvider
import com.jalnovo.sdk.edge.response.error.EdgeError
import com.jalnovo.sdk.error.ErrorApi
import com.jalnovo.sdk.pqoe.models.PlaybackPausedCause
import com.jalnovo.sdk.pqoe.models.PlaybackResumedCause
import com.jalnovo.sdk.service.ServiceException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import logcat.LogPriority
import logcat.logcat

/**
 * A [PlaybackSession] implementation that processes authorization but does not initiate or manage media playback.
 *
 * @property errorApi The API used to map error codes to human readable error messages.
 * @property edgeTransformer The [Transformer] used for transforming session data by using edge.
 * @property shieldTransformer The [Transformer] used for transforming session data by using shield.
 *
 */
public class AuthOnlyPlaybackSession internal constructor(
    private val errorApi: ErrorApi,
    private val edgeTransformer: EdgeTransformer,
    private val shieldTransformer: ShieldTransformer,
    override val playbackSessionId: String,
    private val originalParams: PlaybackSession.MediaParameters,
    private val standaloneTransformer: StandaloneTransformer = StandaloneTransformer(),
    private val sessionScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
) : PlaybackSession {
    private var transformation: Transformation? = null
    /**
     * Event emission uses tryEmit, which never suspends: with no subscribers the event is
     * discarded, and when subscribers fall behind only the two newest events are buffered because
     * older ones are dropped.
     */
    private val events: MutableSharedFlow<PlaybackSessionEvent> =
        MutableSharedFlow(extraBufferCapacity = 2, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Listeners receive the same events as those collecting events(), dispatched on sessionScope,
     * so cancelling that scope in release also stops listener delivery.
     */
    private val listeners = PlaybackSessionListeners(sessionScope, events)
    override val simidProvider: SIMIDProvider = StubSIMIDProvider()

    /**
     * Used to notify all [PlaybackSessionListener]s and other observers that an error has occurred,
     * then logs the emitted state and error.
     *
     * [PlaybackSessionState.Error] will be set for a new error unless the error cause is `NOT_ENTITLED`, in which case
     * [PlaybackSessionState.Created] will be set.
     *
     * [PlaybackSessionEvent.PlaybackSessionStateChangedEvent] with the new [PlaybackSessionState]
     * is emitted to all [PlaybackSessionListener]s / [events] observers.
     *
     * @param throwable The error to handle.
     * @param externalToDMP Whether or not this event was coming from an external source (Default is `false`).
     */
    private fun onException(
        throwable: Throwable,
        externalToDMP: Boolean = false,
    ) {
        // Edge, service and DRM license errors carry their own mapping to ErrorInfo; anything else
        // becomes an UNKNOWN-cause PlayerException that keeps the original throwable as its cause.
        val info =
            when (throwable) {
                is EdgeError -> throwable.getInfo()
                is ServiceException -> throwable.getInfo(errorApi)
                is FetchDrmLicenseException -> throwable.getFetchLicenseInfo()
                else ->
                    PlayerException(
                        type =
                            if (externalToDMP) {
                                // Errors reported from outside the session through
                                // reportFatalError are tagged as external.
                                ErrorType.EXTERNAL_EXP
                            } else {
                                ErrorType.GEN_PLAYBACK_ERR
                            },
                        code = CauseCode(Cause.UNKNOWN),
                        detail = throwable.toString(),
                        throwable = throwable,
                    ).info
            }

        val state =
            when {
                // A NOT_ENTITLED cause is reported alongside Created rather than Error, so the
                // session counts as reusable; for example, prepare can be called again with
                // different authorization.
                info.cause == "NOT_ENTITLED" -> {
                    PlaybackSessionState.Created
                }

                else -> {
                    PlaybackSessionState.Error
                }
            }
        updatePlaybackSessionState(state, info)
        logcat(LogPriority.ERROR) {
            "$playbackSessionId emit PlaybackSessionStateChangedEvent with state:$state error: $info"
        }
    }

    /**
     * Resolves the appropriate [Transformer] based on the provided [configuration] parameters
     * and initiates the transformation process with the given [authorizationData] and [positionType].
     *
     * @param configuration The configuration to be transformed, containing user-defined parameters and settings.
     * @param authorizationData Authorization data required for the transformation.
     * @param positionType Positional information crucial for accurate transformation.
     *
     * @return [Transformation] instance containing the transformed configuration to be used in playback
     */
    private suspend fun transform(
        configuration: PlaybackSession.MediaParameters,
        authorizationData: AuthorizationData,
        positionType: PositionType,
    ): Transformation {
        // Throws IllegalStateException when no transformer matches; callers in prepare catch this
        // and route it to onException.
        return transformer(configuration).transform(
            TransformationParams(
                mediaParameters = configuration,
                authorizationData = authorizationData,
                positionType = positionType,
            ),
        )
    }

    /**
     * The media configuration always comes from the constructor's originalParams; only the
     * authorization data and position type come from the caller. This returns the position type
     * chosen by the transformation, which may differ from the one passed in.
     */
    internal suspend fun transformWithAuthorizationData(
        authorizationData: AuthorizationData,
        positionType: PositionType,
    ): PositionType {
        logcat { "$playbackSessionId making PBO call, hasTveAuth: ${authorizationData.isTve}" }
        // The result is stored before being read, so the non-null assertion below cannot fail
        // unless transform throws first.
        transformation = transform(originalParams, authorizationData, positionType)
        return transformation!!.positionType
    }

    private fun transformer(configuration: PlaybackSession.MediaParameters): Transformer {
        val params = configuration.playbackParameters
        // The checks run in order, so a shieldUrl wins even when a mediaDescriptor or playlist is
        // also set, and a mediaDescriptor wins over a playlist.
        return when {
            params.shieldUrl != null -> shieldTransformer
            params.mediaDescriptor != null -> edgeTransformer
            params.playlist != null -> standaloneTransformer
            else -> error("Unable to determine correct Transformer")
        }
    }

    /**
     * This session never renders, so surface, view and click inputs are accepted and ignored.
     */
    override fun setSurfaceView(surfaceView: SurfaceView?) = Unit

    override fun setSurfaceHolder(surfaceHolder: SurfaceHolder?) = Unit

    override fun setRootViewGroup(rootViewGroup: ViewGroup?) = Unit

    /**
     * Recording, ad rules and rollovers act on playback, which this session never starts, so they
     * are accepted and ignored as well.
     */
    override fun setIsRecording(isRecording: Boolean) = Unit

    override fun setMediaAdRules(mediaAdRules: PlaybackSession.MediaAdRules) = Unit

    override fun notifyRollover(rolloverNotification: RolloverNotification) = Unit

    override fun onClick(
        type: ClickType,
        data: String,
    ) = Unit

    override fun prepare(mediaParameters: PlaybackSession.MediaParameters) {
        // The warning is only logged; preparation still goes ahead in any state.
        if (playbackSessionState != PlaybackSessionState.Created) {
            logcat(LogPriority.WARN) { "$playbackSessionId calling prepare() on a session in the wrong state: $this" }
        }
        // Preparing is emitted synchronously, before the authorization call starts on
        // sessionScope.
        updatePlaybackSessionState(PlaybackSessionState.Preparing)
        sessionScope.launch {
            // Cancellation is rethrown rather than reported, so releasing the session during
            // preparation does not emit an Error state.
            runCancellableCatching {
                logcat { "$playbackSessionId preparing playback session" }
                transformWithAuthorizationData(mediaParameters.authorizationData, mediaParameters.positionType)
                // Prepared is emitted only after the transformation completes without throwing.
                updatePlaybackSessionState(PlaybackSessionState.Prepared)
            }.onFailure { throwable ->
                onException(throwable)
            }
        }
    }

    /**
     * Starting only authorizes; playWhenReady has no effect because there is no playback to begin.
     */
    override fun start(
        mediaParameters: PlaybackSession.MediaParameters,
        playWhenReady: Boolean,
    ) = prepare(mediaParameters)

    override fun subscribe(listener: PlaybackSessionListener) {
        listeners.add(listener)
    }

    override fun unsubscribe(listener: PlaybackSessionListener) {
        listeners.remove(listener)
    }

    override fun updateAuthorization(authorizationData: AuthorizationData) = Unit

    /**
     * A new stub is returned on every access.
     */
    override val audioControl: AudioControl
        get() = StubAudioControl()
    override val dataSource: PlaybackSessionDataSource
        get() = StubPlaybackSessionDataSource(playbackSessionState)

    override fun events(): Flow<PlaybackSessionEvent> = this.events

    override var loopVideo: Boolean
        get() = false
        set(value) { }

    override fun pause(cause: PlaybackPausedCause) = Unit

    override val playerVersion: String
        get() = "RustDMP 6.0.12-dmp ${PlaybackService.version()}"

    override fun release(cause: ReleaseCause) {
        // Cancelling first stops any in-flight authorization before listeners are cleared.
        sessionScope.cancel()
        listeners.clear()
        playbackSessionState = PlaybackSessionState.Released
    }

    override fun reportFatalError(throwable: Throwable) {
        onException(throwable, externalToDMP = true)
    }

    override fun resume(cause: PlaybackResumedCause) = Unit

    /**
     * Both scrubbing and seeking are always reported as blocked because there is no media position
     * to move.
     */
    override fun scrub(
        position: Long,
        pause: Boolean,
    ): ScrubResultInfo = ScrubResultInfo(SeekResult.Blocked, null)

    override fun seek(
        position: Long,
        cause: SeekCause,
        resume: Boolean,
    ): SeekResult = SeekResult.Blocked

    override fun setMediaPreferences(preferences: MediaPreferencesInfo) = Unit

    override fun setSessionActiveForAnalytics(isActive: Boolean) = Unit

    override fun updateTelemetryParameters(parameters: PlaybackSession.TelemetryParameters) = Unit

    private var playbackSessionState: PlaybackSessionState = PlaybackSessionState.Created

    override fun debugString(): String = "AuthOnlyPlaybackSession"

    private fun updatePlaybackSessionState(
        state: PlaybackSessionState,
        info: ErrorInfo? = null,
    ) {
        // Every change goes out as a PlaybackSessionStateChangedEvent, and info is non-null only
        // for errors coming from onException.
        playbackSessionState = state
        events.tryEmit(PlaybackSessionEvent.PlaybackSessionStateChangedEvent(state, info))
    }
}
