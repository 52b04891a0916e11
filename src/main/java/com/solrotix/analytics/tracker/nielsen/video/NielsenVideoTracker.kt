/*
 * Receives analytics events and passes them to Nielsen reporting only when both the publisher
 * data's Nielsen flag and the user's consent flag are set. deliver first calls startSession if no
 * session is active, then routes each event to dispatchVideoEvent, dispatchSessionEvent or a
 * direct handler for pause, stop, complete, break and progress. Handlers run their work inside
 * dependency blocks whose Dependencies receiver feeds the extension helpers at the end of the
 * class, which call dispatch objects, NielsenEventSender, NielsenBreakEvents and player-state
 * reporting. The handlers share the session flag, consent flag, current configuration and stored
 * airing metadata, and every handle method is @Synchronized on the tracker instance.
 */
package com.solrotix.analytics.tracker.nielsen.video

import com.solrotix.analytics.app.configurator.NotifyTracker
import com.solrotix.analytics.app.configurator.TrackerConfiguration
import com.solrotix.analytics.app.publisher.VideoAnalyticsPublisherData
import com.solrotix.analytics.core.TrackingSink
import com.solrotix.analytics.core.AnalyticsTrackingData
import com.solrotix.analytics.core.publisher.PublisherData
import com.solrotix.analytics.event.video.EmptyVideoEventTwo
import com.solrotix.analytics.event.video.SessionType
import com.solrotix.analytics.event.video.VideoComplete
import com.solrotix.analytics.event.video.VideoEvent
import com.solrotix.analytics.event.video.VodVideoEvent
import com.solrotix.analytics.event.video.VideoPause
import com.solrotix.analytics.event.video.VideoStop
import com.solrotix.analytics.event.video.VideoTimeProgress
import com.solrotix.analytics.tracker.nielsen.video.configuration.ConfigurationEvent
import com.solrotix.analytics.tracker.nielsen.video.configuration.DefaultAdMetadata
import com.solrotix.analytics.tracker.nielsen.video.configuration.NielsenConfiguration
import com.solrotix.analytics.tracker.nielsen.video.configuration.NielsenContentSource
import com.solrotix.analytics.tracker.nielsen.video.configuration.NielsenEventRouter
import com.solrotix.analytics.tracker.nielsen.video.configuration.NielsenSession
import com.solrotix.analytics.tracker.nielsen.video.configuration.NielsenSettings
import com.solrotix.analytics.tracker.nielsen.video.configuration.TrackingConfiguration
import com.solrotix.analytics.tracker.nielsen.video.events.NielsenBreakEvents
import com.solrotix.analytics.tracker.nielsen.video.events.NielsenEventSender
import com.solrotix.analytics.tracker.nielsen.video.events.NielsenPositionEvents
import com.solrotix.analytics.tracker.nielsen.video.events.dispatchHeartbeat
import com.solrotix.analytics.tracker.nielsen.video.events.reportPlayerState
import com.solrotix.analytics.tracker.nielsen.video.events.sendEndEvent
import com.solrotix.analytics.tracker.nielsen.video.formatter.NielsenFieldFormatter
import com.solrotix.analytics.tracker.nielsen.video.model.NielsenTrackingType
import com.solrotix.analytics.tracker.nielsen.video.model.PlayerState
import com.solrotix.analytics.tracker.nielsen.video.util.Dependencies
import com.solrotix.logging.Loggable
import com.solrotix.logging.logDebug
import com.solrotix.logging.makeLogTag
import kotlinx.coroutines.CoroutineScope

