/*
 * Wraps a native playback session, reached through `session` and the `nativeHandle` number, behind
 * the PlaybackSession interface, and fans native callbacks and local state out through the shared
 * `events` flow to listeners, analytics delegates, heartbeat, open-measurement and
 * program-boundary checkers. `prepare` runs asynchronously in `sessionScope`. A transformer chosen
 * from the playback parameters produces the `transformation`, whose payload then drives live seek
 * rules, channel and airing subscriptions and analytics values. Failures are turned into a
 * PlaybackSessionStateChangedEvent by onException. A DRM license failure can tear down and
 * recreate the native session once, with a 720p cap kept in a companion flag that every instance
 * shares. Release runs under `serviceLock` and waits for a CleanupFinishedEvent before the scope
 * is cancelled.
 */
package com.evtetec.dmp.session

import android.app.Application
import android.net.Uri
import android.os.ConditionVariable
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import androidx.core.text.parseAsHtml
import androidx.media3.common.text.CueGroup
import com.evtetec.dmp.AudioControl
import com.evtetec.dmp.AuthorizationData
import com.evtetec.dmp.AuthorizationType
import com.evtetec.dmp.ClickType
import com.evtetec.dmp.MediaPreferencesInfo
import com.evtetec.dmp.PlaybackService
import com.evtetec.dmp.PlaybackServiceEvent
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionDataSource
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionListener
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.PositionType
import com.evtetec.dmp.ReleaseCause
import com.evtetec.dmp.ResolutionConstraint
import com.evtetec.dmp.RolloverNotification
import com.evtetec.dmp.ScrubResultInfo
import com.evtetec.dmp.SeekCause
import com.evtetec.dmp.SeekResult
import com.evtetec.dmp.internal.StubPlaybackSessionDataSource
import com.evtetec.dmp.internal.capabilities.util.DisplayResolutionEvaluator
import com.evtetec.dmp.internal.conviva.ConvivaDelegate
import com.evtetec.dmp.internal.conviva.ConvivaEvent
import com.evtetec.dmp.internal.conviva.ConvivaSessionData
import com.evtetec.dmp.internal.conviva.toMap
import com.evtetec.dmp.internal.eventedge.EventEdgeClient
import com.evtetec.dmp.internal.heartbeat.HeartbeatService
import com.evtetec.dmp.internal.network.NetworkTypeProvider
import com.evtetec.dmp.internal.om.OpenMeasurementController
import com.evtetec.dmp.internal.pcs.PcsResponse
import com.evtetec.dmp.internal.programboundary.LiveEventAiringUpdateChecker
import com.evtetec.dmp.internal.programboundary.PlaybackRightsParams
import com.evtetec.dmp.internal.programboundary.ProgramBoundaryRightsChecker
import com.evtetec.dmp.internal.programboundary.ProgramBoundarySeekChecker
import com.evtetec.dmp.internal.sdk.PlaybackRightsService
import com.evtetec.dmp.internal.sdk.alid
import com.evtetec.dmp.internal.sdk.channelId
import com.evtetec.dmp.internal.sdk.contentType
import com.evtetec.dmp.internal.sdk.hasDrm
import com.evtetec.dmp.internal.sdk.playbackInfoBlock
import com.evtetec.dmp.internal.sdk.programInfo
import com.evtetec.dmp.internal.sdk.toAuthorizationType
import com.evtetec.dmp.internal.simid.StubSIMIDProvider
import com.evtetec.dmp.internal.thumbnails.ThumbnailService
import com.evtetec.dmp.internal.util.Cause
import com.evtetec.dmp.internal.util.CauseCode
import com.evtetec.dmp.internal.util.ErrorType
import com.evtetec.dmp.internal.util.PlayerException
import com.evtetec.dmp.internal.util.getInfo
import com.evtetec.dmp.internal.utils.PlaybackSessionListeners
import com.evtetec.dmp.internal.utils.runCancellableCatching
import com.evtetec.dmp.rust.MediaXPlaybackSessionJniBridge
import com.evtetec.dmp.rust.toDmp
import com.evtetec.dmp.rust.toMediaX
import com.evtetec.dmp.service.EdgeFetchLicense
import com.evtetec.dmp.service.FetchDrmLicenseException
import com.evtetec.dmp.service.FetchLicense
import com.evtetec.dmp.service.MediaXPlaybackService
import com.evtetec.dmp.service.NativePlaybackService
import com.evtetec.dmp.service.StubFetchLicense
import com.evtetec.dmp.service.TestFetchLicense
import com.evtetec.dmp.service.getInfo
import com.evtetec.dmp.transformer.EdgeTransformer
import com.evtetec.dmp.transformer.ShieldTransformer
import com.evtetec.dmp.transformer.StandaloneTransformer
import com.evtetec.dmp.transformer.Transformation
import com.evtetec.dmp.transformer.TransformationParams
import com.evtetec.dmp.transformer.Transformer
import com.evtetec.dmp.trickplay.ThumbnailDownloadManager
import com.evtetec.dmp.trickplay.bif.BifBitmapManager
import com.evtetec.dmp.trickplay.bif.BifFactory
import com.evtetec.dxc.simid.SIMIDProvider
import com.jalnovo.sdk.advertising.AdvertisingIdProvider
import com.jalnovo.sdk.edge.EdgeSdk
import com.jalnovo.sdk.edge.response.error.EdgeError
import com.jalnovo.sdk.error.ErrorApi
import com.jalnovo.sdk.events.EventsSdk
import com.jalnovo.sdk.internal.media.MediaPayload
import com.jalnovo.sdk.internal.media.StreamingType
import com.jalnovo.sdk.media.MediaQuality
import com.jalnovo.sdk.media.PixelDimensions
import com.jalnovo.sdk.pqoe.models.PlaybackPausedCause
import com.jalnovo.sdk.pqoe.models.PlaybackResumedCause
import com.jalnovo.sdk.service.ServiceException
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logcat.LogPriority.ERROR
import logcat.LogPriority.INFO
import logcat.LogPriority.WARN
import logcat.logcat

