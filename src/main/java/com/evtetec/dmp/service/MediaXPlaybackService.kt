/*
 * Provides the playback service that, once initialized, fetches a PCS response, starts a native
 * playback engine through a JNI bridge and a worker thread, and hands out playback sessions one at
 * a time. A companion-level lock and weak references to the current service and session keep at
 * most one registered service and one registered session per process. Creating a session releases
 * the registered one first, and a session clears its slot through releasePlaybackSession. Native
 * callbacks reach subscribers through the listener registry and the shared events flow, which this
 * class also collects to track its own state and the latest PQM configuration. The expected order
 * is initialize, then createPlaybackSession, then release.
 */
package com.evtetec.dmp.service

import android.app.Application
import android.content.Context
import android.media.AudioManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.conviva.sdk.ConvivaAnalytics
import com.evtetec.dmp.PlaybackService
import com.evtetec.dmp.PlaybackServiceDataSource
import com.evtetec.dmp.PlaybackServiceEvent
import com.evtetec.dmp.PlaybackServiceListener
import com.evtetec.dmp.PlaybackServiceState
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.ReleaseCause
import com.evtetec.dmp.download.DownloadSession
import com.evtetec.dmp.internal.AudioBecomingNoisyEventListener
import com.evtetec.dmp.internal.AudioFocusManager
import com.evtetec.dmp.internal.HdmiBroadcastEventListener
import com.evtetec.dmp.internal.MediaCapabilitiesEventDelegate
import com.evtetec.dmp.internal.StubPlaybackSession
import com.evtetec.dmp.internal.capabilities.MediaCapabilitiesInfoProvider
import com.evtetec.dmp.internal.conviva.ConvivaAppLifecycleListener
import com.evtetec.dmp.internal.conviva.ConvivaSessionData
import com.evtetec.dmp.internal.lifecycle.BroadcastReceiverRegistrar
import com.evtetec.dmp.internal.logcat.initializeLogcat
import com.evtetec.dmp.internal.network.NetworkTypeProvider
import com.evtetec.dmp.internal.pcs.FetchPcs
import com.evtetec.dmp.internal.pcs.PcsResponse
import com.evtetec.dmp.internal.sdk.EdgeService
import com.evtetec.dmp.internal.shield.ShieldService
import com.evtetec.dmp.internal.utils.PlaybackServiceListeners
import com.evtetec.dmp.rust.MediaXMediaPreferencesInfo
import com.evtetec.dmp.rust.MediaXPlaybackServiceJniBridge
import com.evtetec.dmp.rust.toMediaX
import com.evtetec.dmp.session.AuthOnlyPlaybackSession
import com.evtetec.dmp.session.MediaXPlaybackSession
import com.evtetec.dmp.transformer.EdgeTransformer
import com.evtetec.dmp.transformer.ShieldTransformer
import com.jalnovo.sdk.advertising.AdvertisingIdProvider
import com.jalnovo.sdk.edge.EdgeSdk
import com.jalnovo.sdk.error.ErrorApi
import com.jalnovo.sdk.events.EventsSdk
import com.jalnovo.sdk.media.MediaCapabilitiesProvider
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import logcat.LogPriority
import logcat.logcat

/**
 * Stand up on [PlaybackService.initialize], tear down on [PlaybackService.release]
 *
 * NOTE: Playback related operations are restricted to one playback at a time per service and perform
 * an exclusivity lock (creating a new playback session releases the existing one first).
 */
