/*
 * Routes playback events from the shared coordinator bus to per-media analytics sessions, keyed by
 * MediaData.id. Each event enters through accept and then processMediaEvent. An ANALYTICS_PROVIDER
 * event records the player data provider and asks MediaSessionFactory for a session. Events that
 * arrive while a session is pending, or while none exist, wait in a FIFO queue that is replayed
 * once a session is generated. Stop and destroy events tear sessions down. A single-thread
 * scheduler regularly stops sessions whose provider reports that playback never started, and it is
 * cancelled once the session map is empty.
 */
package com.solrotix.fantasy.analytics.media

import android.net.Uri

import com.solrotix.android.media.interfaces.MediaAnalyticsProvider
import com.solrotix.android.media.listener.InitializeWatchSdkListener
import com.solrotix.fantasy.media.dss.espn.DssCoordinatorMediaEvent
import com.solrotix.fantasy.media.dss.espn.DssCoordinatorRxDataBus
import com.solrotix.fantasy.media.dss.espn.MediaData
import com.solrotix.fantasy.media.dss.espn.PlayerDataProvider
import com.solrotix.network.Localization
import com.solrotix.utilities.CrashlyticsHelper
import com.solrotix.utilities.LogHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

private const val TAG = "HBMediaSessionDispatcher"
/**
 * Caps session creation attempts per media id; with the counting in manageRetries this allows at
 * most two retries after the first failure.
 */
private const val MAX_RETRIES = 3

/**
 * Class responsible for dispatching MediaEvents to the appropriate [MediaSession] instance.
 * Flow is: DssCoordinatorRxDataBus event -> HBMediaSessionDispatcher#accept (since the dispatcher registers to listen to the RxBus events) ->
 * HBMediaSessionDispatcher#processMediaEvent (identifies media session based on MediaData#id) -> relevant MediaSession#processMediaEvent
 */
class HBMediaSessionDispatcher() : Consumer<DssCoordinatorMediaEvent> {

    /**
     * These fields hold the settings from the most recent createSession call with non-null media,
     * so concurrent creations share whichever values were written last before each factory call.
     */
    private var placement: String? = null
    private var heartbeatMetaData: Map<String, String>? = null
    private var localization: Localization? = null
    private var analyticsProvider: MediaAnalyticsProvider? = null
    private var playLocation: String? = null
    private var startType: String? = null
    private var currentAppSection: String? = null
    private var watchSDKListener: InitializeWatchSdkListener? = null

    // guard against retry overflow
    private val retried = ConcurrentHashMap<String, Int>()

    // List of sessions under management
    private val sessions = ConcurrentHashMap<String, MediaSession>()

    // The MediaData.id for any pending MediaSession creations
    private val pendingSessions = CopyOnWriteArrayList<String>()

    // maps MediaData.id to PlayerDataProvider
    // can be used to check if a playback has actually started
    private val hbAnalyticsProvider = ConcurrentHashMap<String, PlayerDataProvider>()

    // FIFO queue for any media events waiting on MediaSession availability
    private val messageQueue = ConcurrentLinkedQueue<DssCoordinatorMediaEvent>()

    // ScheduledExecutorService used for session cleanup
    private val scheduler = Executors.newScheduledThreadPool(1)

    // Handle to scheduled cleanup task
    private var cleanupTask: ScheduledFuture<*>? = null

    /**
     * Runs on the scheduler thread. A session is stopped and dropped only when its provider exists
     * and reports false; sessions with no provider yet are kept. Ids are collected first and
     * removed afterwards.
     */
    private val cleanUpRunnable = object : Runnable {
         override fun run() {
            val sessionToClean = mutableListOf<String>()
            for (session in sessions.values) {
                val mediaId = session.mediaData?.id
                val playerDataProvider = hbAnalyticsProvider[mediaId]
                // A null provider gives null here, which is not equal to false, so sessions still
                // waiting for an ANALYTICS_PROVIDER event survive the sweep.
                if (playerDataProvider?.isPlaybackStarted() == false) {
                    session.stop()
                    mediaId?.let {
                        sessionToClean.add(it)
                    }
                }
            }

             for (mediaId in sessionToClean){
                 sessions.remove(mediaId)
             }
        }
     }

