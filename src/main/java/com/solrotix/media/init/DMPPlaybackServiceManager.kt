/*
 * Wraps an injected MediaXPlaybackService in an EspnPlaybackServiceWrapper, registers itself as
 * the wrapper's listener and starts initialization during construction, while every other
 * PlaybackService member is delegated straight to dmpService. onEvent records each state event and
 * completes a one-shot signal the first time the state becomes Initialized. authorizeWithOptions
 * stamps each request with a counter and runs setup behind a mutex, so only one request at a time
 * gets past the lock. It then waits up to INITIALIZE_TIMEOUT for initialization and builds a
 * session through either the entitled PlaybackV1Flow path or UnauthenticatedFlow.
 * fetchAuthorization reuses the same factory for a call that only authorizes.
 */
package com.solrotix.media.init

import com.evtetec.dmp.AuthorizationData
import com.evtetec.dmp.ConvivaServiceParameters
import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.Partner
import com.evtetec.dmp.PlatformParameters
import com.evtetec.dmp.PlaybackService
import com.evtetec.dmp.PlaybackServiceEvent
import com.evtetec.dmp.PlaybackServiceListener
import com.evtetec.dmp.PlaybackServiceState
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PositionType
import com.evtetec.dmp.ReleaseCause
import com.evtetec.dmp.pcs.PcsClientConfig
import com.evtetec.dmp.service.MediaXPlaybackService
import com.solrotix.logging.Loggable
import com.solrotix.logging.logError
import com.solrotix.logging.logWarn
import com.solrotix.media.init.ad.StreamsAdParameters
import com.solrotix.media.init.error.PlaybackError
import com.solrotix.media.init.unauth.ShieldClipsPlaybackParameters
import com.solrotix.media.init.unauth.UnauthenticatedFlow
import com.solrotix.media.init.wrapper.EspnPlaybackServiceWrapper
import com.solrotix.media.init.wrapper.MediaXPlaybackServiceWrapper
import com.solrotix.media.init.tve.TvePlaybackProvider
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import java.util.concurrent.atomic.AtomicInteger

/**
 * Helper class for managing playback services for Disney Media Player (DMP).
 * Initializes the PlaybackService based on the provided configuration.
 *
 */