/**
 * `nativeHandle` is a var because DRM recovery replaces it with a freshly created native session.
 * `sessionScope` defaults to a SupervisorJob, so one failing child coroutine does not cancel the
 * other collectors. The scope lives until `release` cancels it.
 */
internal class MediaXPlaybackSession(
    application: Application,
    private val mediaXPlaybackService: MediaXPlaybackService,
    val nativePlaybackService: NativePlaybackService,
    var nativeHandle: Long,
    activitySessionId: String,
    override val playbackSessionId: String,
    private val edgeSdk: EdgeSdk,
    private val errorApi: ErrorApi,
    advertisingIdProvider: AdvertisingIdProvider,
    eventsSdk: EventsSdk,
    private val creationParameters: PlaybackSession.CreationParameters,
    val mediaParameters: PlaybackSession.MediaParameters,
    val convivaSessionData: ConvivaSessionData? = null,
    pcsResponse: PcsResponse,
    private val edgeTransformer: EdgeTransformer,
    private val shieldTransformer: ShieldTransformer,
    private val serviceLock: ReentrantLock,
    private val networkTypeProvider: NetworkTypeProvider,
    private val standaloneTransformer: StandaloneTransformer = StandaloneTransformer(),
    val sessionScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
    private val nativePlaybackSession: NativePlaybackSession = NativePlaybackSession(),
    private val pqmConfiguration: PlaybackServiceEvent.PqmConfigurationEvent? = null,
) : PlaybackSession {

    /**
     * replay = 1 hands each new collector the latest event at once. With 63 extra slots and
     * DROP_OLDEST, tryEmit never suspends or fails: once 64 events are pending, the oldest is
     * discarded instead.
     */
    val events = MutableSharedFlow<PlaybackSessionEvent>(
        replay = 1,
        extraBufferCapacity = 63,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * The `session` and `dataSource` getters read this to decide whether to hand out released
     * implementations. Within this class it is written by onException, release and
     * recoverFromDrmError.
     */
    var state: PlaybackSessionState = PlaybackSessionState.Created
    /**
     * Without replay, only collectors that are already subscribed receive an event. The 64-slot
     * buffer with DROP_OLDEST keeps tryEmit non-suspending for slow collectors.
     */
    val convivaEventFlow = MutableSharedFlow<ConvivaEvent>(
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Stays null until transformWithAuthorizationData succeeds. While it is null, seek and scrub
     * treat the stream as not live, and start falls back to PositionType.Start.
     */
    var transformation: Transformation? = null

    /**
     * Incremented in recoverFromDrmError and compared with DRM_RETRY_LIMIT (1). So after one
     * recreation, the next license failure ends in an error state.
     */
    var drmRetryCount = 0
    var passedDrmChallenge = false

    /**
     * Captured by prepare and start so that recoverFromDrmError can restart from the original
     * position while the session has not yet got past preparing.
     */
    private var positionType: PositionType? = null
    private var authorizationData: AuthorizationData? = null
    /**
     * The setter detaches the callback from the previous holder before attaching it to the new
     * one. That way, only the current holder's surface lifecycle reaches the native session, and
     * assigning null simply detaches.
     */
    private var _surfaceHolder: SurfaceHolder? = null
        set(value) {
            field?.removeCallback(surfaceHolderCallback)
            value?.addCallback(surfaceHolderCallback)
            field = value
        }
    /**
     * Derived from the authorization data in transformWithAuthorizationData and read lazily by
     * each dataSource instance.
     */
    private var authorizationType: AuthorizationType? = null

    /**
     * The delegate reads `state` and `pcsResponse` through lambdas, so it always sees current
     * values rather than the ones present at construction. release clears it.
     */
    private val delegates: List<ConvivaDelegate> = listOf(
        ConvivaDelegate(
            context = application,
            events = events,
            convivaEventFlow = convivaEventFlow,
            scope = sessionScope,
            playbackSessionId = playbackSessionId,
            convivaSessionData = convivaSessionData,
            playbackSessionStateProvider = { state },
            pcsResponseProvider = { pcsResponse },
            networkTypeProvider = networkTypeProvider,
            pqmConfiguration = pqmConfiguration
        )
    )

    /**
     * Emits on the same `events` flow. Its volume is read on demand by the open-measurement
     * controller below.
     */
    val audioController = MediaXAudioControl(events)

    /**
     * getVolume is a lambda, so the volume is read at the moment the controller asks, not captured
     * once at construction.
     */
    private val omController = OpenMeasurementController(
        scope = sessionScope,
        application = application,
        enabled = creationParameters.openMeasurementEnabled,
        events = events,
        getVolume = { audioController.volume },
    )

    /**
     * The cache directory is supplied through a lambda, so it is only resolved when the service
     * needs it.
     */
    val thumbnailService = ThumbnailService(
        edgeSdk,
        { application.cacheDir }
    )

    /**
     * This single instance is handed both to the download manager and to every dataSource that is
     * returned, so both work on the same set of bitmaps.
     */
    private val bifBitmapManager: BifBitmapManager = BifBitmapManager()
    val thumbnailDownloadManager = ThumbnailDownloadManager(
        bifBitmapManager = bifBitmapManager,
        bifFactory = BifFactory(),
        scope = sessionScope
    )

    /**
     * Holds the listeners added through subscribe. The JNI bridge forwards native callbacks to
     * them, and release clears them.
     */
    private val listeners = PlaybackSessionListeners(sessionScope, events)

    /**
     * Subscribed in init with the first handle, and subscribed again with the new handle after DRM
     * recovery.
     */
    private val jniSessionListener = MediaXPlaybackSessionJniBridge(listeners)

    /**
     * Each callback goes through `session`. After release, that resolves to the released
     * implementation, or throws if shouldThrowOnReleasedSessionAccess is set.
     */
    private val surfaceHolderCallback = object : SurfaceHolder.Callback {
        override fun surfaceCreated(holder: SurfaceHolder) {
            logcat { "$playbackSessionId surface created" }
            session.onSurfaceCreated(holder.surface)
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            logcat { "$playbackSessionId surface changed" }
            session.onSurfaceChanged(format, width, height)
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            logcat { "$playbackSessionId surface destroyed" }
            session.onSurfaceDestroyed(holder.surface)
        }
    }

    /**
     * Shared by both program-boundary checkers and by the channel and airing subscriptions made in
     * transformWithAuthorizationData. It is the first collaborator release shuts down.
     */
    private val eventEdgeClient = EventEdgeClient(sessionScope, eventsSdk)
    /**
     * The checker receives `this` and the `events` flow, so it can read session data and emit
     * events itself. Its rights parameters are fixed here from the construction-time media
     * parameters.
     */
    private val programBoundaryRightsChecker = ProgramBoundaryRightsChecker(
        scope = sessionScope,
        playbackRightsService = PlaybackRightsService(edgeSdk),
        playbackRightsParams = PlaybackRightsParams(
            playbackId = mediaParameters.playbackParameters.mediaDescriptor?.locator?.id ?: "",
            playbackSessionId = playbackSessionId,
            advertisingIdProvider = advertisingIdProvider,
            privacyOptOut = mediaParameters.playbackParameters.mediaDescriptor?.devicePrivacyOptOut,
            tcString = mediaParameters.playbackParameters.mediaDescriptor?.tcString,
            additionalConsent = mediaParameters.playbackParameters.mediaDescriptor?.additionalConsent,
            gamParameters = mediaParameters.adParameters?.gamParameters,
            ageBand = mediaParameters.adParameters?.ageBand
        ),
        eventEdgeClient = eventEdgeClient,
        playbackSession = this,
        events = events
    )

    /**
     * Consulted only when the payload's streaming type is LIVE, by both seekWhenLive and scrub.
     */
    private val programBoundarySeekChecker = ProgramBoundarySeekChecker(playbackSession = this)

    private val liveEventAiringUpdateChecker = LiveEventAiringUpdateChecker(
        scope = sessionScope,
        eventEdgeClient = eventEdgeClient,
        playbackSession = this,
        events = events
    )

    /**
     * The playback info block is read lazily from the current transformation, so heartbeats sent
     * before preparation see null.
     */
    private val heartbeatService = HeartbeatService(
        events = events,
        eventEdge = eventsSdk,
        scope = sessionScope,
        activitySessionId = activitySessionId,
        playbackSessionId = playbackSessionId,
        playbackInfoBlock = { transformation?.payload?.playbackInfoBlock() }
    )

    /**
     * The order matters. The analytics start event is emitted first, then the native session is
     * subscribed so its callbacks reach listeners, and only then are the collectors launched.
     * Those collectors are dispatched later on Dispatchers.Default; the replay slot on `events`
     * still gives them the latest event.
     */
    init {
        convivaEventFlow.tryEmit(ConvivaEvent.StartConvivaSession)
        session.subscribe(nativeHandle, jniSessionListener)
        logcat { "$playbackSessionId new playback session instance" }
        // The display resolution is worked out inside the scope, off the thread that is
        // constructing the session.
        sessionScope.launch {
            convivaEventFlow.tryEmit(
                ConvivaEvent.UpdateValues(
                    mapOf("screenResolution" to DisplayResolutionEvaluator.getDeviceDisplayResolution(application))
                )
            )
        }
        sessionScope.launch {
            events.filterIsInstance<PlaybackSessionEvent.PlaybackSessionStateChangedEvent>()
                .collect(PlaybackStateCollector(this@MediaXPlaybackSession, this))
        }
        // distinctUntilChanged drops a Prepared event that equals the one just before it, so
        // ThumbnailSpecsCollector runs once per distinct Prepared event.
        sessionScope.launch {
            events.filterIsInstance<PlaybackSessionEvent.PlaybackSessionStateChangedEvent>()
                .filter { it.newState == PlaybackSessionState.Prepared }
                .distinctUntilChanged()
                .collect(ThumbnailSpecsCollector(this@MediaXPlaybackSession))
        }
        collectPlaybackServiceEvents()
    }

    override val simidProvider: SIMIDProvider = StubSIMIDProvider()

    /**
     * Collection lasts as long as sessionScope. Cancelling the scope in release stops it.
     */
    private fun collectPlaybackServiceEvents() {
        sessionScope.launch {
            mediaXPlaybackService.events().collect(PlaybackServiceEventCollector(this@MediaXPlaybackSession, this))
        }
    }

    override fun debugString(): String = playerVersion

    override fun events(): Flow<PlaybackSessionEvent> = events

    override val audioControl: AudioControl
        get() = audioController

    override var loopVideo: Boolean
        get() = false
        set(value) {}

    /**
     * Combines a fixed prefix with the version reported by PlaybackService at call time.
     * debugString returns the same text.
     */
    override val playerVersion: String
        get() = "RustDMP 6.0.12-dmp ${PlaybackService.version()}"

    /**
     * Before release, this always returns the single NativePlaybackSession. After release, each
     * access either throws IllegalStateException through error() or returns a new
     * ReleasedJniPlaybackSession.
     */
    val session: JniPlaybackSession
        get() {
            if (state != PlaybackSessionState.Released) return nativePlaybackSession
            // After release, access either fails or goes to a session that does nothing
            if (mediaParameters.playbackParameters.shouldThrowOnReleasedSessionAccess) {
                error("Session has been released")
            }
            return ReleasedJniPlaybackSession()
        }

    /**
     * A new data source is built on every access. Programs come from both checkers combined. If
     * that list is empty, the payload's programInfo is used as a single entry; if that is null
     * too, the list is empty. For example, with both checkers empty and a payload program P, the
     * result is listOf(P).
     */
    override val dataSource: PlaybackSessionDataSource
        get() = if (state == PlaybackSessionState.Released) {
            StubPlaybackSessionDataSource(PlaybackSessionState.Released)
        } else {
            MediaXPlaybackSessionDataSource(
                nativeHandle,
                bifBitmapManager,
                { timeline ->
                    (programBoundaryRightsChecker.getPrograms(timeline) + liveEventAiringUpdateChecker.getPrograms(timeline))
                        .takeIf { it.isNotEmpty() }
                        ?: transformation?.payload?.programInfo(timeline)?.let { listOf(it) }
                        ?: emptyList()
                },
                { authorizationType },
                { state },
            )
        }

    /**
     * Without a media descriptor and without a shield URL, a TestFetchLicense is used only when
     * both licenseUrl and token are present; if either is missing, a StubFetchLicense is used. In
     * every other case, Edge fetches the license, with the endpoint key defaulting to "vod".
     */
    fun PlaybackSession.PlaybackParameters.fetchLicense(): FetchLicense {
        // Without a media descriptor or shield url only a directly given license url can be used
        if (mediaDescriptor == null && shieldUrl == null) {
            if (licenseUrl != null && token != null) {
                return TestFetchLicense(licenseUrl!!, token!!)
            }
            return StubFetchLicense()
        }
        return EdgeFetchLicense(edgeSdk, drmLicenseEndpointKey ?: "vod", playbackRightsContext, token)
    }

    /**
     * Newlines are turned into <br /> before the HTML is parsed, because HTML parsing collapses
     * raw newlines. For example, "Hi\nThere" becomes "Hi<br />There" and is parsed into a Spanned
     * that keeps the line break. The presentation time is carried over unchanged.
     */
    fun CueGroup.replaceNewlineWithHtmlBreak(): CueGroup =
        CueGroup(
            cues.map { cue ->
                cue.buildUpon()
                    .setText(cue.text.toString().replace("\n", "<br />").parseAsHtml())
                    .build()
            },
            presentationTimeUs,
        )

    /**
     * A null holder is ignored, so the previous holder keeps its callback and the native session
     * keeps its surface. Assigning a non-null holder first moves the lifecycle callback to it,
     * then hands its current surface to the native session.
     */
    override fun setSurfaceHolder(surfaceHolder: SurfaceHolder?) {
        if (surfaceHolder == null) {
            logcat(WARN) { "$playbackSessionId setting surface to null is not supported currently" }
            return
        }
        this._surfaceHolder = surfaceHolder
        session.setSurface(surfaceHolder.surface)
    }

    /**
     * A null view produces a null holder, which setSurfaceHolder ignores.
     */
    override fun setSurfaceView(surfaceView: SurfaceView?) {
        setSurfaceHolder(surfaceView?.holder)
    }

    override fun setRootViewGroup(rootViewGroup: ViewGroup?) {
        omController.setRootViewGroup(rootViewGroup)
    }

    override fun pause(cause: PlaybackPausedCause) {
        session.pause(nativeHandle)
    }

    override fun resume(cause: PlaybackResumedCause) {
        session.resume(nativeHandle)
    }

    /**
     * The analytics update parameters are flattened into a map and merged by the delegate.
     */
    override fun updateTelemetryParameters(parameters: PlaybackSession.TelemetryParameters) {
        convivaEventFlow.tryEmit(ConvivaEvent.UpdateValues(parameters.convivaUpdateParameters.toMap()))
    }

    /**
     * Forwards the ending and starting avail ids, in that order, to the native session.
     */
    override fun notifyRollover(rolloverNotification: RolloverNotification) {
        session.notifyRollover(
            nativeHandle,
            rolloverNotification.endingAvailId,
            rolloverNotification.startingAvailId,
        )
    }

    override fun setSessionActiveForAnalytics(isActive: Boolean) = Unit

    /**
     * Goes only to the `events` flow, so listeners and delegates see it; the native session is not
     * told.
     */
    override fun setIsRecording(isRecording: Boolean) {
        events.tryEmit(PlaybackSessionEvent.RecordingChangedEvent(isRecording = isRecording))
    }

    override fun setMediaAdRules(mediaAdRules: PlaybackSession.MediaAdRules) {
        events.tryEmit(PlaybackSessionEvent.MediaAdRulesChangedEvent(mediaAdRules = mediaAdRules))
    }

    /**
     * Preferences go to the native session first, then two analytics updates follow. The subtitle
     * language is reported as "none" when the timed-text rendition has no name.
     */
    override fun setMediaPreferences(preferences: MediaPreferencesInfo) {
        logcat(INFO) { "setMediaPreferences audio:${preferences.audio} text:${preferences.timedText}" }
        session.setMediaPreferences(nativeHandle, preferences.toMediaX())
        convivaEventFlow.tryEmit(ConvivaEvent.UpdateBandwidthConstraint(preferences.bandwidthLimit))
        convivaEventFlow.tryEmit(ConvivaEvent.UpdateValues(mapOf("subtitleLanguage" to (preferences.timedText.renditionName ?: "none"))))
    }

    /**
     * Live streams go through seekWhenLive. Any other stream, including one with no transformation
     * yet, is clamped by getSafeSeekPosition. Analytics receives the requested position rather
     * than the clamped one. For example, a seek to 598000 ms on a 600000 ms video reports 598000,
     * even though the native seek goes to 595000.
     */
    override fun seek(position: Long, cause: SeekCause, resume: Boolean): SeekResult {
        val streamingType = transformation?.payload?.stream?.streamingType
        val result =
            if (streamingType == StreamingType.LIVE) {
                seekWhenLive(cause, position, resume)
            } else {
                session.seek(nativeHandle, getSafeSeekPosition(position), cause.toMediaX(), resume).toDmp()
            }
        convivaEventFlow.tryEmit(ConvivaEvent.OnSeekStarted(position, result))
        return result
    }

    /**
     * The timeline is read once and given to the checker as a snapshot. A blocked live scrub never
     * reaches the native scrub; it only pauses when `pause` is true, and returns Blocked with no
     * further info. Non-live streams skip the checker entirely.
     */
    override fun scrub(position: Long, pause: Boolean): ScrubResultInfo {
        val timeline = dataSource.timeline
        val streamingType = transformation?.payload?.stream?.streamingType
        val result = if (streamingType == StreamingType.LIVE && !programBoundarySeekChecker.canSeek(timeline, position)) {
            logcat { "scrub blocked position=$position pause=$pause" }
            if (pause) {
                session.pause(nativeHandle)
            }
            ScrubResultInfo(SeekResult.Blocked, null)
        } else {
            session.scrub(nativeHandle, position, pause).toDmp()
        }
        convivaEventFlow.tryEmit(ConvivaEvent.OnSeekStarted(position, result.expectedSeekResult))
        return result
    }

    override fun onClick(type: ClickType, data: String) {
        session.onClick(nativeHandle, type.toMediaX(), data)
    }

    /**
     * The authorization and position are stored before anything else, so DRM recovery can use them
     * even if preparation fails. A wrong state is only logged, not rejected. An EdgeError also
     * flags the authorization data to analytics before the error state is emitted.
     */
    override fun prepare(mediaParameters: PlaybackSession.MediaParameters) {
        this.authorizationData = mediaParameters.authorizationData
        this.positionType = mediaParameters.positionType
        if (state != PlaybackSessionState.Created) {
            logcat(WARN) { "$playbackSessionId calling prepare() on a session in the wrong state: $this" }
        }
        sessionScope.launch {
            runCancellableCatching {
                preparePlaybackSession(
                    scope = this,
                    session = this@MediaXPlaybackSession,
                    mediaParameters = mediaParameters
                )
            }
            .onFailure {
                if (it is EdgeError) {
                    convivaEventFlow.tryEmit(ConvivaEvent.UpdateAuthZData(true, mediaParameters.authorizationData))
                }
                onException(it)
            }
        }
    }

    /**
     * The native start uses the transformation's position type, not the one passed in, and falls
     * back to Start when no transformation exists yet. Any exception from the native call is
     * routed to onException.
     */
    override fun start(mediaParameters: PlaybackSession.MediaParameters, playWhenReady: Boolean) {
        this.authorizationData = mediaParameters.authorizationData
        this.positionType = mediaParameters.positionType
        if (state != PlaybackSessionState.Prepared) {
            logcat(WARN) { "$playbackSessionId calling start() on a session in the wrong state: $this" }
        }
        // TODO pass playWhenReady to session
        mediaParameters.convivaMediaParameters
            ?.let { convivaState -> convivaSessionData?.addConvivaMediaParameters(convivaState) }
        sessionScope.launch {
            runCatching {
                logcat { "$playbackSessionId starting playback session" }
                session.start(nativeHandle, (transformation?.positionType ?: PositionType.Start).toMediaX())
            }.onFailure(::onException)
        }
    }

    /**
     * Marks the error as external, so a throwable of an unmapped type is reported as EXTERNAL_EXP
     * rather than GEN_PLAYBACK_ERR.
     */
    override fun reportFatalError(throwable: Throwable) = onException(throwable, true)

    override fun subscribe(listener: PlaybackSessionListener) {
        listeners.add(listener)
    }

    override fun unsubscribe(listener: PlaybackSessionListener) {
        listeners.remove(listener)
    }

    /**
     * A Complete or Error state only produces a warning; the new authorization is forwarded to the
     * rights checker regardless.
     */
    override fun updateAuthorization(authorizationData: AuthorizationData) {
        if (state == PlaybackSessionState.Complete || state == PlaybackSessionState.Error) {
            logcat(WARN) { "$playbackSessionId calling updateAuthorization() on the wrong state: $state" }
        }

        logcat { "$playbackSessionId updating authorization" }
        programBoundaryRightsChecker.updateAuthorization(authorizationData)
    }

    /**
     * ShutdownInitiated is emitted outside the lock, so analytics see it even when the session was
     * already released. The native teardown runs before the scope is cancelled, because it waits
     * on a coroutine in that scope. The state becomes Released only at the very end, so the
     * setSurface(null) call still reaches the real native session.
     */
    override fun release(cause: ReleaseCause) {
        convivaEventFlow.tryEmit(ConvivaEvent.ShutdownInitiated)

        // The `return` inside withLock leaves release entirely, and withLock still unlocks on the
        // way out.
        serviceLock.withLock {
            if (state == PlaybackSessionState.Released) {
                logcat { "$playbackSessionId playback session already released" }
                return
            }

            logcat(INFO) { "$playbackSessionId playback session is released due to $cause" }
            eventEdgeClient.release()
            heartbeatService.release()
            omController.release()

            releaseNativeSession()
            session.setSurface(null)
            _surfaceHolder = null
            delegates.forEach { it.clear() }

            // After this point, no collectors or launched jobs of this session run, including the
            // delegates and the service event collection.
            sessionScope.cancel()
            listeners.clear()

            mediaXPlaybackService.releasePlaybackSession(this@MediaXPlaybackSession)

            state = PlaybackSessionState.Released
            logcat { "$playbackSessionId finished release" }
        }
    }

    /**
     * serviceLock is reentrant, so this can be called from release, which already holds it, as
     * well as from DRM recovery.
     */
    private fun releaseNativeSession() {
        serviceLock.withLock {
            if (state == PlaybackSessionState.Released) {
                logcat { "$playbackSessionId playback session already released" }
                return
            }
            val isFinishingLatch = ConditionVariable()
            // UNDISPATCHED runs the coroutine up to its suspension in first() before launch
            // returns. The collector is therefore subscribed before release is requested, and a
            // CleanupFinishedEvent emitted during the native release is not missed.
            sessionScope.launch(start = CoroutineStart.UNDISPATCHED) {
                events()
                    .filterIsInstance<PlaybackSessionEvent.CleanupFinishedEvent>()
                    .first()
                isFinishingLatch.open()
            }
            logcat { "$playbackSessionId waiting for player to finish clean up" }
            val startTime = System.currentTimeMillis()
            // Release is requested with the player paused; the latch opens only when a
            // CleanupFinishedEvent arrives on events, and block() has no timeout, so a
            // missing released event would hang this thread while serviceLock is held.
            session.pause(nativeHandle)
            session.release(nativeHandle, ReleaseCause.Player.toMediaX())
            isFinishingLatch.block()
            val totalTime = System.currentTimeMillis() - startTime
            logcat { "$playbackSessionId player clean up took $totalTime ms" }
        }
    }

    /**
     * EdgeError, ServiceException and FetchDrmLicenseException each provide their own error info.
     * Any other throwable becomes a PlayerException with an UNKNOWN cause and the throwable's
     * toString as detail.
     */
    private fun onException(throwable: Throwable, externalToDMP: Boolean = false) {
        val error =
            when (throwable) {
                is EdgeError -> throwable.getInfo()
                is ServiceException -> throwable.getInfo(errorApi)
                is FetchDrmLicenseException -> throwable.getInfo()
                else ->
                    PlayerException(
                        type = if (externalToDMP) ErrorType.EXTERNAL_EXP else ErrorType.GEN_PLAYBACK_ERR,
                        code =
                            CauseCode(
                                cause = Cause.UNKNOWN,
                            ),
                        detail = throwable.toString(),
                        throwable = throwable,
                    ).info
            }

        // A NOT_ENTITLED error returns the session to Created so that it can be started again
        state = if (error.cause == "NOT_ENTITLED") PlaybackSessionState.Created else PlaybackSessionState.Error

        // The event carries both the new state and the error info, so listeners can tell a
        // NOT_ENTITLED return to Created apart from a normal creation.
        events.tryEmit(PlaybackSessionEvent.PlaybackSessionStateChangedEvent(state, error))
        logcat(ERROR) { "$playbackSessionId emit PlaybackSessionStateChangedEvent with state:$state error: $error" }
    }

    /**
     * Decides between failing and recreating the session. For example, a first
     * SECURITY_LEVEL_INSUFFICIENT failure without a 720p cap sets the shared flag and recreates
     * the session. A second failure finds drmRetryCount 1, which is at least the limit of 1, so it
     * reports licenseFailure and ends in an error state.
     */
    fun onDrmLicenseFailure(throwable: Throwable) {
        val isSecurityLevelInsufficientDevice = (throwable as? FetchDrmLicenseException)?.getInfo()?.cause == "SECURITY_LEVEL_INSUFFICIENT"
        if (isSecurityLevelInsufficientDevice) {
            // The flag lives in the companion object, so it also affects every later session
            // created in this process.
            SECURITY_LEVEL_INSUFFICIENT_DEVICE = true
        }
        // Only retry 1 time
        when {
            // The retry limit is checked first, so once the count is used up, no other branch can
            // trigger another recreation.
            drmRetryCount >= DRM_RETRY_LIMIT -> {
                logcat(ERROR) { "$playbackSessionId DRM challenge failed to fetch after $DRM_RETRY_LIMIT retries, will not retry anymore ${throwable.stackTraceToString()}" }
                nativePlaybackService.licenseFailure()
                onException(throwable)
            }
            // If resolution is already capped at 720p, recreating with the same cap cannot help,
            // so the failure is final.
            isSecurityLevelInsufficientDevice && mediaParameters.isMaxResolutionCappedTo720p() -> {
                logcat(ERROR) { "$playbackSessionId DRM challenge failed to fetch because security level is insufficient and max resolution is already capped to 720p ${throwable.stackTraceToString()}" }
                nativePlaybackService.licenseFailure()
                onException(throwable)
            }
            isSecurityLevelInsufficientDevice -> {
                logcat(ERROR) { "$playbackSessionId DRM challenge failed to fetch because security level is insufficient, will try to cap max resolution to 720p ${throwable.stackTraceToString()}" }
                recoverFromDrmError(throwable)
            }
            else -> {
                logcat(ERROR) { "$playbackSessionId DRM challenge failed to fetch for unknown reason, will try to cap max resolution to 720p ${throwable.stackTraceToString()}" }
                recoverFromDrmError(throwable)
            }
        }
    }

    /**
     * A session already released is left alone. Otherwise, the native session is rebuilt with the
     * same creation and media parameters and then prepared again.
     */
    private fun recoverFromDrmError(throwable: Throwable) {
        if (state == PlaybackSessionState.Released) {
            logcat { "$playbackSessionId released, not recovering from DRM error" }
            return
        }

        nativePlaybackService.licenseFailure()

        val authData = authorizationData
        // Before playback has moved past preparing, the original position type is reused.
        // Afterwards, the current playhead is used, so a playhead at 125000 ms restarts at
        // Position(125000).
        val position =
            if (state == PlaybackSessionState.Created || state == PlaybackSessionState.Preparing) {
                logcat { "$playbackSessionId recovering from DRM error, using original position type: $positionType" }
                positionType
            } else {
                logcat { "$playbackSessionId recovering from DRM error, using playhead position as position type" }
                PositionType.Position(dataSource.timeline.playheadPosition)
            }
        if (authData == null || position == null) {
            logcat(ERROR) { "$playbackSessionId unable to recover from DRM error, authorizationData or positionType is null" }
            onException(throwable)
            return
        }

        // The count is raised before the teardown, so a failure during the new preparation is
        // weighed against the limit.
        drmRetryCount++
        releaseNativeSession()
        // The old handle has been fully released by now. The bridge is subscribed again so that
        // callbacks from the new handle reach the same listeners.
        nativeHandle = mediaXPlaybackService.nativeCreatePlaybackSession(creationParameters, mediaParameters)
        session.subscribe(nativeHandle, jniSessionListener)
        // Resetting to Created keeps prepare's state check quiet and makes `session` return the
        // native session again.
        state = PlaybackSessionState.Created
        this.prepare(mediaParameters)
    }

    /**
     * Keeps non-live seeks at least 5000 ms before the end. For example, with a duration of 600000
     * ms, 598000 becomes 595000 and 300000 is left unchanged. When the duration is unknown, the
     * position passes through as given.
     */
    private fun getSafeSeekPosition(position: Long): Long =
        dataSource.timeline.duration?.let { duration ->
            val videoEndWithDmpTolerance = duration - MAX_VIDEO_END_AS_WELL_AS_PLAYER_TOLERANCE_THRESHOLD_MS
            if (position > videoEndWithDmpTolerance) {
                logcat {
                    "attempted to seek too close to video end threshold " +
                        "(${MAX_VIDEO_END_AS_WELL_AS_PLAYER_TOLERANCE_THRESHOLD_MS.milliseconds.inWholeSeconds}s), " +
                        "seek bounced back to: $videoEndWithDmpTolerance"
                }
                videoEndWithDmpTolerance
            } else {
                position
            }
        } ?: position

    /**
     * A shield URL takes priority over a media descriptor, which takes priority over a playlist.
     * With none of the three, an IllegalStateException is thrown.
     */
    private fun transformer(parameters: PlaybackSession.MediaParameters): Transformer =
        when {
            parameters.playbackParameters.shieldUrl != null -> shieldTransformer
            parameters.playbackParameters.mediaDescriptor != null -> edgeTransformer
            parameters.playbackParameters.playlist != null -> standaloneTransformer
            else -> error("Unable to determine correct Transformer")
        }

    /**
     * The authorization type is stored before the transform call, so dataSource reflects it even
     * if the transform throws. The return value is the transformation's position type, which can
     * differ from the one passed in.
     */
    suspend fun transformWithAuthorizationData(
        authorizationData: AuthorizationData,
        positionType: PositionType,
    ): PositionType {
        val hasTveAuth = authorizationData.isTve
        authorizationType = authorizationData.toAuthorizationType()
        logcat { "$playbackSessionId making PBO call, hasTveAuth: $hasTveAuth authTokenType: ${authorizationData.source}" }
        // When the shared insufficient-security flag is set, the transform request is capped at
        // 1280x720 and regular media quality. The analytics resolution constraint below is
        // reported only in that case.
        val transformation =
            transformer(mediaParameters).transform(
                TransformationParams(
                    mediaParameters = mediaParameters,
                    authorizationData = authorizationData,
                    positionType = positionType,
                    overrideMaxResolution = if (SECURITY_LEVEL_INSUFFICIENT_DEVICE) PixelDimensions.res1280x720 else null,
                    overrideMediaQuality = if (SECURITY_LEVEL_INSUFFICIENT_DEVICE) MediaQuality.regular else null,
                )
            )
        if (SECURITY_LEVEL_INSUFFICIENT_DEVICE) {
            convivaEventFlow.tryEmit(ConvivaEvent.UpdateResolutionConstraint(ResolutionConstraint.DRM, 720))
        }
        this.transformation = transformation

        // The rights checker learns whether this session uses TVE authorization only after a
        // transform has succeeded.
        programBoundaryRightsChecker.tveAuth = hasTveAuth

        val contentType = transformation.payload?.contentType()
        val channelId = transformation.payload?.channelId()
        val alid = transformation.payload?.alid()
        // Channel updates are subscribed only for LINEAR content with a channel id. Airing updates
        // are subscribed only for EVENT content with an alid.
        if (channelId != null && contentType == PlaybackSession.StreamType.LINEAR) {
            logcat { "$playbackSessionId subscribing to channel update events from EventsSdk: $channelId" }
            eventEdgeClient.subscribeToChannelUpdate(channelId)
        }

        if (alid != null && contentType == PlaybackSession.StreamType.EVENT) {
            logcat { "$playbackSessionId subscribing to airing update events from EventsSdk: $alid" }
            eventEdgeClient.subscribeToAiringUpdate(alid)
        }

        // Only a playlist-based request reports a stream URI to analytics here.
        transformation.mediaParameters.playbackParameters.playlist?.let {
            convivaEventFlow.tryEmit(ConvivaEvent.OnStreamUri(streamUri = Uri.parse(it)))
        }

        transformation.payload?.let { payload -> updateConvivaValues(payload) }

        return transformation.positionType
    }

    private fun updateConvivaValues(mediaPayload: MediaPayload) {
        // The tracking value is treated as empty when absent; userid is renamed to accountId, and
        // dasAdSessionId is dropped.
        val convivaPayload = mediaPayload.tracking["conviva"] ?: emptyMap()

        // If drm is false, update drm protection type to "Unencrypted" within ConvivaSessionData
        transformation?.payload?.let { payload -> if (!payload.hasDrm()) convivaSessionData?.drmProtectionType = "Unencrypted" }

        // Entries are copied first, then userid is re-added as accountId and the originals are
        // removed. For example, {userid=u1, dasAdSessionId=x, a=1} with no insertion becomes {a=1,
        // accountId=u1, insertionType=NONE}.
        val updatedConvivaPayload = mutableMapOf<String, Any>().apply {
            putAll(convivaPayload)
            convivaPayload["userid"]?.let { put("accountId", it) }
            remove("userid")
            remove("dasAdSessionId")
            put("insertionType", mediaPayload.stream.insertion?.mode?.toString() ?: "NONE")
        }

        // preloaded=false is appended to every update. The ad session id travels separately, taken
        // from the stream insertion rather than from the tracking map.
        convivaEventFlow.tryEmit(
            ConvivaEvent.UpdateDataWithPboValues(
                newValues = updatedConvivaPayload + mapOf(Pair("preloaded", false)),
                dasAdSessionId = mediaPayload.stream.insertion?.adSession?.id
            )
        )
    }

    /**
     * GoToLive goes straight to the native seek with the raw position, skipping the boundary
     * adjustment and check. Live seeks are never clamped by getSafeSeekPosition.
     */
    private fun seekWhenLive(
        cause: SeekCause,
        position: Long,
        resume: Boolean,
    ): SeekResult {
        val rawTimeline = dataSource.timeline
        if (cause == SeekCause.GoToLive) {
            return session.seek(
                nativeHandle,
                position,
                cause.toMediaX(),
                resume,
            ).toDmp()
        }

        // The checker first adjusts the position for the cause and the timeline, and the adjusted
        // value is then checked. A blocked seek never reaches the native session, but playback
        // still resumes if `resume` was requested.
        val updatedPosition = programBoundarySeekChecker.calculatePosition(cause, rawTimeline, position)
        return if (programBoundarySeekChecker.canSeek(
                timeline = rawTimeline,
                to = updatedPosition,
            )
        ) {
            session.seek(
                nativeHandle,
                updatedPosition,
                cause.toMediaX(),
                resume,
            ).toDmp()
        } else {
            logcat { "seek blocked position=$updatedPosition cause=$cause resume=$resume" }
            if (resume) {
                session.resume(nativeHandle)
            }
            SeekResult.Blocked
        }
    }

    private companion object {
        /**
         * 5000 ms, which the log in getSafeSeekPosition shows as 5 s.
         */
        private const val MAX_VIDEO_END_AS_WELL_AS_PLAYER_TOLERANCE_THRESHOLD_MS = 5000L
        const val DRM_RETRY_LIMIT = 1
        /**
         * Shared by all instances. This class only ever sets it to true, so once set it caps
         * resolution for every later transform in the process.
         */
        var SECURITY_LEVEL_INSUFFICIENT_DEVICE = false
    }
}