    init {
        // Subscribing in init means accept starts receiving bus events as soon as the dispatcher
        // is constructed.
        DssCoordinatorRxDataBus.instance.subscribe(
            Schedulers.io(),
            AndroidSchedulers.mainThread(),
            this
        )
    }

    fun createSession(mediaData: MediaData, analyticsProvider: MediaAnalyticsProvider?, watchSDKListener: InitializeWatchSdkListener?) {
        // Convenience entry for callers that need no creation callbacks.
        createSession(mediaData = mediaData, sessionListener = null, analyticsProvider = analyticsProvider, watchSDKListener = watchSDKListener)
    }

    /**
     * Synchronized so that the shared configuration fields and the pending-id registration are
     * written together for one media item at a time.
     */
    @Synchronized
    fun createSession(
        mediaData: MediaData?, sessionListener: MediaSessionFactory.MediaSessionListener?, analyticsProvider: MediaAnalyticsProvider?,
        watchSDKListener: InitializeWatchSdkListener?
    ) {
        if (mediaData != null) {
            this.analyticsProvider = analyticsProvider
            heartbeatMetaData = getHBAnalyticsDataMap(mediaData)
            localization = analyticsProvider?.localization
            currentAppSection = heartbeatMetaData?.get("CurrentSectioninApp")
            placement = heartbeatMetaData?.get("Placement")
            playLocation = analyticsProvider?.playLocation
            startType = analyticsProvider?.startType
            this.watchSDKListener = watchSDKListener
            // The id is registered as pending before the factory call, so isSessionManaged queues
            // this media's events instead of creating a duplicate session.
            pendingSessions.add(mediaData.id)
            MediaSessionFactory.getMediaSession(
                mediaData, object : MediaSessionFactory.MediaSessionListener {
                    override fun onMediaSessionGenerated(mediaSession: MediaSession) {
                        // The cleanup sweep starts with the first generated session and is
                        // restarted after cancelCleanupTask clears the handle.
                        if (cleanupTask == null) {
                            startCleanupTask()
                        }
                        val id = mediaSession.mediaData?.id
                        // A successful creation resets the failure count, so later failures for
                        // the same id begin counting from 1 again.
                        retried.remove(id)
                        mediaSession.mediaData?.let { mediaData ->
                            LogHelper.d(TAG, "onMediaSessionGenerated(): created HB analytics session for media: ${mediaData.mediaMetaData.title}")
                            sessionListener?.onMediaSessionGenerated(mediaSession)
                        }

                        id?.let {
                            // The provider may have arrived before the session existed, so it is
                            // attached here when present.
                            hbAnalyticsProvider[it]?.let { dataProvider ->
                                mediaSession.setHbAnalyticProvider(dataProvider)
                            }
                            sessions[it] = mediaSession
                        }

                        // Queued events are replayed before start and before the id leaves
                        // pendingSessions, so new events for this id keep queuing until the replay
                        // is done.
                        drainMessageQueue()
                        mediaSession.start()
                        pendingSessions.remove(mediaSession.mediaData?.id)
                    }

                    override fun onMediaSessionFailure(errorMessage: String) {
                        LogHelper.d(TAG, "onMediaSessionFailure(): error creating HB analytics monitoring session: $errorMessage")
                        sessionListener?.onMediaSessionFailure(errorMessage)
                        // Clearing the pending flag lets a later ANALYTICS_PROVIDER event for this
                        // id start a fresh creation.
                        pendingSessions.remove(mediaData.id)
                        manageRetries(mediaData)
                    }

                    private fun manageRetries(retryMediaData: MediaData) {
                        // Uses the outer mediaData's id rather than the parameter. Trace: first
                        // failure stores 1, retries, then stores 2; a second failure reads 2,
                        // retries, stores 3; a third failure reads 3, which is not below
                        // MAX_RETRIES, so it only logs. This holds when each failure arrives after
                        // the previous count has been stored.
                        val retryCount: Int = if (retried.containsKey(mediaData.id)) {
                            retried[mediaData.id] ?: 0
                        } else {
                            retried[mediaData.id] = 1
                            1
                        }
                        if (retryCount < MAX_RETRIES) {
                            createSession(
                                mediaData,
                                sessionListener,
                                analyticsProvider,
                                watchSDKListener
                            )
                            retried[mediaData.id] = retryCount + 1
                        } else {
                            LogHelper.w(TAG, "onMediaSessionFailure(): retry limit exceeded for: ${mediaData.id}")
                        }
                    }
                }, localization, currentAppSection, heartbeatMetaData, placement, playLocation, startType, watchSDKListener, hbAnalyticsProvider[mediaData.id]
            )
        } else {
            // Null media is reported to the optional listener instead of being registered or
            // retried.
            sessionListener?.onMediaSessionFailure("Invalid MediaData object passed.")
        }
    }

