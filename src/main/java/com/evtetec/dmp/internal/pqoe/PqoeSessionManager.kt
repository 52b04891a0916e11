/*
 * Turns a playback session's player and state events into PQoE events and hands them to a
 * PqoeSession created per manager. The init block initializes that session on a background
 * coroutine and then starts two lazy collectors: one reads pqoeEventFlow, the other reads the
 * session's PlaybackSessionEvent stream. State changes drive a small state machine (initialized,
 * ready, started, paused, resumed, rebuffering, seeking, ended), built from the flags and one-shot
 * causes held in the fields. Most events pass through mapToEvent, which converts them and forwards
 * them to the session. The ended event and release go through pqoeEventFlow, so they arrive in
 * order with other queued events, and Release finally cancels pqoeScope.
 */
package com.evtetec.dmp.internal.pqoe

import com.evtetec.dmp.AudioTrack
import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionDataSource
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.ReleaseCause
import com.evtetec.dmp.SeekCause
import com.evtetec.dmp.TextTrack
import com.evtetec.dmp.internal.network.NetworkAnalyticsEventProvider
import com.evtetec.dmp.internal.pcs.PqoeConfig
import com.evtetec.dmp.internal.sdk.adsQos
import com.evtetec.dmp.internal.sdk.firstSource
import com.evtetec.dmp.internal.sdk.selectUrlInfo
import com.evtetec.dmp.internal.withCin
import com.jalnovo.sdk.bookmarks.BookmarksApi
import com.jalnovo.sdk.events.EventsSdk
import com.jalnovo.sdk.internal.media.AdsSubscriptionType
import com.jalnovo.sdk.internal.media.MediaPayload
import com.jalnovo.sdk.media.ContentIdentifier
import com.jalnovo.sdk.pqoe.IPlaybackMetricsProvider
import com.jalnovo.sdk.pqoe.PqoeEventType
import com.jalnovo.sdk.pqoe.PqoeSession
import com.jalnovo.sdk.pqoe.models.ApplicationContext
import com.jalnovo.sdk.pqoe.models.BufferType
import com.jalnovo.sdk.pqoe.models.CommonPlaybackContext
import com.jalnovo.sdk.pqoe.models.PlaybackConfigVersion
import com.jalnovo.sdk.pqoe.models.PlaybackEndedCause
import com.jalnovo.sdk.pqoe.models.PlaybackMetrics
import com.jalnovo.sdk.pqoe.models.PlaybackModeChangedEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackPausedCause
import com.jalnovo.sdk.pqoe.models.PlaybackResumedCause
import com.jalnovo.sdk.pqoe.models.PlaybackSeekCause
import com.jalnovo.sdk.pqoe.models.PlaybackSeekStartedEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackState
import com.jalnovo.sdk.pqoe.models.PlayerDetails
import com.jalnovo.sdk.pqoe.models.PlayerSeekDirection
import com.jalnovo.sdk.pqoe.models.PlayheadData
import com.jalnovo.sdk.pqoe.models.PlaylistLiveType
import com.jalnovo.sdk.pqoe.models.PqoeConfiguration
import com.jalnovo.sdk.pqoe.models.PqoeContext
import com.jalnovo.sdk.pqoe.models.ScreenOrientationChangedEventArgs
import com.jalnovo.sdk.pqoe.models.SeekDirection
import com.jalnovo.sdk.pqoe.models.ServerRequest
import com.jalnovo.sdk.pqoe.models.SkipType

import javax.inject.Provider

import kotlin.math.abs
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

import logcat.LogPriority
import logcat.logcat

/**
 * Also acts as the session's IPlaybackMetricsProvider, since initializeSession receives this
 * instance. All mutable fields below are read and written from coroutines in pqoeScope and from
 * the public setters, with no locking shown.
 */