class MediaXPlaybackService(
    internal val application: Application,
    private val edgeSdk: EdgeSdk,
    private val errorApi: ErrorApi,
    private val eventsSdk: EventsSdk,
    private val mediaCapabilitiesProvider: MediaCapabilitiesProvider,
    private val advertisingIdProvider: AdvertisingIdProvider,
    private val lifecycleOwner: LifecycleOwner = ProcessLifecycleOwner.get(),
    private val activitySessionId: String = UUID.randomUUID().toString(),
    internal val service: NativePlaybackService = NativePlaybackService(),
    internal val thread: PlaybackServiceThread = PlaybackServiceThread(service),
    private val serviceScope: CoroutineScope =
        CoroutineScope(Dispatchers.Default + SupervisorJob()),
    private val shutdownMs: Long = 2500,
    internal val overrideMediaxLogLevel: String? = null,
) : PlaybackService {
    /**
     * With replay = 1, a new collector of events() gets the most recent event at once. With 63
     * extra slots and DROP_OLDEST, emitters never suspend: once 64 events wait for a slow
     * collector, the oldest is discarded rather than blocking the producer.
     */
    private val events: MutableSharedFlow<PlaybackServiceEvent> =
        MutableSharedFlow(replay = 1, extraBufferCapacity = 63, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    internal val edgeService = EdgeService(edgeSdk, mediaCapabilitiesProvider, advertisingIdProvider)
    private val shieldService = ShieldService(edgeSdk)

    /**
     * The registry is given the same scope and events flow, so listener delivery and the collector
     * in init work from one stream.
     */
    private val listeners: PlaybackServiceListeners =
        PlaybackServiceListeners(
            coroutineScope = serviceScope,
            events = events
        )

    /**
     * Passed to the native initialize call in initialize(), which ties native callbacks to this
     * instance's listener registry.
     */
    internal val jniPlaybackServiceListener = MediaXPlaybackServiceJniBridge(listeners)

    /**
     * Only the collector in init writes this field, from PlaybackServiceStateEvent, so it changes
     * on a background coroutine and not under serviceLock; dataSource reads it.
     */
    internal var state: PlaybackServiceState = PlaybackServiceState.Uninitialized
    /**
     * Starts as a default-constructed response and is replaced when the fetch launched in
     * initialize completes. A session created before then gets the default instance, because the
     * reference is read at creation time.
     */
    internal var pcsResponse = PcsResponse()

    private val broadcastReceiverRegistrar = BroadcastReceiverRegistrar(application)
    /**
     * Lazy, so the provider is first built when a MediaXPlaybackSession is created, not when the
     * service is constructed.
     */
    private val networkTypeProvider: NetworkTypeProvider by lazy { NetworkTypeProvider(application) }
    private val hdmiEventListener = HdmiBroadcastEventListener(broadcastReceiverRegistrar, listeners)
    private val audioBecomingNoisyEventListener = AudioBecomingNoisyEventListener(broadcastReceiverRegistrar, listeners)
    private val convivaAppLifecycleListener = ConvivaAppLifecycleListener()
    /**
     * Added as lifecycle observers on the main dispatcher in initialize and removed the same way
     * in release.
     */
    private val lifecycleListeners = listOf(
        hdmiEventListener,
        convivaAppLifecycleListener,
        audioBecomingNoisyEventListener
    )
    /**
     * Its work runs on the main dispatcher inside the service scope. Its initialize() is called
     * only at the end of the startup coroutine, after native initialization and thread start.
     */
    internal val mediaCapabilitiesInfoProvider =
        MediaCapabilitiesInfoProvider(application, serviceScope + Dispatchers.Main)

    private val delegates = listOf(
        MediaCapabilitiesEventDelegate(
            mediaCapabilitiesInfoProvider = mediaCapabilitiesInfoProvider,
            listeners = listeners,
            serviceScope = serviceScope
        )
    )

    /**
     * Non-null only when initialize ran with handleAudioFocus. Full sessions are added to it on
     * creation, removed in releasePlaybackSession, and it is released in release().
     */
    private var audioFocusManager: AudioFocusManager? = null
    /**
     * Passed by reference into each new MediaXPlaybackSession, so a session keeps the event that
     * was current when it was created; later reassignments here do not reach it.
     */
    internal var pqmConfiguration: PlaybackServiceEvent.PqmConfigurationEvent? = null

    /**
     * Set from convivaServiceParameters during initialize. Each full session starts from its
     * copy() and adds its own init and media parameters.
     */
    private var serviceConvivaData: ConvivaSessionData? = null

    init {
        logcat(LogPriority.DEBUG) { "$activitySessionId new playback service instance" }

        // The collector lives as long as serviceScope. Because the flow replays one event, the
        // latest event emitted before this coroutine subscribes is still seen.
        serviceScope.launch {
            events.collect { event ->
                when (event) {
                    is PlaybackServiceEvent.PqmConfigurationEvent -> {
                        // A group ID of 0 is stored as NO_GROUP_ID: an event with pqmGroupID 0 is
                        // kept as a copy with -1, while an event with 42 is kept unchanged.
                        pqmConfiguration = if (event.pqmGroupID == 0L) {
                            // Fill in reserved value for no group ID
                            event.copy(pqmGroupID = NO_GROUP_ID)
                        } else {
                            event
                        }
                    }

                    is PlaybackServiceEvent.PlaybackServiceStateEvent -> state = event.newState

                    else -> Unit
                }
            }
        }
    }

    override fun createDownloadSession(
        creationParameters: PlaybackSession.CreationParameters,
        mediaParameters: PlaybackSession.MediaParameters?
    ): DownloadSession {
        TODO("Not yet implemented")
    }

    /**
     * Returns one of three results: a stub session in Error state when no content source is given,
     * an auth-only session that never touches the native engine or the current-session slot, or a
     * full MediaX session backed by a native handle and registered as current.
     */
    override fun createPlaybackSession(
        creationParameters: PlaybackSession.CreationParameters,
        mediaParameters: PlaybackSession.MediaParameters?
    ): PlaybackSession {
        // Null media parameters throw before the lock is taken, so an existing session is left
        // running in that case.
        mediaParameters
            ?: throw IllegalArgumentException(
                "MediaParameters must be provided when creating a playback session with DisneyPlaybackService"
            )

        var playbackSession: MediaXPlaybackSession
        // The same companion lock is also handed to each session. Being reentrant, it can be taken
        // again on this thread if releasing the existing session calls back into
        // releasePlaybackSession.
        serviceLock.withLock {
            // If we already have an active playback session, release it first
            currentPlaybackSession?.get()?.let { existingSession ->
                logcat(LogPriority.DEBUG) { "$activitySessionId playbackSessionId:${existingSession.playbackSessionId} releasing existing playback session before creating a new one" }
                // The release happens before the new parameters are validated, so even a request
                // that ends in the stub error session stops the previous playback.
                existingSession.release(ReleaseCause.Player)
            } ?: run {
                logcat(LogPriority.DEBUG) { "$activitySessionId no existing playback session to release before creating a new one" }
            }

            val shieldUrl = mediaParameters.playbackParameters.shieldUrl
            // A request passes when there is a shieldUrl, a playlist, or a media descriptor whose
            // locator id is not empty. Example: with no shieldUrl, no playlist and a locator id of
            // "", the stub is returned. A descriptor whose locator or id is null is not rejected
            // here, because the comparison with true fails.
            if (shieldUrl == null && mediaParameters.playbackParameters.playlist == null &&
                (mediaParameters.playbackParameters.mediaDescriptor == null ||
                    (mediaParameters.playbackParameters.mediaDescriptor?.locator?.id?.isEmpty() == true))
            ) {
                logcat(LogPriority.ERROR) {
                    "Missing playback parameters to create a playback session, shieldUrl: $shieldUrl, playlist: ${mediaParameters.playbackParameters.playlist}, playbackId: ${mediaParameters.playbackParameters.mediaDescriptor?.locator?.id}"
                }
                return StubPlaybackSession(PlaybackSessionState.Error)
            }

            val sessionId = UUID.randomUUID().toString()

            // Auth-only sessions return early. They have no native handle, are not stored in
            // currentPlaybackSession, and are not registered with the HDMI listener or the audio
            // focus manager.
            if (mediaParameters.playbackParameters.authOnly) {
                return AuthOnlyPlaybackSession(
                    errorApi = errorApi,
                    edgeTransformer = EdgeTransformer(edgeService, sessionId),
                    shieldTransformer = ShieldTransformer(shieldService, sessionId),
                    playbackSessionId = sessionId,
                    originalParams = mediaParameters
                )
            }

            logcat(LogPriority.DEBUG) { "$sessionId creating native playback session" }
            // The returned Long is the native session handle that the MediaXPlaybackSession holds.
            val nativeSession =
                nativeCreatePlaybackSession(creationParameters, mediaParameters)

            val initParameters = creationParameters.convivaInitParameters
            // Per-session Conviva data exists only when both hold: the creation parameters carry
            // init parameters, and initialize received convivaServiceParameters. Otherwise the
            // session gets null.
            val convivaSessionData = if (initParameters != null) {
                serviceConvivaData?.copy()?.also { newData ->
                    newData.addConvivaInitParameters(initParameters)
                    mediaParameters.convivaMediaParameters?.let { newData.addConvivaMediaParameters(it) }
                }
            } else null

            playbackSession =
                MediaXPlaybackSession(
                    application = application,
                    mediaXPlaybackService = this,
                    nativePlaybackService = service,
                    nativeHandle = nativeSession,
                    activitySessionId = activitySessionId,
                    playbackSessionId = sessionId,
                    edgeSdk = edgeSdk,
                    errorApi = errorApi,
                    advertisingIdProvider = advertisingIdProvider,
                    eventsSdk = eventsSdk,
                    creationParameters = creationParameters,
                    mediaParameters = mediaParameters,
                    convivaSessionData = convivaSessionData,
                    pcsResponse = pcsResponse,
                    edgeTransformer = EdgeTransformer(edgeService, sessionId),
                    shieldTransformer = ShieldTransformer(shieldService, sessionId),
                    serviceLock = serviceLock,
                    networkTypeProvider = networkTypeProvider,
                    pqmConfiguration = pqmConfiguration
                )

            // The weak reference does not keep the session alive. If the caller drops it and it is
            // collected, get() returns null and the next create finds nothing to release.
            currentPlaybackSession = WeakReference(playbackSession)
            hdmiEventListener.addPlaybackSession(playbackSession)
            audioFocusManager?.addPlaybackSession(playbackSession)
        }

        return playbackSession
    }

    /**
     * Converts the Kotlin parameters to the native call. Telemetry is always empty, and missing
     * media preferences become a default MediaXMediaPreferencesInfo.
     */
    fun nativeCreatePlaybackSession(
        creationParameters: PlaybackSession.CreationParameters,
        mediaParams: PlaybackSession.MediaParameters
    ): Long {
        return service.createPlaybackSession(
            playbackParameters = mediaParams.playbackParameters.toMap(),
            adParameters = mediaParams.adParameters?.toMap() ?: emptyMap(),
            telemetryParameters = emptyMap(),
            mediaPreferences = mediaParams.mediaPreferences?.toMediaX()
                ?: MediaXMediaPreferencesInfo(),
            availableOffline = creationParameters.availableOffline,
            hasPrivacyOptOut = creationParameters.hasPrivacyOptOut
        )
    }

    override fun deleteDownloadSession(contentId: String) {
        TODO("Not yet implemented")
    }

    override fun events(): Flow<PlaybackServiceEvent> = events

    override fun getAllDownloadSessions(): List<DownloadSession> {
        TODO("Not yet implemented")
    }

    /**
     * Built on every read, so it reflects the latest collected state and the provider's current
     * capabilities.
     */
    override val dataSource: PlaybackServiceDataSource
        get() = PlaybackServiceDataSource(
            playbackServiceState = state,
            mediaCapabilitiesInfo = mediaCapabilitiesInfoProvider.get()
        )

    /**
     * The check refuses to run while the registered service reference still resolves, even when it
     * is this same instance, so a second initialize call only logs. If the earlier instance was
     * garbage-collected, its slot is simply overwritten.
     */
    override fun initialize(params: PlaybackService.Parameters) {
        serviceLock.withLock {
            initializeLogcat(params.logLevel)

            currentPlaybackService?.let { existingPlaybackService ->
                existingPlaybackService.get()?.let { currentPlaybackServiceInstance ->
                    logcat(LogPriority.ERROR) {
                        "${currentPlaybackServiceInstance.activitySessionId} playback service already exists, " +
                            "you must release it first before calling PlaybackService.initialize()"
                    }
                    return
                }
            }

            // Registered before the asynchronous startup, so release() can proceed even while the
            // startup coroutine is still running.
            currentPlaybackService = WeakReference(this)
            logcat(LogPriority.DEBUG) { "$activitySessionId Initializing playback service" }

            // Androidx Lifecycle requires observers to be added on the main thread, which is why
            // this is posted to Dispatchers.Main.
            serviceScope.launch(Dispatchers.Main) {
                for (observer in lifecycleListeners) {
                    lifecycleOwner.lifecycle.addObserver(observer)
                }
            }

            params.convivaServiceParameters?.let { convivaParams ->
                serviceConvivaData = ConvivaSessionData(convivaParams, "MediaX-DMP")
            }

            if (params.handleAudioFocus) {
                audioFocusManager = AudioFocusManager(
                    application.getSystemService(Context.AUDIO_SERVICE) as AudioManager,
                    serviceScope
                )
            }

            // initialize() returns before this coroutine finishes. The steps run in order: fetch
            // PCS, publish the result to the edge service, the platform parameters and this
            // instance; set the context and run nAdkInit; initialize native with the bridge; start
            // the thread; then initialize media capabilities. State changes are reported later
            // through events.
            serviceScope.launch {
                val pcsResult = FetchPcs.execute(params.platformParameters.pcsClientConfig)
                logcat(LogPriority.VERBOSE) { "PCS: $pcsResult" }
                edgeService.pcsResponse = pcsResult
                params.platformParameters.pcsResponseData = pcsResult.json
                pcsResponse = pcsResult

                service.setContext(application)
                service.nAdkInit()

                // overrideMediaxLogLevel, when set, replaces the caller's logLevel.
                val initParams = overrideMediaxLogLevel?.let {
                    params.copy(logLevel = it)
                } ?: params

                service.initialize(
                    initParams.toMediaX(),
                    jniPlaybackServiceListener
                )
                // The thread starts only after native initialization. release() signals it through
                // isShutdown and waits on its condVar.
                thread.start()

                mediaCapabilitiesInfoProvider.initialize()
            }
        }
    }

    /**
     * Acts only when this instance is the registered service; on any other instance it does
     * nothing. Teardown order: the current session, lifecycle observers, audio focus, the native
     * service, the worker thread, Conviva, listeners, and finally the registration slot.
     */
    override fun release() {
        serviceLock.withLock {
            currentPlaybackService?.get()?.let { currentPlaybackServiceInstance ->
                if (equals(currentPlaybackServiceInstance)) {
                    currentPlaybackSession?.get()?.let {
                        // Catching Throwable lets teardown of the service continue even if the
                        // session's release fails; the error is only logged.
                        try {
                            logcat(LogPriority.DEBUG) { "$activitySessionId Playback service releasing session ${it.playbackSessionId}" }
                            it.release(ReleaseCause.Player)
                            logcat(LogPriority.DEBUG) {
                                "$activitySessionId Playback service finished releasing session ${it.playbackSessionId}"
                            }
                        } catch (t: Throwable) {
                            logcat(LogPriority.ERROR) { "Error during session release" }
                        }
                    }

                    logcat(LogPriority.DEBUG) { "$activitySessionId Releasing playback service" }

                    serviceScope.launch(Dispatchers.Main) {
                        for (observer in lifecycleListeners) {
                            lifecycleOwner.lifecycle.removeObserver(observer)
                        }
                    }

                    audioFocusManager?.release()
                    service.release()

                    // Raises the flag the worker thread checks, then waits up to shutdownMs (2500
                    // ms by default) for it to open condVar. A false return means the wait timed
                    // out; this is logged, and teardown continues regardless.
                    thread.isShutdown.getAndSet(true)
                    if (!thread.condVar.block(shutdownMs)) {
                        logcat(LogPriority.ERROR) { "ServiceThread shutdown timeout" }
                    }

                    ConvivaAnalytics.release()

                    listeners.clear()
                    // Clearing the slot is what lets a later instance pass the check in
                    // initialize.
                    currentPlaybackService?.clear()
                    currentPlaybackService = null
                    logcat(LogPriority.DEBUG) { "$activitySessionId finished release" }
                }
            }
        }
    }

    /**
     * Clears the reference to the current playback session if [playbackSession] is that session.
     * Releasing the session itself is done by the session object.
     */
    fun releasePlaybackSession(
        playbackSession: PlaybackSession
    ) {
        // Equality is checked against the registered session. A stale session, an auth-only
        // session, or a call with nothing registered leaves state unchanged.
        serviceLock.withLock {
            currentPlaybackSession?.get()?.let { currentSession ->
                val callerIsCurrent = playbackSession.equals(currentSession)

                if (callerIsCurrent) {
                    logcat(LogPriority.DEBUG) { "${currentSession.playbackSessionId} releasing playback session" }

                    audioFocusManager?.removePlaybackSession(playbackSession)
                    currentPlaybackSession?.clear()
                    currentPlaybackSession = null
                }
            }
        }
    }

    override fun renewPersistedContentKey(contentId: String) {
        TODO("Not yet implemented")
    }

    override fun restoreAllDownloadSessions(): List<DownloadSession> {
        TODO("Not yet implemented")
    }

    override fun resumeAllBuffering() {
        TODO("Not yet implemented")
    }

    override fun stopAllBuffering() {
        TODO("Not yet implemented")
    }

    override fun subscribe(listener: PlaybackServiceListener) {
        listeners.add(listener)
    }

    override fun unsubscribe(listener: PlaybackServiceListener) {
        listeners.remove(listener)
    }

    private fun PlaybackSession.AdParameters.toMap(): Map<String, String> = mapOf()

    companion object {
        // Stored in place of a PQM group ID of 0 by the collector in init.
        private const val NO_GROUP_ID = -1L
        // One lock shared by every instance in the process. It guards both slots below and is also
        // passed to each session.
        private val serviceLock = ReentrantLock()
        // A weak slot for the registered service: non-null from initialize until release clears
        // it, or until the instance is collected.
        private var currentPlaybackService: WeakReference<MediaXPlaybackService>? = null
        // A weak slot for the registered full session: set at creation and cleared by
        // releasePlaybackSession.
        private var currentPlaybackSession: WeakReference<MediaXPlaybackSession>? = null
    }
}