    /**
     * Provides the analytics provider and watch listener that accept and ANALYTICS_PROVIDER-driven
     * session creation use before any createSession call has set them.
     */
    fun initialize(provider: MediaAnalyticsProvider, watchSDKListener: InitializeWatchSdkListener){
        this.analyticsProvider = provider
        this.watchSDKListener = watchSDKListener
    }

    override fun accept(dssCoordinatorMediaEvent: DssCoordinatorMediaEvent) {
        // An event that arrives while analytics is uninitialized only triggers initialization and
        // is not processed. A null provider compares as not false, so events are processed.
        if(analyticsProvider?.isAnalyticsInitialized == false){
            analyticsProvider?.initializeAnalytics()
        } else {
            processMediaEvent(dssCoordinatorMediaEvent)
        }
    }

    private fun processMediaEvent(dssCoordinatorMediaEvent: DssCoordinatorMediaEvent) {
        // With no sessions, the event is queued for the next generated session and is still
        // handled by the switch below.
        if (sessions.size == 0) {
            messageQueue.add(dssCoordinatorMediaEvent)
        }

        LogHelper.d(TAG, "processMediaEvent(): ${dssCoordinatorMediaEvent.eventType} detected for: ${dssCoordinatorMediaEvent.mediaData?.mediaMetaData?.title}")

        when (dssCoordinatorMediaEvent.eventType) {
            DssCoordinatorMediaEvent.EventType.PLAYBACK_ENDED -> {
                dssCoordinatorMediaEvent.mediaData?.let { mediaData ->
                    LogHelper.d(TAG, "processMediaEvent(): ${dssCoordinatorMediaEvent.eventType} detected for: ${dssCoordinatorMediaEvent.mediaData?.id}")
                    // Ending playback only notifies the session; it stays managed until a stop or
                    // destroy event arrives.
                    sessions[mediaData.id]?.playbackCompleted()
                }
            }
            DssCoordinatorMediaEvent.EventType.PLAYER_DESTROYED,
            DssCoordinatorMediaEvent.EventType.PLAYBACK_STOPPED -> {
                dssCoordinatorMediaEvent.mediaData?.let { mediaData ->
                    LogHelper.d(TAG, "processMediaEvent(): ${dssCoordinatorMediaEvent.eventType} detected for: ${dssCoordinatorMediaEvent.mediaData?.id}")
                    // Stop and destroy share one teardown path that removes both the session and
                    // its stored provider.
                    cleanupSession(mediaData)
                }
            }
            DssCoordinatorMediaEvent.EventType.ANALYTICS_PROVIDER -> {
                dssCoordinatorMediaEvent.mediaData?.id?.let {
                    // The provider is stored even when no session will be created, so a session
                    // generated later can be given it.
                    dssCoordinatorMediaEvent.playerDataProvider?.let { it1 -> hbAnalyticsProvider.put(it, it1) }
                }

                // Creation passes through the two-argument overload, so no listener observes this
                // session's creation.
                if (!isSessionManaged(dssCoordinatorMediaEvent)) {
                    dssCoordinatorMediaEvent.mediaData?.let {
                        createSession(it, analyticsProvider, watchSDKListener)
                    }
                }
            }
            else -> {LogHelper.d(TAG, "processMediaEvent(): No Operation${dssCoordinatorMediaEvent.eventType} detected for: ${dssCoordinatorMediaEvent.mediaData?.id}")}
        }
    }