@Suppress("TooManyFunctions", "MemberVisibilityCanBePrivate")
internal class PqoeSessionManager(
    eventsSdk: EventsSdk,
    // Shared flow of player events that are forwarded to the PQoE session.
    private val pqoeEventFlow: MutableSharedFlow<PqoeEventData>,
    private val pqoeScope: CoroutineScope,
    val networkAnalyticsEventProvider: NetworkAnalyticsEventProvider,

    val metadataProvider: MetadataProvider,

    private val platformMetricsProvider: PlatformMetricsProvider,

    mediaParameters: PlaybackSession.MediaParameters,

    private val pqoeParameters: PlaybackSession.PqoeParameters,

    private val bookmarksApi: BookmarksApi,

    private val events: Flow<PlaybackSessionEvent>,

    private val isPreloading: Boolean,

    private val dataSourceProvider: Provider<PlaybackSessionDataSource>,

    pqoeConfig: PqoeConfig,

    private val playbackConfigVersions: List<PlaybackConfigVersion>,
) : IPlaybackMetricsProvider {

    companion object {
        const val CDN_NAME = "cdnName"
        const val CDN_VENDOR = "cdnVendor"
        const val CDN_WITH_ORIGIN = "cdnWithOrigin"
        const val FALLBACK_ID = "00000000-0000-0000-0000-000000000000"
        const val NONE = "NONE"
        const val NULL_STRING = "null"
        const val UNKNOWN = "unknown"
        const val UNKNOWN_VALUE = "unknown"
    }

    /**
     * The same metadataProvider object, exposed through its DebugVariantDataProvider type.
     */
    val debugVariantDataProvider: DebugVariantDataProvider get() = metadataProvider

    /**
     * Filled from the urlInfo of the latest OnFetched event; getServerRequest reads its "cdnName"
     * entry for every server request it builds.
     */
    private var currentSourceConvivaTrackingMap: Map<String, String>? = null
    /**
     * Set from outside; determineResumeCause reads it for live playback to report a resume as
     * app-caused, and clears it once it has been used.
     */
    private var encounteredBehindLiveWindowError: Boolean = false
    /**
     * Once true, onPlaybackEnded returns at once, so at most one ended event is emitted per
     * manager, whether it comes from an error, completion or release.
     */
    private var endedEventEmitted: Boolean = false
    /**
     * Set only by onPlaybackStarted. Until then, pauses become ready events, buffering is typed
     * initializing, and bitrate, audio and subtitle changes are not reported.
     */
    private var hasStartedPlaying: Boolean = false
    /**
     * Epoch millis set from outside. onPlaybackInitialized subtracts it from the current time to
     * get the initialize duration, and release clears it.
     */
    private var initializePlayerStartTime: Long? = null
    private var isInitialized: Boolean = false
    /**
     * Last reported bitrates. A profile event is reported only when its values differ from these.
     * They start at 0, so the first non-zero values after playback starts are always reported.
     */
    private var lastAudioBitrate: Long = 0L
    private var lastAverageVideoBitrate: Long = 0L
    private var lastVideoBitrate: Long = 0L
    /**
     * Where the current seek began. Only the first seek start since the last seek end sets it;
     * onSeekEndedEvent and release clear it.
     */
    private var originalSeekStartPosition: Long? = null
    /**
     * Set when the ReadyPlayerStartTime internal event is handled; onPlaybackReady measures the
     * ready latency from it.
     */
    private var readyPlayerStartTime: Long? = null
    /**
     * Taken from the fetched payload's adsQos. When it is NO_ADS_REQUIRED, mapToEvent drops every
     * AdEvent; before any OnFetched it is null and ad events pass.
     */
    private var subscriptionType: AdsSubscriptionType? = null

    private var mediaPayload: MediaPayload? = null
    /**
     * Remembered from OnFetched so the later main playlist event can report it; stays complete if
     * no OnFetched has been mapped yet.
     */
    private var playlistLiveType: PlaylistLiveType = PlaylistLiveType.complete

    /**
     * Captured once from the media parameters; used for the content identifier when bookmarking
     * and for the stream URL fallback.
     */
    private var playbackParameters = mediaParameters.playbackParameters

    private val playbackSessionId: String = metadataProvider.playbackSessionId

    /**
     * The session that receives every converted event; the two config flags are copied into its
     * PqoeConfiguration.
     */
    private val pqoeSession = PqoeSession(
        PqoeConfiguration(
            pqoeConfig.enableOfflineEvents,
            pqoeConfig.enablePlaybackCustomEvents,
        ),
        eventsSdk,
    )

    /**
     * Start time and buffer type of the open rebuffering interval. Both are set together by
     * onRebuffering, and onRebufferingEnded needs both to be non-null before it reports anything.
     */
    private var rebufferingStartTime: Long? = null
    private var rebufferingBufferType: BufferType? = null

    /**
     * One-shot override for the next onRebuffering call. buildSeekStartedEvent sets it to seeking,
     * and onRebuffering clears it after use.
     */
    private var pendingBufferType: BufferType? = null

    // Cause of the most recent seek start event
    private var seekCause: PlaybackSeekCause? = null

    /**
     * One-shot causes set from outside. They take precedence over the derived cause for the next
     * resume or pause event and are then reset to null.
     */
    private var resumeCause: PlaybackResumedCause? = null
    private var pauseCause: PlaybackPausedCause? = null

    /**
     * Both collector jobs are LAZY, so neither collects anything until startCollectJobsOnStart
     * starts them. That happens only after initializeSession has returned, so no event reaches the
     * session before it is initialized.
     */
    init {
        val pqoeEventsCollectJob = pqoeScope.launch(start = CoroutineStart.LAZY) {
            pqoeEventFlow.collect(PqoeEventsCollector(this@PqoeSessionManager))
        }

        val sessionsEventCollectJob = pqoeScope.launch(start = CoroutineStart.LAZY) {
            events.collect(PlaybackSessionEventCollector(this@PqoeSessionManager))
        }

        // Runs on Dispatchers.Default. The playhead flow returned by the session is also passed on
        // to updateBookmarksWithPlayhead for bookmark updates.
        pqoeScope.launch(Dispatchers.Default) {
            // Both collect jobs start once the playhead flow is collected.
            val playheadFlow = pqoeSession.initializeSession(
                this@PqoeSessionManager,
                platformMetricsProvider,
                TimeProvider,
                getPqoeContext(pqoeParameters, isPreloading),
            ).startCollectJobsOnStart(pqoeEventsCollectJob, sessionsEventCollectJob)
            updateBookmarksWithPlayhead(pqoeScope, playheadFlow)
        }
    }

    /**
     * Last state seen by onPlaybackStateChanged, starting at Created. release reads it to decide
     * whether an ended event is still owed.
     */
    private var sessionState: PlaybackSessionState = PlaybackSessionState.Created

    fun setInitializePlayerStartTime(startTime: Long?) {
        initializePlayerStartTime = startTime
    }

    fun setEncounteredBehindLiveWindowError(encountered: Boolean) {
        encounteredBehindLiveWindowError = encountered
    }

    fun setPauseCause(cause: PlaybackPausedCause?) {
        pauseCause = cause
    }

    fun setResumeCause(cause: PlaybackResumedCause?) {
        resumeCause = cause
    }

    fun setPendingBufferType(bufferType: BufferType?) {
        pendingBufferType = bufferType
    }

    /**
     * Blocks the calling thread with runBlocking on the Unconfined dispatcher until
     * metadataProvider returns the metrics. This lets the synchronous IPlaybackMetricsProvider
     * contract be served by a suspend source.
     */
    override fun getPlaybackMetrics(): PlaybackMetrics {
        return runBlocking(Dispatchers.Unconfined) {
            metadataProvider.getPqoePlaybackMetrics()
        }
    }

    fun getPlatformMetricsProvider(): PlatformMetricsProvider {
        return platformMetricsProvider
    }

    /**
     * The seek state is cleared straight away, and so is initializePlayerStartTime, since launch
     * returns without waiting. Inside the coroutine the ended event is emitted before Release, so
     * the ended event is queued ahead of the cancellation.
     */
    fun release(releaseCause: ReleaseCause) {
        seekCause = null
        originalSeekStartPosition = null
        pqoeScope.launch {
            // A session that already ended as Complete or Error is not ended a second time; any
            // other state is reported as Released with the given cause.
            if (sessionState != PlaybackSessionState.Complete && sessionState != PlaybackSessionState.Error) {
                // Example: releasing with Backgrounded while Playing records Released, which
                // determineEndedCause maps to applicationBackground. A second release is stopped
                // by the endedEventEmitted check.
                onPlaybackEnded(
                    PlaybackSessionState.Released,
                    null,
                    releaseCause
                )
            }
            pqoeEventFlow.emit(PqoeEventData.Internal.Release)
        }
        initializePlayerStartTime = null
    }

    /**
     * Runs on Dispatchers.IO. It only updates a local bookmark that already exists for this
     * content. With no content identifier, a failed lookup or no bookmark found, it does nothing.
     */
    suspend fun updateLocalBookmarks(playheadData: PlayheadData): Unit = withContext(Dispatchers.IO) {
        val thisContentIdentifier: ContentIdentifier =
            playbackParameters.mediaDescriptor?.contentIdentifier
                ?: return@withContext

        // The existing bookmark keeps its other fields; only the playhead and lastUpdated are
        // replaced, and the result is written back through importBookmarks.
        bookmarksApi.getLocalBookmarks(listOf(thisContentIdentifier))
            .getOrNull()?.firstOrNull()?.also { bookmark ->
                val updatedBookmark = bookmark.copy(
                    playhead = playheadData.playheadPosition,
                    lastUpdated = playheadData.timestamp
                )
                bookmarksApi.importBookmarks(
                    entityList = listOf(updatedBookmark),
                )
            }
    }

    /**
     * Each non-null field is handled in its own launched coroutine, so this returns before
     * anything is reported. The interaction id goes through pqoeEventFlow and is ordered with
     * queued events. Orientation and program metadata call mapToEvent directly. Playback mode goes
     * straight to the session, skipping the ad filter and the debug log in mapToEvent.
     */
    fun updateParameters(newParameters: PlaybackSession.PqoeUpdateParameters) {
        newParameters.interactionId?.let {
            pqoeScope.launch {
                pqoeEventFlow.emit(PqoeEventData.Internal.UpdateInteractionId(it))
            }
        }
        newParameters.screenOrientation?.let {
            pqoeScope.launch {
                mapToEvent(PqoeEventData.OnScreenOrientationChanged(it))
            }
        }
        newParameters.playbackMode?.let {
            pqoeScope.launch {
                pqoeSession.onPqoeEvent(
                    PqoeEventType.OnPlaybackModeChanged(
                        PlaybackModeChangedEventArgs(
                            getPlaybackMetricsOnMain(),
                            it
                        )
                    )
                )
            }
        }
        newParameters.programBoundaryInfoBlock?.let {
            pqoeScope.launch {
                mapToEvent(
                    PqoeEventData.OnProgramMetadataChanged(
                        getPlaybackMetricsOnMain(),
                        it,
                    )
                )
            }
        }
    }

    /**
     * Converts one PqoeEventData into a PqoeEventType and passes it to the session. Some branches
     * also update manager state (payload, subscription type, live type, tracking map, orientation)
     * before building the event, so the order in which events arrive matters.
     */
    internal suspend fun mapToEvent(eventData: PqoeEventData) {
        // Ad events are dropped when the subscription requires no ads
        if (eventData is PqoeEventData.AdEvent && subscriptionType == AdsSubscriptionType.NO_ADS_REQUIRED) {
            logInfo<PqoeSessionManager> { "[${playbackSessionId}] AdEvent rejected: $eventData" }
            return
        }

        logDebug<PqoeSessionManager> { "[${playbackSessionId}] mapToEvent: $eventData".withCin() }
        // Internal events map to null and are never forwarded here; they are handled through
        // handleInternalEvent instead.
        val pqoeEventType = when (eventData) {
            is PqoeEventData.Internal -> null
            is PqoeEventData.OnBitrateChanged -> eventData.toOnBitrateChanged()
            is PqoeEventData.OnAudioBitrateChanged -> eventData.toOnAudioBitrateChanged()
            is PqoeEventData.OnAudioDataChanged -> eventData.toPqoeOnAudioDataChanged()
            is PqoeEventData.OnDrmKeyFetched -> {
                // Server requests are built from the network listener registered for the URL plus
                // the current network type; see getServerRequest.
                val serverRequest = getServerRequest(eventData.url)
                eventData.toPqoeOnDrmKeyFetchedEvent(
                    metadataProvider.getPlayheadPosition().toLong(),
                    serverRequest
                )
            }
            is PqoeEventData.OnFetched -> {
                // Stores fields that later events depend on: subscriptionType enables the ad
                // filter above, and the tracking map feeds the CDN name used by later server
                // requests.
                mediaPayload = eventData.payload
                subscriptionType = eventData.payload?.adsQos?.subscriptionType
                // Live type is kept here so the main playlist event below can report it.
                playlistLiveType = eventData.playlistLiveType
                currentSourceConvivaTrackingMap = eventData.urlInfo?.conviva
                eventData.toOnFetchedEvent(platformMetricsProvider.networkType())
            }
            is PqoeEventData.OnMainPlaylistFetched -> eventData.toOnMultivariantPlaylistFetched(
                playlistLiveType,
                getServerRequest(eventData.uri.toString())
            )
            is PqoeEventData.OnPlaybackPaused -> eventData.toOnPlaybackPaused()
            is PqoeEventData.OnPlaybackReady -> eventData.toOnPlaybackReady()
            is PqoeEventData.OnPlaybackResumed -> eventData.toOnPlaybackResumed()
            is PqoeEventData.OnPlaybackEnded -> eventData.toOnPlaybackEnded()
            is PqoeEventData.OnPlaybackStarted -> eventData.toOnPlaybackStarted()
            is PqoeEventData.OnPlaybackInitialized -> eventData.toOnPlaybackInitialized()
            is PqoeEventData.AdEvent.OnAdMultivariantFetched -> {
                // When no metadata exists for this ad group and index, the placeholder metadata is
                // used, so ad events are still reported. The same fallback is used in the other ad
                // branches.
                val pair = metadataProvider.getAdMetadata(eventData.adGroupIndex, eventData.indexInGroup) ?: getPlaceHolderAdMetadata()
                eventData.toPqoeOnAdMultivariantFetchedEvent(pair, getServerRequest(eventData.url))
            }
            is PqoeEventData.AdEvent.OnAdPlaybackEnded -> {
                val pair = metadataProvider.getAdMetadata(eventData.adGroupIndex, eventData.indexInGroup) ?: getPlaceHolderAdMetadata()
                eventData.toPqoeOnAdPlaybackEnded(pair)
            }
            is PqoeEventData.AdEvent.OnAdPlaybackStarted -> {
                val pair = metadataProvider.getAdMetadata(eventData.adGroupIndex, eventData.indexInGroup) ?: getPlaceHolderAdMetadata()
                eventData.toPqoeOnAdPlaybackStarted(pair)
            }
            is PqoeEventData.AdEvent.OnAdPodFetched -> PqoeEventType.OnAdPodFetched(eventData.adPodFetchedEventArgs)
            is PqoeEventData.AdEvent.OnAdPodRequested -> PqoeEventType.OnAdPodRequested(eventData.adPodRequestedEventArgs)
            is PqoeEventData.AdEvent.OnAdVariantFetched -> {
                val pair = metadataProvider.getAdMetadata(eventData.adGroupIndex, eventData.indexInGroup) ?: getPlaceHolderAdMetadata()
                // Whether timed text is enabled is read from the current data source preferences
                // at the moment the event is mapped.
                eventData.toPqoeOnAdVariantFetchedEventArgs(
                    pair,
                    getServerRequest(eventData.url),
                    dataSourceProvider.get().mediaPreferences.timedText.enabled
                )
            }
            is PqoeEventData.OnNonFatalPlaybackError ->
                if (eventData.replaceCommonPlaybackContext) PqoeEventType.OnNonFatalPlaybackError(
                    (eventData.args).copy(
                        playbackContext = getCommonPlaybackContextOnMain()
                    )
                )
                else PqoeEventType.OnNonFatalPlaybackError(eventData.args)
            is PqoeEventData.OnPlaybackSeekEnded -> eventData.toOnSeekEnded()
            is PqoeEventData.OnPlaybackSeekStarted -> buildSeekStartedEvent(eventData)
            is PqoeEventData.OnRebufferingEnded -> eventData.toOnRebufferingEnded()
            is PqoeEventData.OnRebufferingStarted -> eventData.toOnRebufferingStarted()
            is PqoeEventData.OnReattemptEvent -> eventData.toOnReattempt()
            is PqoeEventData.OnSubtitleDataChanged -> eventData.toPqoeOnSubtitleDataChanged()
            is PqoeEventData.OnVariantPlaylistFetched -> eventData.toOnVariantPlaylistFetched(
                getCommonPlaybackContextOnMain(),
                getServerRequest(eventData.uri.toString()),
                networkAnalyticsEventProvider.getListenerForUrl(eventData.uri.toString())?.connectionStartTimeMs
            )
            is PqoeEventData.OnInterstitialPlaybackStarted ->
                PqoeEventType.OnInterstitialPlaybackStarted(eventData.args)
            is PqoeEventData.OnInterstitialPlaybackEnded ->
                PqoeEventType.OnInterstitialPlaybackEnded(eventData.args)
            is PqoeEventData.OnPresentationTypeChanged -> {
                // The selected tracks are read again for each value, so each read sees the holder
                // as it is at that moment. A non-positive audio bitrate and missing profile
                // bitrates are all reported as 0.
                val profileEvent = getSelectedTracksHolder()?.profileEvent
                val audioMetadata = getSelectedTracksHolder()?.audioTrack.toAudioMetadata()
                eventData.toOnPresentationTypeChanged(
                    getSelectedTracksHolder()?.audioBitrate?.takeIf { it > 0 } ?: 0,
                    audioMetadata,
                    metadataProvider.getPqoePlaybackMetrics(),
                    getSelectedTracksHolder()?.textTrack.toSubtitleMetadata(metadataProvider.getTimedTextPreference().enabled),
                    profileEvent?.averageBitrate?.toLong() ?: 0,
                    profileEvent?.peakBitrate?.toLong() ?: 0
                )
            }
            is PqoeEventData.OnProgramMetadataChanged -> eventData.toOnProgramMetadataChanged()
            is PqoeEventData.OnScreenOrientationChanged -> {
                // The orientation is stored on the platform metrics provider before the event is
                // built, so later metrics reads see the new value.
                platformMetricsProvider.orientation = eventData.orientation
                PqoeEventType.OnScreenOrientationChanged(
                    ScreenOrientationChangedEventArgs(
                        metadataProvider.getPqoePlaybackMetrics(),
                        eventData.orientation
                    )
                )
            }
        }

        logDebug<PqoeSessionManager> { "[${playbackSessionId}] onPqoeEvent: ${pqoeEventType?.toReadableString()}".withCin() }

        with(pqoeSession) {
            pqoeEventType?.let { onPqoeEvent(it) }
        }
    }

    /**
     * Handles events that never reach the session directly. Release cancels pqoeScope, which also
     * stops the collectors started in init, so nothing is processed for this manager afterwards.
     */
    internal suspend fun handleInternalEvent(event: PqoeEventData.Internal) {
        when (event) {
            is PqoeEventData.Internal.ReadyPlayerStartTime -> {
                readyPlayerStartTime = event.timestamp
            }
            is PqoeEventData.Internal.OnMediaLooped -> {
                handleMediaLooped(event)
            }
            is PqoeEventData.Internal.Release -> {
                // Cancelling the scope stops any work still running in it; only this call ends
                // them all.
                pqoeScope.cancel()
            }
            is PqoeEventData.Internal.UpdateInteractionId -> {
                updateInteractionId(event)
            }
        }
    }

    /**
     * Only state changes, profile events and track updates are acted on; every other
     * PlaybackSessionEvent is ignored.
     */
    suspend fun onPlaybackSessionEvent(event: PlaybackSessionEvent) {
        when (event) {
            is PlaybackSessionEvent.PlaybackSessionStateChangedEvent -> onPlaybackStateChanged(event)
            is PlaybackSessionEvent.ProfileEvent -> onProfileEvent(event)
            is PlaybackSessionEvent.TextTrackUpdatedEvent -> onTextTrackUpdated(event.currentTrack)
            is PlaybackSessionEvent.AudioTrackUpdatedEvent -> onAudioTrackUpdated(event.currentTrack)
            else -> Unit
        }
    }

    suspend fun getCommonPlaybackContext(): CommonPlaybackContext =
        metadataProvider.getPqoeCommonPlaybackContext()

    /**
     * Updates sessionState first, then closes open intervals, then reacts to the new state.
     * Example: going from Seeking to Playing ends any open rebuffering, reports seek ended at the
     * current playhead and a resume, and then runs handlePlayingState with Seeking as the previous
     * state.
     */
    private suspend fun onPlaybackStateChanged(
        event: PlaybackSessionEvent.PlaybackSessionStateChangedEvent
    ) {
        val previousState = sessionState
        sessionState = event.newState


        // Leaving Rebuffering for any other state reports rebuffering ended. If the new state is
        // Seeking, onRebuffering below then opens a new interval typed seeking or by the rules
        // there.
        if (previousState == PlaybackSessionState.Rebuffering &&
            sessionState != PlaybackSessionState.Rebuffering
        ) {
            onRebufferingEnded()
        }

        // Seeking to Paused reports seek ended but no resume. handlePausedState then reports the
        // pause, or a ready event if playback never started and Seeking counts as a pre-playback
        // state.
        if (previousState == PlaybackSessionState.Seeking &&
            (sessionState == PlaybackSessionState.Playing || sessionState == PlaybackSessionState.Paused)
        ) {
            onRebufferingEnded()
            onSeekEndedEvent(metadataProvider.getPlayheadPosition())
            if (sessionState == PlaybackSessionState.Playing) {
                onPlaybackResumed()
            }
        }


        when (sessionState) {
            PlaybackSessionState.Paused -> handlePausedState(previousState)
            PlaybackSessionState.Playing -> handlePlayingState(previousState)
            PlaybackSessionState.Error ->
                onPlaybackEnded(
                    sessionState,
                    event.error,
                    ReleaseCause.Error
                )

            // Complete is always reported with ReleaseCause.User, but determineEndedCause maps
            // Complete to playedToEnd before the release cause is considered.
            PlaybackSessionState.Complete ->
                onPlaybackEnded(
                    sessionState,
                    null,
                    ReleaseCause.User
                )

            // In PQoE metrics we treat seeking as rebuffering
            PlaybackSessionState.Seeking,
            PlaybackSessionState.Rebuffering ->
                onRebuffering(previousState)

            else -> Unit
        }
    }

    /**
     * The first pause before playback starts, coming from a pre-playback state, is reported as
     * ready rather than paused. Otherwise a stored pauseCause wins over the derived one and is
     * then cleared.
     */
    private suspend fun handlePausedState(previousState: PlaybackSessionState) {
        if (isPrePlaybackState(previousState) && !hasStartedPlaying) {
            onPlaybackReady()
        } else {
            val metrics = getPlaybackMetricsOnMain()
            val cause = pauseCause ?: determinePauseCause(previousState)
            val pauseEvent = PqoeEventData.OnPlaybackPaused(
                cause = cause,
                playbackMetrics = metrics
            )
            mapToEvent(pauseEvent)
            this.pauseCause = null
        }
    }

    /**
     * Coming from Paused means resume if playback had started, otherwise the first start. Coming
     * from any other pre-playback state before the first start reports ready and started together.
     * Other combinations report nothing here.
     */
    private suspend fun handlePlayingState(previousState: PlaybackSessionState) {
        when {
            // Resumed from pause
            previousState == PlaybackSessionState.Paused && hasStartedPlaying -> {
                onPlaybackResumed()
            }

            // First play after being paused (but playback never started)
            previousState == PlaybackSessionState.Paused && !hasStartedPlaying -> {
                onPlaybackStarted()
            }

            // First play after load (fires both ready and started)
            isPrePlaybackState(previousState) && !hasStartedPlaying -> {
                onPlaybackReady()
                onPlaybackStarted()
            }
        }
    }

    /**
     * Depends on declaration order: any PlaybackSessionState declared at or before Playing,
     * Playing included, counts as pre-playback.
     */
    private fun isPrePlaybackState(state: PlaybackSessionState): Boolean = state.ordinal <= PlaybackSessionState.Playing.ordinal

    /**
     * Called from the first profile event. isInitialized is set first so later profile events skip
     * this. Example: a start time of 1000 and a current time of 1350 give an initialize duration
     * of 350; with no start time, both duration and start time are 0.
     */
    private suspend fun onPlaybackInitialized() {
        isInitialized = true
        val initTime = initializePlayerStartTime?.let {
            (System.currentTimeMillis() - it).toInt()
        } ?: 0
        // The stream URL prefers the fetched payload's first source, selected with forceSlide, and
        // falls back to the playlist from the playback parameters.
        val eventData = PqoeEventData.OnPlaybackInitialized(
            audioTrackMetadata = getSelectedTracksHolder()?.audioTrack.toAudioMetadata(),
            initializePlayerDuration = initTime,
            initializePlayerStartTime = initializePlayerStartTime ?: 0,
            playbackMode = pqoeParameters.playbackIntent.toPlaybackMode(),
            playheadPosition = metadataProvider.getPlayheadPosition().toLong(),
            startupAverageBitrate = getSelectedTracksHolder()?.profileEvent?.averageBitrate?.toLong()
                ?: 0,
            startupBitrate = getSelectedTracksHolder()?.profileEvent?.peakBitrate?.toLong() ?: 0,
            streamUrl = mediaPayload
                ?.firstSource()
                ?.selectUrlInfo(playbackParameters.forceSlide)
                ?.url ?: playbackParameters.playlist ?: "",
            subtitleMetadata = getSelectedTracksHolder()?.textTrack
                .toSubtitleMetadata(metadataProvider.getTimedTextPreference().enabled),
            variant = getSelectedTracksHolder()?.profileEvent
                ?.toSelectedStreamVariant(mediaPayload?.stream?.variants)
        )
        mapToEvent(eventData)
    }

    /**
     * Example: a readyPlayerStartTime of 2000 and a current time of 2600 give readyPlayerDuration
     * 600.
     */
    private suspend fun onPlaybackReady() {
        // Without a ready start time, latency and readyPlayerStartTime are both reported as 0.
        val latency = readyPlayerStartTime?.let { System.currentTimeMillis() - it } ?: 0L
        val eventData = PqoeEventData.OnPlaybackReady(
            bufferSegmentDuration = metadataProvider.getTotalBufferedDuration(),
            readyPlayerStartTime = readyPlayerStartTime ?: 0,
            playheadPosition = metadataProvider.getPlayheadPosition().toLong(),
            readyPlayerDuration = latency.toInt(),
        )
        mapToEvent(eventData)
    }

    private suspend fun onPlaybackStarted() {
        // Set before the event is mapped, so bitrate, track and buffering rules treat playback as
        // started from here on.
        hasStartedPlaying = true
        val profileEvent = getSelectedTracksHolder()?.profileEvent
        val peakBitrate = profileEvent?.peakBitrate?.toLong() ?: 0L
        val averageBitrate = profileEvent?.averageBitrate?.toLong() ?: 0L

        // An audio bitrate of 0 or below is reported as 0, like a missing one.
        val audioBitrate = (getSelectedTracksHolder()?.audioBitrate?.takeIf { it > 0 })
            ?: 0L

        val metrics = metadataProvider.getPqoePlaybackMetrics()
        val type = metadataProvider.getPresentationType()
        val maxAllowedBitrate = metadataProvider.getMaxAllowedVideoBitrate().toLong()

        mapToEvent(
            PqoeEventData.OnPlaybackStarted(
                artificialDelayDuration = 0, // This should be zero, never set value
                audioBitrate = audioBitrate,
                maxAllowedVideoBitrate = maxAllowedBitrate,
                playbackMetrics = metrics,
                presentationType = type,
                videoAverageBitrate = averageBitrate,
                videoBitrate = peakBitrate
            )
        )
    }

    /**
     * The stored resumeCause is taken before the event and cleared after, so it applies to exactly
     * one resume.
     */
    private suspend fun onPlaybackResumed() {
        val cause = resumeCause
        val metrics = getPlaybackMetricsOnMain()
        mapToEvent(
            PqoeEventData.OnPlaybackResumed(
                cause ?: determineResumeCause(),
                metrics
            )
        )
        resumeCause = null
    }

    /**
     * Called from a state change or from release. The ended event is emitted into pqoeEventFlow
     * rather than mapped directly, so it reaches the session through the collector in order with
     * queued events.
     */
    private suspend fun onPlaybackEnded(
        playbackSessionState: PlaybackSessionState,
        errorInfo: ErrorInfo?,
        releaseCause: ReleaseCause
    ) {
        if (endedEventEmitted) {
            logcat(LogPriority.INFO) { "[$playbackSessionId] onPlaybackEnded: ended event already emitted, skipping duplicate" }
            return
        }
        endedEventEmitted = true
        val endedCause = determineEndedCause(playbackSessionState, errorInfo, releaseCause)
        // An error object is attached only when the derived cause is error and errorInfo exists.
        // The formatted detail is added whenever errorInfo is present.
        val qoeError = if (endedCause == PlaybackEndedCause.error && errorInfo != null) errorInfo.toQoePlaybackError() else null
        val formattedError = errorInfo?.getPQoeFormattedError()
        val eventData = PqoeEventData.OnPlaybackEnded(
            applicationContext = if (metadataProvider.isPlayingAd()) ApplicationContext.ad else ApplicationContext.player,
            cause = endedCause,
            error = qoeError,
            errorDetail = formattedError,
            playbackMetrics = metadataProvider.getPqoePlaybackMetrics()
        )
        pqoeEventFlow.emit(eventData)
    }

    /**
     * Bitrate changes are reported only after playback has started. Example: last values (0, 0)
     * and a profile of peak 3000000 and average 2500000 emit a change; an identical later profile
     * emits nothing.
     */
    private suspend fun onProfileEvent(event: PlaybackSessionEvent.ProfileEvent) {
        if (!isInitialized) onPlaybackInitialized()
        val videoBitrate = event.peakBitrate.toLong()
        val averageVideoBitrate = event.averageBitrate.toLong()

        if (hasStartedPlaying && !(videoBitrate == lastVideoBitrate && averageVideoBitrate == lastAverageVideoBitrate)) {
            lastVideoBitrate = videoBitrate
            lastAverageVideoBitrate = averageVideoBitrate
            mapToEvent(
                PqoeEventData.OnBitrateChanged(
                    playbackMetrics = getPlaybackMetricsOnMain(),
                    videoAverageBitrate = averageVideoBitrate,
                    videoBitrate = videoBitrate
                )
            )
        }

        // Non-positive audio bitrates are treated as unknown (0).
        val audioBitrate = getSelectedTracksHolder()?.audioBitrate?.takeIf { it > 0 } ?: 0L

        // The audio change needs a positive bitrate that differs from the last one reported. A
        // drop to 0 is neither reported nor stored.
        if (hasStartedPlaying
            && audioBitrate != lastAudioBitrate
            && audioBitrate > 0
        ) {
            lastAudioBitrate = audioBitrate
            mapToEvent(
                PqoeEventData.OnAudioBitrateChanged(
                    audioBitrate = audioBitrate
                )
            )
        }
    }

    /**
     * Buffer type: a pending override such as seeking wins. Otherwise initializing before the
     * first start, resuming when coming from Paused, and rebuffering in all other cases. Example:
     * Paused to Rebuffering after playback started gives resuming.
     */
    private suspend fun onRebuffering(previousState: PlaybackSessionState) {
        val bufferType = pendingBufferType ?: when {
            !hasStartedPlaying -> BufferType.initializing
            previousState == PlaybackSessionState.Paused -> BufferType.resuming
            else -> BufferType.rebuffering
        }

        // Overwrites any interval still open, so a second start without an end restarts the
        // timing.
        rebufferingStartTime = System.currentTimeMillis()
        rebufferingBufferType = bufferType

        val playbackMetrics = getPlaybackMetricsOnMain()

        val event = PqoeEventData.OnRebufferingStarted(
            bufferType = bufferType,
            playbackContext = playbackMetrics.playbackContext
        )

        mapToEvent(event)
        pendingBufferType = null
    }

    /**
     * Does nothing unless an interval is open. Example: a start at 5000 and an end at 6200 report
     * a duration of 1200 ms; both fields are then cleared so the same interval is not reported
     * twice.
     */
    private suspend fun onRebufferingEnded() {
        val startTime = rebufferingStartTime ?: return
        val bufferType = rebufferingBufferType ?: return

        val bufferingDurationMs = System.currentTimeMillis() - startTime
        val playbackMetrics = getPlaybackMetricsOnMain()

        val event = PqoeEventData.OnRebufferingEnded(
            bufferType = bufferType,
            duration = bufferingDurationMs,
            playbackContext = playbackMetrics.playbackContext
        )

        mapToEvent(event)

        rebufferingStartTime = null
        rebufferingBufferType = null
    }

    /**
     * Without a stored start, the current playhead is used as the start. Example: a start of 10000
     * and a target of 4000 give seekDistance 6000, backward. The default cause is seek, and both
     * seek fields are cleared afterwards.
     */
    private suspend fun onSeekEndedEvent(targetPosition: Long) {
        val originalPosition = originalSeekStartPosition
            ?: metadataProvider.getPlayheadPosition()

        val seekDelta = Math.abs(targetPosition - originalPosition)
        val cause = seekCause ?: PlaybackSeekCause.seek
        val commonPlaybackContext = getCommonPlaybackContextOnMain()
        val playerSeekDirection =
            calculatePlayerSeekDirection(targetPosition, originalPosition)

        val event = PqoeEventData.OnPlaybackSeekEnded(
            cause = cause,
            playbackContext = commonPlaybackContext,
            playerSeekDirection = playerSeekDirection,
            seekDistance = seekDelta,
            skipType = SkipType.unknown
        )

        mapToEvent(event)
        seekCause = null
        originalSeekStartPosition = null
    }

    /**
     * Subtitle and audio track changes before playback starts are not reported, since the
     * initialized event already carries the selected tracks.
     */
    private suspend fun onTextTrackUpdated(textTrack: TextTrack?) {
        if (!hasStartedPlaying) return

        val playbackMetrics = metadataProvider.getPqoePlaybackMetrics()
        val enabled = metadataProvider.getTimedTextPreference().enabled
        val metadata = textTrack.toSubtitleMetadata(enabled)

        mapToEvent(
            PqoeEventData.OnSubtitleDataChanged(
                playbackMetrics = playbackMetrics,
                subtitleMetadata = metadata
            )
        )
    }

    private suspend fun onAudioTrackUpdated(audioTrack: AudioTrack?) {
        if (!hasStartedPlaying) return
        val eventData = PqoeEventData.OnAudioDataChanged(
            playbackMetrics = metadataProvider.getPqoePlaybackMetrics(),
            audioTrackMetadata = audioTrack.toAudioMetadata(),
        )
        mapToEvent(eventData)
    }

    // A loop is reported as a pause at the end of the media, a seek back to the start and a resume.
    private suspend fun handleMediaLooped(event: PqoeEventData.Internal.OnMediaLooped) {
        val loopEvent = event
        val basePlaybackMetrics = metadataProvider.getPqoePlaybackMetrics()

        val pausedAtEndOfMedia = basePlaybackMetrics.copy(
            playbackState = PlaybackState.paused,
            playbackContext = basePlaybackMetrics.playbackContext.copy(
                playheadPosition = loopEvent.contentDuration
            )
        )
        mapToEvent(
            PqoeEventData.OnPlaybackPaused(
                cause = PlaybackPausedCause.player,
                playbackMetrics = pausedAtEndOfMedia
            )
        )

        mapToEvent(
            PqoeEventData.OnPlaybackSeekStarted(
                cause = SeekCause.StartOver,
                previousPosition = loopEvent.contentDuration,
                targetPosition = 0L,
                resume = true,
                fakeSeekEventDueToMediaLoop = true
            )
        )
        // The seek end is reported directly rather than through a state change, so no rebuffering
        // interval is opened or closed for the loop.
        onSeekEndedEvent(targetPosition = 0L)

        val pausedAfterLoop = getPlaybackMetricsOnMain()

        mapToEvent(
            PqoeEventData.OnPlaybackResumed(
                cause = PlaybackResumedCause.player,
                playbackMetrics = pausedAfterLoop,
                loopCount = loopEvent.loopCount,
            )
        )
    }

    /**
     * Changes the interaction id on the existing session; no event is mapped.
     */
    private fun updateInteractionId(event: PqoeEventData.Internal.UpdateInteractionId) {
        logcat {
            "Updating PQoE interactionId to ${event.interactionId}"
        }
        pqoeSession.updateInteractionId(event.interactionId)
    }

    /**
     * Only a live playback that hit the behind-live-window error gives app, and the flag is reset
     * so only one resume gets that cause.
     */
    private suspend fun determineResumeCause(): PlaybackResumedCause {
        return if (metadataProvider.isLivePlayback() && encounteredBehindLiveWindowError) {
            encounteredBehindLiveWindowError = false
            PlaybackResumedCause.app
        } else {
            PlaybackResumedCause.user
        }
    }

    private suspend fun getCommonPlaybackContextOnMain(): CommonPlaybackContext {
        return metadataProvider.getPqoeCommonPlaybackContext()
    }

    private suspend fun getPlaybackMetricsOnMain(): PlaybackMetrics {
        return metadataProvider.getPqoePlaybackMetrics()
    }

    /**
     * Copies the PQoE parameters into the session context and adds the session id, product type,
     * config versions and preload flag. A missing pqmVersion is reported as "0.0.0".
     */
    private suspend fun getPqoeContext(
        pqoEParameters: PlaybackSession.PqoeParameters,
        hasPreloadedInitialMedia: Boolean,
    ): PqoeContext {
        val pqoEParams = pqoEParameters
        return PqoeContext(
            actionInfoBlock = pqoEParams.actionInfoBlock,
            activitySessionId = pqoEParams.activitySessionId,
            contentDurationMs = pqoEParams.contentDurationMs,
            contentKeys = pqoEParams.contentKeys,
            cpSessionId = pqoEParams.cpSessionId,
            cpVideoIndex = pqoEParams.cpVideoIndex,
            dictionaryVersion = pqoEParams.dictionaryVersion,
            experimentKeys = pqoEParams.experimentKeys,
            experiments = pqoEParams.experiments,
            interactionId = pqoEParams.interactionId,
            localMedia = pqoEParams.localMedia,
            mediaPreBuffer = pqoEParams.mediaPreBuffer,
            mediaTitle = pqoEParams.mediaTitle,
            pageViewId = pqoEParams.pageViewId,
            partner = pqoEParams.partner,
            playerDetails = PlayerDetails("DMP Android", "3.0.27.3", null, null, null),
            playbackIntent = pqoEParams.playbackIntent,
            playbackConfigVersions = playbackConfigVersions,
            playbackSessionId = playbackSessionId,
            pqmGroupId = pqoEParams.pqmGroupId,
            pqmVersion = pqoEParams.pqmVersion ?: "0.0.0",
            preloaded = hasPreloadedInitialMedia,
            productType = metadataProvider.productType(),
            subscriptionId = pqoEParams.subscriptionId,
            viewingEnvironment = pqoEParams.viewingEnvironment,
        )
    }

    private fun getSelectedTracksHolder(): SelectedTracksHolder? {
        return metadataProvider.tracksDataProvider.selectedTracks
    }

    /**
     * The listener for the URL may be null; toServerRequest is called on it either way, together
     * with the network type and the tracking map's cdnName entry.
     */
    private fun getServerRequest(url: String): ServerRequest {
        val listener = networkAnalyticsEventProvider.getListenerForUrl(url)
        val networkType = platformMetricsProvider.networkType()
        return listener.toServerRequest(networkType, currentSourceConvivaTrackingMap?.get("cdnName"))
    }

    /** Maps the [SeekCause] into a PQoE [PlaybackSeekCause] and builds the seek started event. */
    private suspend fun buildSeekStartedEvent(
        eventData: PqoeEventData.OnPlaybackSeekStarted,
    ): PqoeEventType {
        // Store the buffer type seek & the position where the seek started (for seek bookmarking)
        pendingBufferType = BufferType.seeking
        // Only the first seek start since the last seek end records its position, so chained seeks
        // report their end distance from where the first one began.
        originalSeekStartPosition ?: run { originalSeekStartPosition = eventData.previousPosition }

        // For a loop seek, the reported playhead is replaced with the pre-seek position, because
        // the player may already be at the target.
        val adjustedPlaybackContext = metadataProvider.getPqoeCommonPlaybackContext().let { originalContext ->
            if (eventData.fakeSeekEventDueToMediaLoop) {
                originalContext.copy(
                    // A media loop reports the position from before the seek.
                    playheadPosition = eventData.previousPosition,
                )
            } else originalContext
        }

        val liveMedia: Boolean = metadataProvider.isLivePlayback()

        // Update reported seek direction.
        val playerSeekDirection = calculatePlayerSeekDirection(targetPosition = eventData.targetPosition, currentPosition = eventData.previousPosition)

        // The mapped cause is also stored in seekCause, so the matching seek end reports the same
        // cause.
        val newSeekCause = when (eventData.cause) {
            SeekCause.Skip -> {
                PlaybackSeekCause.skip
            }

            SeekCause.SkipInsertedContent -> {
                PlaybackSeekCause.skip
            }

            SeekCause.StartOver -> {
                // Looping back playback (contrived seek event) or starting over from the beginning
                if (eventData.fakeSeekEventDueToMediaLoop) PlaybackSeekCause.loop else PlaybackSeekCause.app
            }

            SeekCause.GoToLive -> {
                PlaybackSeekCause.app
            }

            SeekCause.Scrub -> {
                PlaybackSeekCause.scrub
            }
        }.also { playbackSeekCause ->
            seekCause = playbackSeekCause
        }

        // Seek direction is only set for live playback. GoToLive, or a target at or past the
        // previous position, counts as toLiveEdge; anything earlier counts as fromLiveEdge.
        val direction = when {
            !liveMedia -> null
            else -> {
                when {
                    eventData.cause == SeekCause.GoToLive -> SeekDirection.toLiveEdge
                    eventData.targetPosition >= eventData.previousPosition -> SeekDirection.toLiveEdge
                    else -> SeekDirection.fromLiveEdge
                }
            }
        }

        val seekedFrom = eventData.previousPosition
        val seekedAt = eventData.targetPosition
        // Example: a seek from 10000 to 25500 gives seekDistance 15500 ms, and seekSize 15,
        // because inWholeSeconds truncates.
        val seekDiffMs = abs(seekedFrom - seekedAt)
        val seekDiff = with(seekDiffMs) { toDuration(DurationUnit.MILLISECONDS).inWholeSeconds }

        return PqoeEventType.OnPlaybackSeekStarted(
            PlaybackSeekStartedEventArgs(
                cause = newSeekCause,
                playbackContext = adjustedPlaybackContext,
                playerSeekDirection = playerSeekDirection,
                seekDirection = direction,
                seekDistance = seekDiffMs,
                seekSize = seekDiff.takeIf { newSeekCause == PlaybackSeekCause.skip }, // Only skip seeks report the difference in seconds
                skipType = SkipType.unknown,
            ),
        )
    }

    /**
     * Equal positions give same, which is what a seek end with no stored start and an unchanged
     * playhead reports.
     */
    private fun calculatePlayerSeekDirection(targetPosition: Long, currentPosition: Long) = when {
        targetPosition > currentPosition -> PlayerSeekDirection.forward
        targetPosition < currentPosition -> PlayerSeekDirection.backward
        else -> PlayerSeekDirection.same
    }

    /**
     * Order matters: Complete wins even if errorInfo is present, and any errorInfo otherwise
     * forces error. Example: Released with ApplicationInactivity gives inactiveModal, while a
     * Paused state without an error falls to user.
     */
    private fun determineEndedCause(playbackState: PlaybackSessionState, errorInfo: ErrorInfo?, releaseCause: ReleaseCause): PlaybackEndedCause = when {
        playbackState == PlaybackSessionState.Complete -> PlaybackEndedCause.playedToEnd
        playbackState == PlaybackSessionState.Error || errorInfo != null -> PlaybackEndedCause.error
        playbackState == PlaybackSessionState.Released -> {
            when (releaseCause) {
                ReleaseCause.User -> PlaybackEndedCause.user
                ReleaseCause.Player -> PlaybackEndedCause.user
                ReleaseCause.Error -> PlaybackEndedCause.error
                ReleaseCause.Backgrounded -> PlaybackEndedCause.applicationBackground
                ReleaseCause.ApplicationExit -> PlaybackEndedCause.applicationExit
                ReleaseCause.ApplicationInactivity -> PlaybackEndedCause.inactiveModal
            }
        }

        else -> PlaybackEndedCause.user
    }

    /**
     * Only a pause coming from Rebuffering is treated as a stall; every other previous state gives
     * user.
     */
    private fun determinePauseCause(previousState: PlaybackSessionState) = when (previousState) {
        PlaybackSessionState.Playing -> PlaybackPausedCause.user
        PlaybackSessionState.Rebuffering -> PlaybackPausedCause.stall
        else -> PlaybackPausedCause.user
    }

}