class NielsenVideoTracker(
    val config: NielsenSession,
    val coroutineScope: CoroutineScope
) : TrackingSink, NotifyTracker, Loggable {

    /**
     * Current configuration whose interval job drives periodic work; clearPlayhead cancels that
     * job and resets this to null before a new load.
     */
    var nielsenConfiguration: NielsenConfiguration? = null
    var playerState = TrackingConfiguration()
    val sessionInfo: NielsenEventRouter = NielsenEventRouter()
    /**
     * Checked in deliver to decide whether the incoming event must open a session first;
     * handleVideoLoad sets it back to false to force a fresh startSession.
     */
    var sessionActive = false
    /**
     * Mirrors the consent flag from the last configuration change; while false, deliver drops
     * every event and resetHeartbeat passes false along.
     */
    var enabled = false
    /**
     * Monitor for the session-start check in deliver only.
     */
    val lock = Any()
    var sessionType: SessionType? = null
    /**
     * Holds the airing metadata, asset id, title and endpoint data of the current content;
     * handleVideoLoad compares against it to skip repeated loads, and sendPlayEvent copies its
     * asset id and title into outgoing fields.
     */
    val enhancedDataSource = NielsenContentSource()

    /**
     * Computed again on every read through makeLogTag.
     */
    override val logTag: String get() = makeLogTag()

    /**
     * Despite the name, this logs a debug snapshot of playerState, sessionActive and enabled;
     * handlers call it on entry as a trace.
     */
    internal fun logTag() = logDebug { "playerState=$playerState sessionActive=$sessionActive enabled=$enabled" }

    /**
     * Created on the first getSettings call and cached afterwards.
     */
    val settingsLazy = lazy { config.getNielsenSettingsStorageManager() }

    override suspend fun onConfigurationChanged(configuration: TrackerConfiguration) {
        // Logged before the update, so the trace shows the previous consent value.
        logTag()

        enabled = configuration.hasNielsenConsent
    }

    override fun deliver(analyticsTrackingData: AnalyticsTrackingData) {
        logTag()
        val eventData = analyticsTrackingData.eventData
        val publisherDataSet = analyticsTrackingData.publisherDataSet

        // Only the first VideoAnalyticsPublisherData in the set is used; with none present,
        // nielsenEnabled falls back to false and the event is dropped.
        val publisherData = publisherDataSet.filterIsInstance<VideoAnalyticsPublisherData>().firstOrNull()

        val nielsenEnabled = publisherData?.nielsenConfigEnabled ?: false

        if (nielsenEnabled && enabled) {

            // Start a tracking session for the first video event when none is active yet
            synchronized(lock) {
                // The session type is chosen from the event kind: a direct-auth VideoEvent on
                // network "espn_dtc" gives EPLUS_CONTENT, any other VideoEvent gives AUTH_SESSION.
                // Other event kinds never start a session here.
                if(!sessionActive) {
                    if (eventData is VideoEvent) {
                        when {
                            eventData.metadata.canDirectAuth -> when (eventData.metadata.networkId) {
                                "espn_dtc" -> startSession(SessionType.EPLUS_CONTENT, publisherDataSet)
                                else -> startSession(SessionType.AUTH_SESSION, publisherDataSet)
                            }
                            else -> startSession(SessionType.AUTH_SESSION, publisherDataSet)
                        }
                    } else if (eventData is VodVideoEvent) {
                        // Every VodVideoEvent starts an unauthenticated session, whatever subtype
                        // it is.
                        startSession(SessionType.UNAUTHENTICATED_SESSION, publisherDataSet)
                    }
                }
            }

            // Runs after the session check, so the first event of a session is handled once a
            // session has been requested. VideoStop and VideoComplete both end in sendEndEvent.
            when (eventData) {
                is VideoEvent -> dispatchVideoEvent(eventData, publisherDataSet)
                is VodVideoEvent -> dispatchSessionEvent(eventData, publisherDataSet)
                is VideoPause -> handleStopOrPause(eventData)
                is VideoStop -> sendViewEvent()
                is VideoComplete -> sendLoadEvent()
                is EmptyVideoEventTwo -> handleBreak(publisherDataSet)
                is VideoTimeProgress -> withDependencies(publisherDataSet) { updatePlayhead(eventData) }
                else -> logTag()
            }
        } else {
            // Disabled path: nothing is started or sent; the event is only traced.
            logTag()
            logTag()
            logTag()
        }
    }

    fun getSettings(): NielsenSettings {
        return settingsLazy.value
    }

    /**
     * Maps each VideoEvent subtype to its handler; the handler names do not always match the
     * subtype, so follow this table when adding a subtype. Unlisted subtypes are only logged.
     */
    fun dispatchVideoEvent(eventData: VideoEvent, dataSet: Set<PublisherData?>) {
        when (eventData) {
            is VideoEvent.VideoLoad -> handleVideoLoad(eventData, dataSet)
            is VideoEvent.VideoPlay -> handleResumeEvent(eventData, dataSet)
            is VideoEvent.VideoBufferStop -> handleContentStart(eventData, dataSet)
            is VideoEvent.Idle -> handleAdStart(eventData, dataSet)
            is VideoEvent.Blank -> handleAdEnd(eventData, dataSet)
            is VideoEvent.Placeholder -> handleAdBreak(eventData, dataSet)
            is VideoEvent.VideoTimedMetadata -> handleErrorEvent(eventData, dataSet)
            is VideoEvent.VideoBreakStart -> handleSeekEvent(eventData, dataSet)
            is VideoEvent.VideoBreakEnd -> handleAdEvent(eventData, dataSet)
            else -> logTag()
        }
    }

    /**
     * Same routing for VodVideoEvent subtypes; BufferStart needs no publisher data, and Empty ends
     * the current break through handleSkip.
     */
    fun dispatchSessionEvent(eventData: VodVideoEvent, dataSet: Set<PublisherData?>) {
        when (eventData) {
            is VodVideoEvent.Load -> handleSessionLoad(eventData, dataSet)
            is VodVideoEvent.Play -> handleSessionChange(eventData, dataSet)
            is VodVideoEvent.BufferStart -> handleAuthSession(eventData)
            is VodVideoEvent.BufferStop -> handleDataEvent(eventData, dataSet)
            is VodVideoEvent.Placeholder -> handleDeviceEvent(eventData, dataSet)
            is VodVideoEvent.Empty -> handleSkip(dataSet)
            is VodVideoEvent.BreakStart -> handleSessionStart(eventData, dataSet)
            is VodVideoEvent.BreakEnd -> handleSessionEnd(eventData, dataSet)
            else -> logTag()
        }
    }

    @Synchronized fun handleVideoLoad(eventData: VideoEvent.VideoLoad, dataSet: Set<PublisherData?>) {
        withAiringDependencies(dataSet, eventData.metadata) {
            // A load carrying the same metadata as the stored airing is ignored, so a repeated
            // load does not reset the session.
            if(eventData.metadata != enhancedDataSource.airing) {
                // Order matters: the old interval job is cancelled and sessionActive cleared
                // before startSession, so the new session starts from the event's own session type
                // rather than the one deliver picked.
                clearPlayhead()
                sessionActive = false
                startSession(eventData.sessionType, dataSet)
                // -- initialize metadata
                enhancedDataSource.initializeMetadata(eventData.metadata)

                // -- reset heartbeat timer
                resetHeartbeat()

                // -- start new session
                LoadDispatch(this@NielsenVideoTracker, eventData)(this)
            } else {
                logTag()
            }
        }
    }

    @Synchronized fun handleSessionLoad(eventData: VodVideoEvent.Load, dataSet: Set<PublisherData?>) {
        logTag()
        withVodDependencies(dataSet, eventData.mediaInfo) {
            // Unlike an airing load, a VOD load only clears the playhead and records clip id and
            // asset name; it does not compare metadata or restart the session.
            clearPlayhead()

            enhancedDataSource.setEndpointData(eventData.mediaInfo.clipId,
                eventData.mediaInfo.assetName)
        }
    }

    @Synchronized fun handleResumeEvent(eventData: VideoEvent.VideoPlay,
                                        dataSet: Set<PublisherData?>) {
        logTag()
        withAiringDependencies(dataSet, eventData.metadata) {
            // A heartbeat play reports STOPPED instead of sending a play event.
            if(eventData.isHeartbeat) {
                sendStopEvent()
            } else {
                sendPlayEvent()
            }
        }
    }

    @Synchronized fun handleSessionChange(eventData: VodVideoEvent.Play,
                                          dataSet: Set<PublisherData?>) {
        logTag()
        withVodDependencies(dataSet, eventData.mediaInfo) {
            sendPlayEvent()
        }
    }

    @Synchronized fun handleAuthSession(eventData: VodVideoEvent.BufferStart) {
        logTag()
        // For auth sessions a heartbeat is dispatched only after tracking has started; any other
        // session type always dispatches one.
        if (eventData.sessionType.isAuthSession) {
            logTag()
            logTag()
            if (playerState.hasTrackingStarted) {
                logTag()
                dispatchHeartbeat()
            } else {
                logTag()
            }
        } else {
            dispatchHeartbeat()
        }
    }


    @Synchronized fun handleContentStart(eventData: VideoEvent.VideoBufferStop,
                                         dataSet: Set<PublisherData?>) {
        logTag()

        withAiringDependencies(dataSet, eventData.metadata) { start(eventData) }
    }



    /**
     * Ends the break through BreakEndDispatch, the same path as handleAdEnd.
     */
    @Synchronized fun handleAdEvent(eventData: VideoEvent.VideoBreakEnd, dataSet: Set<PublisherData?>) {
        logTag()
        withAiringDependencies(dataSet, eventData.metadata) {
            stop(eventData)
        }
    }

    @Synchronized fun handleSessionEnd(eventData: VodVideoEvent.BreakEnd, dataSet: Set<PublisherData?>) {
        logTag()
        withVodDependencies(dataSet, eventData.mediaInfo) {
            sendStopEvent()
        }
    }

    @Synchronized fun handleSeekEvent(eventData: VideoEvent.VideoBreakStart,
                                      dataSet: Set<PublisherData?>) {
        logTag()
        withAiringDependencies(dataSet, eventData.metadata) {
            start(eventData)
        }
    }

    @Synchronized fun handleSessionStart(eventData: VodVideoEvent.BreakStart, dataSet: Set<PublisherData?>) {
        logTag()
        withVodDependencies(dataSet, eventData.mediaInfo) {
            start(eventData)
        }
    }

    @Synchronized fun handleAdStart(eventData: VideoEvent.Idle,
                                    dataSet: Set<PublisherData?>) {
        logTag()

        // Passes null metadata, unlike the airing handlers that pass the event's metadata.
        withAiringDependencies(dataSet, null) { start(eventData) }
    }

    @Synchronized fun handleAdEnd(eventData: VideoEvent.Blank,
                                  dataSet: Set<PublisherData?>) {
        logTag()
        withAiringDependencies(dataSet, null) { stop(eventData) }
    }


    @Synchronized
    fun handleAdBreak(eventData: VideoEvent.Placeholder, dataSet: Set<PublisherData?>) {
        logTag()
        withAiringDependencies(dataSet, null) { dispatchAdBreak(eventData) }
    }

    @Synchronized
    fun handleErrorEvent(eventData: VideoEvent.VideoTimedMetadata,
                                  dataSet: Set<PublisherData?>) {
        logTag()
        withAiringDependencies(dataSet, eventData.metadata) {dispatchTimedMetadata(eventData)}
    }

    @Synchronized fun handleStopOrPause(eventData: VideoPause) {
        logTag()
        // Ad pauses are ignored. Auth heartbeat pauses report STOPPED only once tracking has
        // started, other auth pauses always report STOPPED, and non-auth pauses report PAUSED; the
        // three branches cover every non-ad case.
        if (!eventData.isAd) {
            if(eventData.sessionType.isAuthSession && eventData.isHeartbeat) {
                logTag()
                if (playerState.hasTrackingStarted) {
                    logTag()
                    logTag()
                    reportPlayerState(PlayerState.STOPPED)
                } else {
                    logTag()
                }
            } else if (eventData.sessionType.isAuthSession && !eventData.isHeartbeat) {
                logTag()
                logTag()
                reportPlayerState(PlayerState.STOPPED)
            } else if(!eventData.sessionType.isAuthSession) {
                logTag()
                logTag()
                reportPlayerState(PlayerState.PAUSED)
            }
        }
    }

    @Synchronized fun handleDataEvent(eventData: VodVideoEvent.BufferStop, dataSet: Set<PublisherData?>) {
        logTag()
        withVodDependencies(dataSet, eventData.mediaInfo) {
            start(eventData)
        }
    }

    @Synchronized fun handleDeviceEvent(eventData: VodVideoEvent.Placeholder, dataSet: Set<PublisherData?>) {
        logTag()

        withVodDependencies(dataSet, null) {
            // Toggles playback: while PLAYING it reports a stop state through stop, otherwise it
            // sends a play event.
            if(playerState.state == PlayerState.PLAYING) {
                stop(sessionType)
            } else {
                sendPlayEvent()
            }
        }
    }

    @Synchronized
    fun handleSkip(dataSet: Set<PublisherData?>) {
        logTag()

        withDependencies(dataSet) { skipAd() }
    }

    @Synchronized
    fun handleBreak(dataSet: Set<PublisherData?>) {
        logTag()

        withDependencies(dataSet) { sendStopEvent() }
    }

    /**
     * Reached for VideoComplete; shares sendEndEvent with sendViewEvent.
     */
    @Synchronized
    fun sendLoadEvent() {
        logTag()
        sendEndEvent()
    }

    /**
     * Reached for VideoStop.
     */
    @Synchronized
    fun sendViewEvent() {
        logTag()
        sendEndEvent()
    }
    fun clearPlayhead() {
        // Safe calls make this a no-op when no configuration exists; the job is cancelled before
        // the reference is dropped.
        nielsenConfiguration?.intervalManager?.clearJob()
        nielsenConfiguration = null
    }

    /**
     * Resets every configuration in the router and carries the current consent flag with it.
     */
    fun resetHeartbeat() = sessionInfo.handleConfiguration(ConfigurationEvent.ResetAll(enabled))

    fun sendStopEvent() = reportPlayerState(PlayerState.STOPPED)

    /**
     * Auth sessions map to STOPPED; any other type, or null, maps to PAUSED.
     */
    fun stop(type: SessionType?) = reportPlayerState(if (type?.isAuthSession == true) PlayerState.STOPPED else PlayerState.PAUSED)

    /**
     * Sends with SDK events on and no play-break report on video start, using preroll ad metadata.
     * Default fields come from metadata, then assetid is overwritten by the stored asset id and
     * both program and title by the stored title, each only when non-null.
     */
    fun Dependencies.sendPlayEvent() = NielsenEventSender.send(
        this@NielsenVideoTracker, sendSdkEvents = true, reportPlayBreakOnVideoStart = false, nielsenTrackingType, channelInfo,
        NielsenFieldFormatter.buildDefaultFields(metadata).apply {
            enhancedDataSource.assetId?.let { put("assetid", it) }
            enhancedDataSource.title?.let { put("program", it); put("title", it) }
        },
        DefaultAdMetadata.prerollMetadata, playbackPublisher
    )

    /**
     * The boolean tells the position handler whether the tracking type is DCR.
     */
    fun Dependencies.updatePlayhead(event: VideoTimeProgress) =
        NielsenPositionEvents.handlePosition(this@NielsenVideoTracker, nielsenTrackingType == NielsenTrackingType.DCR, event.position)

    /**
     * These overloads are picked by the event's static type: buffer-stop and break-start of
     * airings go through dispatch objects, while Idle, VOD break start and Placeholder all open a
     * break through onBreakStart.
     */
    fun Dependencies.start(event: VideoEvent.VideoBufferStop) = BufferStopDispatch(this@NielsenVideoTracker, event)(this)

    fun Dependencies.start(event: VideoEvent.VideoBreakStart) = VideoBreakStartDispatch(this@NielsenVideoTracker, event)(this)

    fun Dependencies.start(event: VideoEvent.Idle) = NielsenBreakEvents.onBreakStart(this@NielsenVideoTracker, nielsenTrackingType)

    fun Dependencies.start(event: VodVideoEvent.BreakStart) = NielsenBreakEvents.onBreakStart(this@NielsenVideoTracker, nielsenTrackingType)

    /**
     * A VOD buffer stop resumes by sending a play event.
     */
    fun Dependencies.start(event: VodVideoEvent.BufferStop) = sendPlayEvent()

    /**
     * Both break-end variants end through BreakEndDispatch.
     */
    fun Dependencies.stop(event: VideoEvent.VideoBreakEnd) = BreakEndDispatch(this@NielsenVideoTracker)(this)

    fun Dependencies.stop(event: VideoEvent.Blank) = BreakEndDispatch(this@NielsenVideoTracker)(this)

    fun Dependencies.dispatchAdBreak(event: VideoEvent.Placeholder) = NielsenBreakEvents.onBreakStart(this@NielsenVideoTracker, nielsenTrackingType)

    fun Dependencies.dispatchTimedMetadata(event: VideoEvent.VideoTimedMetadata) = TimedMetadataDispatch(this@NielsenVideoTracker, event)(this)

    /**
     * Ends the current break through onBreakEnd, the counterpart of the onBreakStart calls above.
     */
    fun Dependencies.skipAd() = NielsenBreakEvents.onBreakEnd(this@NielsenVideoTracker, nielsenTrackingType)
}