    /**
     * Since any given media session can receive N MediaEvents (typically one ends and one is created, but a media session can be playing
     * media A and then immediately move to play media B -> generating a mediaEnd for A and resulting mediaStart for B), we need to check
     * whether a given session exists before creating a new one for the media.
     * @param mediaEvent -> The MediaEvent data
     */
    private fun isSessionManaged(mediaEvent: DssCoordinatorMediaEvent): Boolean {
        // Returning true suppresses creation. Null media counts as managed. Watch-sourced streams
        // never get a session here. Pending ids queue the event. Otherwise the answer is whether a
        // session already exists for the id.
        return mediaEvent.mediaData?.let {
            if (isWatchMediaSource(it)) {
                LogHelper.d(
                    TAG,
                    "isSessionManaged(): ${it.mediaPlaybackData.streamUrl}is a watch media source and managed by Watch SDK."
                )
                true
            } else if (pendingSessions.contains(it.id)) {
                // hold the event until the pending session has been created
                messageQueue.add(mediaEvent)
                true
            } else sessions.containsKey(it.id)
        } ?: true
    }

    private fun isWatchMediaSource(mediaData: MediaData): Boolean {
        try {
            // Only the URI scheme is compared, case-sensitively. Any exception during parsing is
            // reported and the stream is treated as not watch-sourced.
            val uri = Uri.parse(mediaData.mediaPlaybackData.streamUrl)
            if("sportscenter" == uri.scheme){
                return true
            }
        } catch (e: Exception) {
            CrashlyticsHelper.logAndReportException(e)
        }

        return false
    }

    /**
     * Process all pending media events after MediaSession initialization
     */
    private fun drainMessageQueue() {
        // Each queued event is delivered to every managed session, not only to the one whose id
        // matches the event.
        while (!messageQueue.isEmpty()) {
            val poll = messageQueue.poll()
            for (session in sessions.values) {
                session.processMediaEvent(poll)
            }
        }
    }

    /**
     * Cleanup MediaSession (stop it and remove it from the managed sessions).
     * Cancels the cleanup task once no sessions are running.
     */
    private fun cleanupSession(mediaData: MediaData) {
        LogHelper.d(TAG, "cleanupSession(): removing: ${mediaData.id} from managed session list.")
        // stop is called before removal so the session can finish its reporting while it is still
        // reachable by id.
        sessions[mediaData.id]?.stop()
        sessions.remove(mediaData.id)
        hbAnalyticsProvider.remove(mediaData.id)

        // When the last session is removed, the periodic sweep is cancelled;
        // onMediaSessionGenerated restarts it for the next session.
        if (sessions.size == 0) {
            LogHelper.d(TAG, "cleanupSession(): 0 running sessions...cancelling cleanup task.")
            cancelCleanupTask()
        }
    }

    private fun cleanAllSessions() {
        // Iterating the keys of a ConcurrentHashMap while removing entries does not throw, because
        // its iterators are weakly consistent.
        for (key in sessions.keys) {
            LogHelper.d(TAG, "cleanupSession(): removing: $key from managed session list.")
            sessions[key]?.stop()
            sessions.remove(key)
            hbAnalyticsProvider.remove(key)
        }

        // Cancels the sweep only if no session was added concurrently during the loop.
        if (sessions.size == 0) {
            LogHelper.d(TAG, "cleanupSession(): 0 running sessions...cancelling cleanup task.")
            cancelCleanupTask()
        }
    }

    /**
     * Start fixed rate cleanup task to stop and remove MediaSessions whose playback never started.
     */
    private fun startCleanupTask(){
        LogHelper.d(TAG, "startCleanupTask(): starting cleanup task to cleanup invalid sessions.")
        // Any existing task is cancelled first so that two sweeps never run on the same schedule.
        // The first sweep runs after 500 ms and then every 5000 ms.
        cancelCleanupTask()
        cleanupTask = scheduler.scheduleAtFixedRate(cleanUpRunnable, 500, 5000, TimeUnit.MILLISECONDS)
    }

    /**
     * Cancel any pending scheduled cleanup tasks
     */
    private fun cancelCleanupTask(){
        if(cleanupTask != null){
            // cancel(true) may interrupt a sweep that is running. Clearing the handle lets
            // onMediaSessionGenerated start a new task.
            cleanupTask?.cancel(true)
            cleanupTask = null
        }
    }

}