/**
 * Used only for the debug log in mapToEvent. Every PqoeEventType subtype needs a branch here
 * because the when is used as an expression; the result is the string form of that event's args.
 */
internal fun PqoeEventType.toReadableString(): String {
    return when (this) {
        is PqoeEventType.OnAdMultivariantFetched -> this.args
        is PqoeEventType.OnAdPlaybackEnded -> this.args
        is PqoeEventType.OnAdPlaybackStarted -> this.args
        is PqoeEventType.OnAdPodFetched -> this.args
        is PqoeEventType.OnAdPodRequested -> this.args
        is PqoeEventType.OnAdVariantFetched -> this.args
        is PqoeEventType.OnAudioBitrateChanged -> this.args
        is PqoeEventType.OnAudioChanged -> this.args
        is PqoeEventType.OnBitrateChanged -> this.args
        is PqoeEventType.OnDrmCertificateFetched -> this.args
        is PqoeEventType.OnDrmKeyFetched -> this.args
        is PqoeEventType.OnFetched -> this.args
        is PqoeEventType.OnInterstitialPlaybackEnded -> this.args
        is PqoeEventType.OnInterstitialPlaybackStarted -> this.args
        is PqoeEventType.OnMultivariantPlaylistFetched -> this.args
        is PqoeEventType.OnNonFatalPlaybackError -> this.args
        is PqoeEventType.OnPlaybackCustomPqoeEvent -> this.args
        is PqoeEventType.OnPlaybackEnded -> this.args
        is PqoeEventType.OnPlaybackInitialized -> this.args
        is PqoeEventType.OnPlaybackModeChanged -> this.args
        is PqoeEventType.OnPlaybackPaused -> this.args
        is PqoeEventType.OnPlaybackReady -> this.args
        is PqoeEventType.OnPlaybackResumed -> this.args
        is PqoeEventType.OnPlaybackSeekEnded -> this.args
        is PqoeEventType.OnPlaybackSeekStarted -> this.args
        is PqoeEventType.OnPlaybackStarted -> this.args
        is PqoeEventType.OnPreparing -> this.args
        is PqoeEventType.OnPresentationTypeChanged -> this.args
        is PqoeEventType.OnProgramMetadataChanged -> this.args
        is PqoeEventType.OnReattempt -> this.args
        is PqoeEventType.OnRebufferingEnded -> this.args
        is PqoeEventType.OnRebufferingStarted -> this.args
        is PqoeEventType.OnScreenOrientationChanged -> this.args
        is PqoeEventType.OnSubtitleChanged -> this.args
        is PqoeEventType.OnVariantPlaylistFetched -> this.args
        is PqoeEventType.OnViewingEnvironmentChanged -> this.args
    }.toString()
}