internal class DMPPlaybackServiceManager(
    private val dmpService: MediaXPlaybackService,
    val authStore: CaptionPreferences,
    private val tvePlaybackProvider: TvePlaybackProvider,
    config: PcsClientConfig,
    convivaServiceParameters: ConvivaServiceParameters,
    dispatcher: ExecutorCoroutineDispatcher
) : PlaybackServiceListener, AuthorizingPlaybackService, Loggable, PlaybackService by dmpService {

    /**
     * Error carried by the most recent state event. Each event overwrites it, with null when the
     * event has none, and it becomes the cause of the exception thrown when initialization times
     * out.
     */
    private var lastError: ErrorInfo? = null

    /**
     * Holds Uninitialized until the first state event arrives, then mirrors whatever state onEvent
     * last received.
     */
    private var serviceState: PlaybackServiceState = PlaybackServiceState.Uninitialized


    /**
     * The listener subscription, initialization and both session paths go through this wrapper,
     * which is built with the given dispatcher; dmpService itself backs only the delegated
     * PlaybackService members.
     */
    private val playbackServiceWrapper = EspnPlaybackServiceWrapper(
        delegate = MediaXPlaybackServiceWrapper(dmpService),
        dispatcher = dispatcher
    )

    // Completed once the service reports that it is initialized
    private val initializedSignal = CompletableDeferred<Unit>()


    /**
     * Subscribes before initializing so that state events raised by initialize reach onEvent. This
     * block runs after the fields declared above it, so initializedSignal already exists when the
     * first event lands.
     */
    init {
        playbackServiceWrapper.subscribe(this)
        playbackServiceWrapper.initialize(
            params = PlaybackService.Parameters(
                partner = Partner.ESPN,
                platformParameters = PlatformParameters(pcsClientConfig = config),
                convivaServiceParameters = convivaServiceParameters
            )
        )

    }

    /**
     * Only one request at a time runs the check, wait and session setup below.
     */
    private val loadMutex = Mutex()
    /**
     * Incremented before the lock is taken, so it always holds the version of the newest request
     * that has arrived.
     */
    private val loadCounter = AtomicInteger(0)



    /**
     * Built on first use and shared by fetchAuthorization and the entitled path of
     * authorizeWithOptions.
     */
    private val authorizerLazy = lazy {
        DefaultSessionFactory(playbackServiceWrapper, authStore, tvePlaybackProvider)
    }



    /**
     * Authorizes once more with a fixed "MVPD" entitlement and no ad parameters, resolution or
     * listener, returning only the authorization data; null without a provider resource.
     */
    override suspend fun fetchAuthorization(vendorAuth: String?): AuthorizationData? {
        // The receiver is evaluated before the argument, so a null vendorAuth still builds a flow
        // through create before the elvis returns null.
        return authorizerLazy.value.create(
            entitlements = listOf("MVPD"),
            vendorAuth = vendorAuth,
            streamsAdParameters = null,
            resolution = null,
            listener = null
        ).authorize(vendorAuth ?: return null)
    }

    /**
     * Example: request A takes version 1 and request B takes version 2 before A acquires the lock.
     * A then sees 1 != 2 and throws, and only B builds a session. A request that has already
     * passed this check keeps running even if newer ones arrive.
     */
    override suspend fun authorizeWithOptions(
        programId: String,
        entitlements: List<String>,
        shieldParams: ShieldClipsPlaybackParameters?,
        vendorAuth: String?,
        startTimeMode: PositionType,
        convivaInitParameters: PlaybackSession.ConvivaInitParameters?,
        convivaMediaParameters: PlaybackSession.ConvivaMediaParameters?,
        streamsAdParameters: StreamsAdParameters?,
        shouldPlayTrailer: Boolean,
        isLiveEvent: Boolean,
        isDownLoadStream: Boolean,
        playSilently: Boolean,
        mediaId: String?,
        listener: PlaybackFlowListener?,
        ageBand: PlaybackSession.AgeBand?,
    ): PlaybackSessionControl {
        // Version stamp for this load request - newer requests will have higher versions
        val version = loadCounter.incrementAndGet()

        // Serialize the setup phase
        loadMutex.withLock {
            // If a newer play request arrived while waiting for this lock, bail safely
            if (version != loadCounter.get()) {
                throw PlaybackError.MessageError("Session superseded by newer load request", null)
            }
            // The signal stays completed once set, so after the first initialization await returns
            // at once, even if the state has moved on since.
            if (serviceState != PlaybackServiceState.Initialized) {
                logWarn("serviceState should be Initialized but it's $serviceState")
                try {
                    withTimeout(PlaybackTimeouts.INITIALIZE_TIMEOUT) {
                        initializedSignal.await()
                    }
                } catch (e: TimeoutCancellationException) {
                    logError("createPlaybackSession: serviceState failed to initialize in time", e)
                    // The exception carries the state at timeout and the last reported error as
                    // its cause, and withLock releases the mutex as it propagates.
                    throw IllegalStateException("PlaybackService $serviceState", lastError?.exception)
                }
            }

            // A non-empty entitlement list selects the authorized PlaybackV1Flow path. An empty
            // list selects UnauthenticatedFlow with the shield parameters, which receives no
            // vendorAuth. Both paths pass null as the second prepareSession argument.
            return if (entitlements.isNotEmpty()) {
                authorizerLazy.value.create(
                    entitlements,
                    vendorAuth,
                    streamsAdParameters,
                    null,
                    listener
                ).prepareSession(
                    programId,
                    null,
                    startTimeMode,
                    convivaInitParameters,
                    convivaMediaParameters,
                    shouldPlayTrailer,
                    isDownLoadStream,
                    isLiveEvent,
                    mediaId,
                    ageBand

                )
            } else {
                try {
                    UnauthenticatedFlow(
                        playbackServiceWrapper,
                        authStore,
                        shieldParams,
                        listener
                    ).prepareSession(
                        programId,
                        null,
                        startTimeMode,
                        convivaInitParameters,
                        convivaMediaParameters,
                        shouldPlayTrailer,
                        isDownLoadStream,
                        isLiveEvent,
                        mediaId,
                        ageBand

                    )
                } catch (e: PlaybackError) {
                    // When a PlaybackError carries a session, that session is released with cause
                    // Error before the error is rethrown. Errors from the entitled path are not
                    // handled here.
                    e.session?.release(releaseCause = ReleaseCause.Error, durationOffset = false)
                    throw e
                }
            }
        }
    }


    /**
     * Only state events matter here; every other event type is ignored.
     */
    override fun onEvent(event: PlaybackServiceEvent) {
        when (event) {
            is PlaybackServiceEvent.PlaybackServiceStateEvent -> {
                serviceState = event.newState
                lastError = event.error
                // complete on an already completed signal does nothing, so later Initialized
                // events leave it unchanged.
                if (serviceState == PlaybackServiceState.Initialized)
                    initializedSignal.complete(Unit)
            }
            else -> Unit
        }
    }

    /**
     * Counts of dropped events are ignored.
     */
    override fun onDrop(count: Int) {
    }
}
