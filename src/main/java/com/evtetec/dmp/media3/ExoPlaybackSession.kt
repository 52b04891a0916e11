/*
 * Runs one playback session on ExoPlayer. prepare() or start() turns MediaParameters into a
 * MediaItemPayload through UniversalMediaItemFactory, builds a MediaSource and registers it with
 * the preload manager. start() then borrows an ExoPlayer from PlayerCache, attaches listeners and
 * any cached surfaces, and prepares the player; release() hands the player back and cancels
 * sessionScope. Every state change passes through updateState, where source fallback, HDCP
 * recovery and the retry delegate may absorb an error before a PlaybackSessionStateChangedEvent
 * goes out on the shared events flow. Helpers and delegates read mutable fields such as player,
 * mediaItemPayload and sessionState through lambdas, so they always see current values. Most
 * public members require the main thread and throw IllegalStateException otherwise.
 */
package com.evtetec.dmp.media3

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager
import androidx.media3.exoplayer.upstream.BandwidthMeter
import com.evtetec.dmp.AudioControl
import com.evtetec.dmp.AuthorizationData
import com.evtetec.dmp.AuthorizationType
import com.evtetec.dmp.ClickType
import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.ExoConfigParams
import com.evtetec.dmp.MediaPreferencesInfo
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSession.MediaAdRules
import com.evtetec.dmp.PlaybackSession.MediaParameters
import com.evtetec.dmp.PlaybackSession.TelemetryParameters
import com.evtetec.dmp.PlaybackSessionDataSource
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionListener
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.PositionType
import com.evtetec.dmp.ReleaseCause
import com.evtetec.dmp.RetryConfig
import com.evtetec.dmp.RolloverNotification
import com.evtetec.dmp.ScrubResultInfo
import com.evtetec.dmp.SeekCause
import com.evtetec.dmp.SeekResult
import com.evtetec.dmp.drm.DrmSessionConfigParams
import com.evtetec.dmp.internal.AudioBecomingNoisyDelegate
import com.evtetec.dmp.internal.HdmiConnectionDelegate
import com.evtetec.dmp.internal.PlaybackSessionDelegate
import com.evtetec.dmp.internal.capabilities.util.DisplayResolutionEvaluator
import com.evtetec.dmp.internal.conviva.ConvivaDelegate
import com.evtetec.dmp.internal.conviva.ConvivaEvent
import com.evtetec.dmp.internal.conviva.ConvivaSessionData
import com.evtetec.dmp.internal.conviva.toMap
import com.evtetec.dmp.internal.eventedge.EventEdgeClient
import com.evtetec.dmp.internal.network.NetworkAnalyticsEventProvider
import com.evtetec.dmp.internal.network.NetworkTypeProvider
import com.evtetec.dmp.internal.network.OkHttpEventListenerFactory
import com.evtetec.dmp.internal.om.OpenMeasurementController
import com.evtetec.dmp.internal.pqoe.PlatformMetricsProvider
import com.evtetec.dmp.internal.pqoe.PqoeEventData
import com.evtetec.dmp.internal.pqoe.PqoeEventHelper
import com.evtetec.dmp.internal.pqoe.PqoeSessionManager
import com.evtetec.dmp.internal.pqoe.getPQoeFormattedError
import com.evtetec.dmp.internal.pqoe.toQoePlaybackError
import com.evtetec.dmp.internal.programboundary.LiveEventAiringUpdateChecker
import com.evtetec.dmp.internal.programboundary.PlaybackRightsParams
import com.evtetec.dmp.internal.programboundary.ProgramBoundaryRightsChecker
import com.evtetec.dmp.internal.programboundary.ProgramBoundarySeekChecker
import com.evtetec.dmp.internal.sdk.EdgeService
import com.evtetec.dmp.internal.sdk.PlaybackRightsService
import com.evtetec.dmp.internal.sdk.alid
import com.evtetec.dmp.internal.sdk.channelId
import com.evtetec.dmp.internal.sdk.contentType
import com.evtetec.dmp.internal.sdk.getSourceInfo
import com.evtetec.dmp.internal.sdk.hasDrm
import com.evtetec.dmp.internal.sdk.payload
import com.evtetec.dmp.internal.sdk.selectUrlInfo
import com.evtetec.dmp.internal.sdk.toAuthorizationType
import com.evtetec.dmp.internal.sdk.toMarkerInfoList
import com.evtetec.dmp.internal.sgai.SgaiEvent
import com.evtetec.dmp.internal.simid.DefaultSIMIDProvider
import com.evtetec.dmp.internal.util.Cause
import com.evtetec.dmp.internal.util.CauseCode
import com.evtetec.dmp.internal.util.ErrorType
import com.evtetec.dmp.internal.util.PlayerException
import com.evtetec.dmp.internal.util.getInfo
import com.evtetec.dmp.internal.util.info
import com.evtetec.dmp.internal.utils.PlaybackSessionListeners
import com.evtetec.dmp.internal.utils.PlaybackSessionReleasedCancellation
import com.evtetec.dmp.media3.ads.ExcessiveAdBufferTimeoutDelegate
import com.evtetec.dmp.media3.ads.SgaiAdsMediaSource
import com.evtetec.dmp.media3.ads.SgaiInsertionManager
import com.evtetec.dmp.media3.ads.SgaiPlayerHelper
import com.evtetec.dmp.media3.ads.pcs.SgaiConfigProvider
import com.evtetec.dmp.media3.listeners.MediaSourceListener
import com.evtetec.dmp.media3.listeners.PlayerEventListener
import com.evtetec.dmp.media3.listeners.PlayerEventListenerState
import com.evtetec.dmp.media3.recovery.HdcpRecoveryDelegate
import com.evtetec.dmp.media3.recovery.PlaybackRetryDelegate
import com.evtetec.dmp.media3.sdk.CapabilityProvider
import com.evtetec.dmp.sequential.ActiveSessionIndexProvider
import com.evtetec.dmp.sequential.PlayerCache
import com.evtetec.dmp.sequential.PlayerNotAvailableException
import com.evtetec.dmp.sequential.addMediaSourceAndInvalidate
import com.evtetec.dmp.trickplay.bif.BifBitmapManager
import com.evtetec.dxc.simid.SIMIDProvider
import com.jalnovo.sdk.advertising.AdvertisingIdProvider
import com.jalnovo.sdk.bookmarks.BookmarksApi
import com.jalnovo.sdk.edge.EdgeSdk
import com.jalnovo.sdk.edge.response.error.EdgeError
import com.jalnovo.sdk.error.ErrorApi
import com.jalnovo.sdk.events.EventsSdk
import com.jalnovo.sdk.internal.media.StreamingType
import com.jalnovo.sdk.media.MediaAnalyticsKey
import com.jalnovo.sdk.media.MediaApi
import com.jalnovo.sdk.media.MediaItem
import com.jalnovo.sdk.media.offline.OfflineMediaApi
import com.jalnovo.sdk.pqoe.models.ApplicationContext
import com.jalnovo.sdk.pqoe.models.BufferType
import com.jalnovo.sdk.pqoe.models.PlaybackPausedCause
import com.jalnovo.sdk.pqoe.models.PlaybackResumedCause
import com.jalnovo.sdk.session.SessionApi
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import logcat.LogPriority
import logcat.asLog
import logcat.logcat

/**
 * Constructor defaults: sgaiEventFlow replays its latest event to late collectors, and because
 * overflow drops the oldest entry, tryEmit on it never fails. sessionScope runs on
 * Dispatchers.Main.immediate under a SupervisorJob, so one failing child coroutine does not cancel
 * the others. playbackSessionId defaults to a random UUID and prefixes most log lines. When
 * mediaParameters is supplied here, init creates the parameter-dependent components right away
 * instead of waiting for prepare or start.
 */
class ExoPlaybackSession(
    private val context: Context,
    private val mediaApi: MediaApi,
    private val offlineMediaApi: OfflineMediaApi,
    private val sessionApi: SessionApi,
    private val edgeSdk: EdgeSdk,
    private val bookmarksApi: BookmarksApi,
    private val errorApi: ErrorApi,
    private val eventsSdk: EventsSdk,
    private val edgeService: EdgeService,
    private val advertisingIdProvider: AdvertisingIdProvider,
    private val networkAnalyticsEventProvider: NetworkAnalyticsEventProvider,
    eventEdgeApi: EventsSdk,
    private val cacheDirProvider: () -> File,
    private val playerCache: PlayerCache,
    private val exoPlaybackService: ExoPlaybackService,
    private val dataSourceFactory: DataSource.Factory,
    private val sgaiInsertionManager: SgaiInsertionManager,
    private val okHttpEventListenerFactory: OkHttpEventListenerFactory,
    private val creationParameters: PlaybackSession.CreationParameters,
    private val capabilityProvider: CapabilityProvider,
    private val activeSessionIndexProvider: ActiveSessionIndexProvider,
    private val preloadManager: DefaultPreloadManager,
    private val bandwidthMeter: BandwidthMeter,
    private val mediaSourceFactory: MediaSource.Factory,
    private val exoConfigParams: ExoConfigParams,
    private val networkTypeProvider: NetworkTypeProvider,
    private var mediaParameters: MediaParameters? = null,
    private val convivaSessionData: ConvivaSessionData? = null,
    private val retryConfig: RetryConfig = RetryConfig(),
    private val pqoeEventHelper: PqoeEventHelper = PqoeEventHelper(),
    private val sgaiEventFlow: MutableSharedFlow<SgaiEvent> = MutableSharedFlow(
        replay = 1,
        extraBufferCapacity = 7,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    ),
    private val sessionScope: CoroutineScope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob()),
    private val bifBitmapManager: BifBitmapManager = BifBitmapManager(),
    private val thumbnailInfoProvider: ThumbnailInfoProvider = ThumbnailInfoProvider(bifBitmapManager),
    override val playbackSessionId: String = UUID.randomUUID().toString(),
) : PlaybackSession {
    // Set by prepareInternal from the media item lookup and null before that.
    // attemptRetryWithDifferentSource replaces it with a copy that carries a new URI and start
    // position, so readers must not keep an old reference.
    private var mediaItemPayload: MediaItemPayload? = null
    // Error carried by the last emitted state change. It is written at the end of updateState, so
    // a later change that carries no error resets it to null; debugStringProvider reads it.
    private var errorInfo: ErrorInfo? = null
    // Hash of the last surface target given to the player. applySurfaceHolder and applySurfaceView
    // compare against it to skip a call with the same target.
    private var viewHashCode: Int? = null
    // Borrowed from playerCache in start() and handed back in detachPlayer(). It is null before
    // start and after release, which is why every use here is null-safe.
    private var player: ExoPlayer? = null

    // These are for the situation where the surfaces are set before player is initialized.
    // When the player is actually initialized, these caches are applied to the player.
    private var cachedSurfaceView: SurfaceView? = null
    // Holds a holder set before a player exists; attachPlayer applies it after the cached surface
    // view, so the holder wins when both are cached.
    private var cachedSurfaceHolder: SurfaceHolder? = null

    /** The index of the source entry currently in use. */
    private var currentSourceInfoIndex = 0

    // Computed in prepareInternal just before maybeInitializeComponents. It is passed to the pqoe
    // manager and reported to analytics as the preloaded flag; if init already built the manager,
    // that manager received the initial false.
    private var isSessionPreloading = false

    private var playerEventListener: PlayerEventListener? = null
    private var mediaSourceListener: MediaSourceListener? = null
    private var authorizationType: AuthorizationType? = null
    private var pqoeSessionManager: PqoeSessionManager? = null
    // The source built by createMediaSource. prepareExoPlayer falls back to it, attachPlayer
    // checks whether it is an SgaiAdsMediaSource, detachPlayer removes the MediaSourceListener
    // from it, and release drops it.
    private var dmpMediaSource: MediaSource? = null
    private var programBoundaryRightsChecker: ProgramBoundaryRightsChecker? = null
    // Created in attachPlayer only when dmpMediaSource is an SgaiAdsMediaSource and a payload
    // exists; null for every other source, so all callers use safe calls.
    private var sgaiPlayerHelper: SgaiPlayerHelper? = null
    // Job started by handleNonFatalError that keeps moving the player back to its default
    // position; cancelled before a replacement starts and on release.
    private var goToLiveDelayedJob: Job? = null

    // Event bus shared with every delegate, provider and listener. replay = 1 hands a late
    // collector the newest event; with 63 extra slots and DROP_OLDEST, tryEmit always succeeds,
    // but a slow collector can miss older events.
    private val events = MutableSharedFlow<PlaybackSessionEvent>(
        replay = 1,
        extraBufferCapacity = 63,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    // Replays up to 64 events, so a collector that subscribes after setup still receives earlier
    // ones, such as StartConvivaSession emitted from init. With one extra slot and DROP_OLDEST,
    // tryEmit never fails.
    private val convivaEventFlow = MutableSharedFlow<ConvivaEvent>(
        replay = 64,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    // Bridges the deprecated subscribe/unsubscribe listeners onto the events flow on the main
    // dispatcher; release clears it first.
    private val listeners: PlaybackSessionListeners =
        PlaybackSessionListeners(sessionScope, events, Dispatchers.Main.immediate)
    // Reads its settings from edgeService.pcsResponse; the ad buffering timeout for
    // ExcessiveAdBufferTimeoutDelegate is taken from it when the delegate list is built.
    private val sgaiConfigProvider = SgaiConfigProvider(edgeService.pcsResponse)
    // Current track and subtitle preferences; seeded from mediaParameters in init, replaced by
    // setMediaPreferences, and reapplied to each newly attached player.
    private var mediaPreferencesInfo = MediaPreferencesInfo()
    // Applies preference changes to whatever player is attached at the time, read through the
    // lambda, so it exists before any player does.
    private val insertionAwareMediaPreferencesDelegate = InsertionAwareMediaPreferencesDelegate(
        playerProvider = { player },
        sessionScope = sessionScope,
        events = events,
    )
    // Changed only inside updateState, which ignores a value equal to the current one.
    private var sessionState: PlaybackSessionState = PlaybackSessionState.Created

    // One instance is shared by the seek and scrub providers.
    private val sdkMarkerManager = SdkMarkerManager()
    // Used for channel and airing subscriptions in prepareInternal and by the rights and airing
    // checkers; released in release().
    private val eventEdgeClient =
        EventEdgeClient(
            scope = sessionScope,
            eventsSdk = eventEdgeApi,
        )
    // Shares events with the timeline provider, which reads live points from it.
    private val livePointProvider =
        LivePointProvider(
            scope = sessionScope,
            events = events,
        )
    // Reads player and payload through lambdas, so it can be built before either exists and always
    // answers from the current ones.
    private val timelineInfoProvider =
        TimelineInfoProvider(
            playerProvider = { player },
            livePointProvider = livePointProvider,
            mediaPayloadProvider = { mediaItemPayload },
            scope = sessionScope,
            events = events,
        )

    // Gets a callback that calls prepare() on the current player. updateState asks it first
    // whether an Error is something it will recover from, and tells it each time Playing is
    // reached.
    private val hdcpRecoveryHelper: HdcpRecoveryDelegate =
        HdcpRecoveryDelegate(
            playbackSessionId,
            retryConfig,
            sessionScope,
            { player },
            { player?.prepare() },
            exoPlaybackService.events(),
        )

    // Checked after HDCP recovery in updateState: when shouldInterceptError returns true the error
    // is reported as non-fatal and the state does not change. It calls back into isPlayingAd,
    // which is false with no player.
    private val retryDelegate: PlaybackRetryDelegate =
        PlaybackRetryDelegate(
            playbackSessionId = playbackSessionId,
            retryConfig = retryConfig,
            scope = sessionScope,
            preparePlayer = { player?.prepare() },
            isPlayingAd = { isPlayingAd() },
        )

    // Each delegate works on sessionScope from the shared flows; release() calls clear() on every
    // one of them. The timeline progress interval comes from the playback configuration and falls
    // back to 500 ms when that is null.
    private val delegates: List<PlaybackSessionDelegate> =
        listOf(
            AudioBecomingNoisyDelegate(
                playbackSessionId = playbackSessionId,
                playbackSession = this,
                pauseWhenAudioBecomingNoisyProvider = {
                    this.mediaParameters?.playbackParameters?.pauseWhenAudioBecomingNoisy == true
                },
                scope = sessionScope,
                playbackServiceEvents = exoPlaybackService.events(),
            ),
            ConvivaDelegate(
                context = context,
                events = events,
                convivaEventFlow = convivaEventFlow,
                scope = sessionScope,
                playbackSessionId = playbackSessionId,
                convivaSessionData = convivaSessionData,
                playbackSessionStateProvider = { sessionState },
                pcsResponseProvider = { edgeService.pcsResponse },
                networkTypeProvider = networkTypeProvider,
            ),
            HdmiConnectionDelegate(
                playbackSessionId = playbackSessionId,
                convivaEventFlow = convivaEventFlow,
                sessionEvents = events,
                scope = sessionScope,
                playbackServiceEvents = exoPlaybackService.events(),
            ),
            ThumbnailDelegate(
                events = events,
                sessionScope = sessionScope,
                cacheDirProvider = cacheDirProvider,
                mediaApi = mediaApi,
                parametersProvider = { this.mediaParameters },
                mediaItemPayload = { mediaItemPayload },
                bifBitmapManager = bifBitmapManager,
                edgeSdk = edgeSdk,
            ),
            ExcessiveAdBufferTimeoutDelegate(
                timeoutMs = sgaiConfigProvider.getConfig(isLive).excessiveAdBufferingTimeoutMs,
                sessionScope = sessionScope,
                onTimeout = { sgaiPlayerHelper?.onExcessiveAdBufferTimeout() },
                events = events,
                sgaiEventFlow = sgaiEventFlow,
            ),
            TimelineProgressEventDelegate(
                timelineInfoProvider = timelineInfoProvider,
                sessionScope = sessionScope,
                events = events,
                delayMs = edgeService.pcsResponse.playback.timelineProgressEventIntervalMs
                    ?: 500L,
            ),
            retryDelegate,
            hdcpRecoveryHelper,
            insertionAwareMediaPreferencesDelegate,
        )

    // Open measurement runs only if creationParameters enables it. Its volume lambda goes through
    // audioControl, which checks for the main thread on every read.
    private val omController =
        OpenMeasurementController(
            scope = sessionScope,
            application = context.applicationContext as Application,
            enabled = creationParameters.openMeasurementEnabled,
            events = events,
            getVolume = { audioControl.volume },
        )

    // Resolves MediaParameters into a MediaItemPayload. DRM config and the DRM HTTP client are
    // read through lambdas, so the parameters stored by the latest prepare or start call are used,
    // with default DrmSessionConfigParams when none are set.
    private val mediaItemFactory =
        UniversalMediaItemFactory(
            mediaApi = mediaApi,
            offlineMediaApi = offlineMediaApi,
            sessionApi = sessionApi,
            edgeSdk = edgeSdk,
            edgeService = edgeService,
            pqoeEventHelper = pqoeEventHelper,
            dataSourceFactory = dataSourceFactory,
            okHttpEventListenerFactory = okHttpEventListenerFactory,
            capabilityProvider = capabilityProvider,
            drmSessionConfigParamsProvider = {
                this.mediaParameters?.playbackParameters?.drmSessionConfigParams ?: DrmSessionConfigParams()
            },
            drmOkHttpClientProvider = { exoPlaybackService.drmOkHttpClient },
        )

    // Listener state shared by PlayerEventListener, MediaSourceListener and the metadata provider,
    // including download metrics and CDN tracking; cleared at the start of each prepareInternal
    // and on release.
    private val eventListenerState =
        PlayerEventListenerState()

    // Position of this session in the preload list; only an index of zero or more can make
    // isSessionPreloading true.
    private val sessionIndex =
        creationParameters.sessionIndex

    // Builds the debug string from live values only, every mutable field being read through a
    // lambda.
    private val debugStringProvider =
        DebugStringProvider(
            playerVersion,
            exoPlaybackService,
            playbackSessionId,
            sessionIndex,
            { sessionState },
            events,
            { player },
            sgaiInsertionManager,
            { isLive },
            livePointProvider,
            timelineInfoProvider,
            { mediaItemPayload },
            { errorInfo },
        )

    // Holds track data for the metadata provider and the player event listener.
    private val tracksDataProvider =
        ExoTracksDataProvider(
            events = events,
        )

    // Uses the same event edge client as the rights checker.
    private val liveEventAiringUpdateChecker =
        LiveEventAiringUpdateChecker(
            scope = sessionScope,
            eventEdgeClient = eventEdgeClient,
            playbackSession = this,
            events = events,
        )

    // Combines timeline data with the rights checker, read through a lambda because the checker
    // may be created later or never.
    private val programInfoProvider =
        ProgramInfoProvider(
            timelineInfoProvider = timelineInfoProvider,
            programBoundaryRightsCheckerProvider = { programBoundaryRightsChecker },
            liveEventAiringUpdateChecker = liveEventAiringUpdateChecker,
            mediaItemPayloadProvider = { mediaItemPayload },
        )

    // Cleared in detachPlayer, so availability data never outlives the player it came from.
    private val mediaAvailabilityInfoProvider =
        MediaAvailabilityInfoProvider()

    private val dataSourceProvider =
        ExoPlaybackSessionDataSourceProvider(
            thumbnailInfoProvider,
            { sessionState },
            timelineInfoProvider,
            { mediaPreferencesInfo },
            { player },
            { mediaItemPayload },
            { authorizationType ?: AuthorizationType.Direct },
            programInfoProvider,
            { sgaiPlayerHelper },
            mediaAvailabilityInfoProvider,
        )

    // Receives one data source instance, taken when the field is built. Its player is set in
    // attachPlayer and cleared in detachPlayer; ad session info and asset type lookups go through
    // the SGAI helper and insertion manager.
    private val metadataProvider =
        ExoMetadataProvider(
            playbackSessionId,
            dataSourceProvider.get(),
            tracksDataProvider,
            bandwidthMeter,
            { eventListenerState.downloadMetrics },
            { index -> sgaiPlayerHelper?.interstitialController?.getAdSessionInfo(index) },
            { groupIndex, trackIndex ->
                sgaiInsertionManager.assetIndexMap.getType(
                    groupIndex,
                    trackIndex
                )
            },
        )

    // Shared by the seek and scrub providers for program boundary checks.
    private val programBoundarySeekChecker =
        ProgramBoundarySeekChecker(
            playbackSession = this,
        )

    // seek() delegates here; updateState also calls onSeekCompleted when a Seeking state ends in
    // Playing or Paused.
    private val seekResultProvider =
        SeekResultProvider(
            timelineInfoProvider = timelineInfoProvider,
            programBoundarySeekChecker = programBoundarySeekChecker,
            sgaiPlayerHelperProvider = { sgaiPlayerHelper },
            isLiveProvider = { isLive },
            playerProvider = { player },
            events = events,
            pqoeEventHelper = pqoeEventHelper,
            sdkMarkerManager = sdkMarkerManager,
            convivaEventFlow = convivaEventFlow,
        )

    // scrub() delegates here, using the same boundary checker and marker manager as seeking.
    private val scrubResultProvider =
        ScrubResultProvider(
            timelineInfoProvider = timelineInfoProvider,
            programBoundarySeekChecker = programBoundarySeekChecker,
            sgaiPlayerHelperProvider = { sgaiPlayerHelper },
            isLiveProvider = { isLive },
            playerProvider = { player },
            sdkMarkerManager = sdkMarkerManager,
            convivaEventFlow = convivaEventFlow,
        )

    // Read only by init: when true the analytics session starts at creation; otherwise
    // setSessionActiveForAnalytics starts it later.
    private var isActiveForAnalytics = creationParameters.startAnalyticsAtSessionCreation

    // Wraps volume and mute for whatever player is attached; with no player its calls have no
    // player to act on.
    private val exoAudioControl = ExoAudioControl(
        playbackSessionId = playbackSessionId,
        playerProvider = { player },
    )

    // Runs after all property initializers above, because maybeInitializeComponents needs
    // metadataProvider, dataSourceProvider and edge config. At this point isSessionPreloading is
    // still false.
    init {
        this.mediaParameters?.mediaPreferences?.let {
            mediaPreferencesInfo = it
        }
        this.mediaParameters?.let {
            maybeInitializeComponents(it)
        }
        if (isActiveForAnalytics) {
            // Only when analytics start at creation; the replay buffer keeps the start event for
            // collectors that subscribe later.
            startConvivaSession()
        }
    }

    // Beacons go through the SGAI plugin; when sgaiPlayerHelper or its plugin is null, they are
    // dropped without effect.
    override val simidProvider: SIMIDProvider =
        DefaultSIMIDProvider(
            scope = sessionScope,
            sgaiEventFlow = sgaiEventFlow,
            events = events,
            fireBeacons = { urls, position ->
                sgaiPlayerHelper?.sgaiPlugin?.fireBeacons(urls, position)
            },
        )

    // Checked on every read, so access off the main thread throws IllegalStateException.
    override val audioControl: AudioControl
        get() {
            verifyApplicationThread()
            return exoAudioControl
        }

    override val playerVersion: String
        get() = "DMP 3.0.27.3 ExoPlayer 1.8.0"

    // Requires the main thread; the provider reads session fields through lambdas.
    override val dataSource: PlaybackSessionDataSource
        get() {
            verifyApplicationThread()
            return dataSourceProvider.get()
        }

    // Read-only view of the shared flow; a new collector first receives the single replayed event.
    override fun events(): Flow<PlaybackSessionEvent> = events

    /**
     * Sets the media source (or media item) on the player and prepares it. Called when starting
     * playback and when retrying with a different source.
     */
    private fun prepareExoPlayer() {
        // Returns without effect unless a player has been attached and prepareInternal has
        // produced a payload.
        val player = this.player ?: return
        val mediaItemPayload = this.mediaItemPayload ?: return
        // May be null; then no CDN tracking URL is selected below.
        val payload = mediaItemPayload.payload()
        val startPositionMs = mediaItemPayload.positionMs
        val mediaParameters = this.mediaParameters

        // Reapply track filtering.
        player.configureTrackSelector(
            mediaParameters?.trackFilteringParameters,
            edgeService.pcsResponse,
        )

        // Takes the first non-null choice: the payload's own source for offline media, the source
        // the preload manager holds for this media item, the payload's source, dmpMediaSource from
        // createMediaSource, or a fresh source built with the payload's DRM session manager
        // provider. If every choice is null, the media item is set directly below.
        val mediaSource =
            mediaItemPayload.mediaSource?.takeIf { mediaItemPayload.isOffline() } // If this is offline media, use that
                ?: preloadManager.getMediaSource(mediaItemPayload.mediaItem)
                ?: mediaItemPayload.mediaSource // Get media source from payload
                ?: dmpMediaSource // If none of the above, get internal media source
                ?: mediaItemPayload.drmSessionManagerProvider?.let { // DRM check
                    // Set DRM session manager provider and create media source
                    mediaSourceFactory.setDrmSessionManagerProvider(it)
                    // Reached only when all earlier choices were null and a DRM session manager
                    // provider exists.
                    mediaSourceFactory.createMediaSource(mediaItemPayload.mediaItem).also {
                        logcat(LogPriority.DEBUG) {
                            "[$playbackSessionId] Created media source with DRM session manager provider"
                        }
                    }
                }

        // No media source available, fall back to using mediaItem
        if (mediaSource != null) {
            // Both branches pass startPositionMs, so playback begins at the payload position; with
            // a media item, the player builds its own source.
            player.setMediaSource(mediaSource, startPositionMs)
        } else {
            player.setMediaItem(mediaItemPayload.mediaItem, startPositionMs)
        }

        // Reset after each new source is set, so the main playlist of this source counts as not
        // yet loaded.
        playerEventListener?.resetMainPlaylistLoaded()

        // Picks the URL for the source at currentSourceInfoIndex, honouring forceSlide; after a
        // fallback in attemptRetryWithDifferentSource the index already points at the next source.
        val urlInfo = payload?.let {
            payload.getSourceInfo(currentSourceInfoIndex)
                ?.selectUrlInfo(
                    forceSlide = mediaParameters?.playbackParameters?.forceSlide == true
                )
        }
        // A null urlInfo passes null tracking to the listener.
        playerEventListener?.setCdnTracking(urlInfo?.tracking)

        logcat(LogPriority.INFO) { "[$playbackSessionId] preparing exoplayer" }
        // Called last, once the track filtering, source, position and tracking above are all in
        // place.
        player.prepare()
    }

    /** The value last set on loopVideo; null until it is set, so the media parameters apply. */
    private var loopVideoOverride: Boolean? = null

    // Resolves override, then parameters, then false. For example, with mediaParameters.loopVideo
    // = true and no setter call the result is true; after loopVideo = false it is false whatever
    // the parameters say.
    override var loopVideo: Boolean
        get() = loopVideoOverride ?: mediaParameters?.loopVideo ?: false
        set(value) {
            // Stored even without a player; start() applies loopVideo to the player it acquires.
            player?.setLoopVideo(value)
            loopVideoOverride = value
        }

    // No thread check; acts only when an SGAI playback session exists and otherwise does nothing.
    override fun notifyRollover(rolloverNotification: RolloverNotification) {
        val playbackSession = sgaiPlayerHelper?.sgaiPlaybackSession
        playbackSession?.signalProgramRollover(
            endingAvailId = rolloverNotification.endingAvailId,
            startingAvailId = rolloverNotification.startingAvailId,
        )
    }

    override fun onClick(type: ClickType, data: String) {
        verifyApplicationThread()
    }

    override fun pause(cause: PlaybackPausedCause) {
        verifyApplicationThread()
        // The cause is recorded with the pqoe manager, if one exists, before playWhenReady is
        // cleared; with no player the pause itself has no effect.
        pqoeSessionManager?.setPauseCause(cause)
        player?.playWhenReady = false
    }

    override fun prepare(mediaParameters: MediaParameters) {
        verifyApplicationThread()
        // Only valid from Created; a second prepare, or prepare after start has begun, is logged
        // and ignored.
        if (sessionState != PlaybackSessionState.Created) {
            logcat(LogPriority.ERROR) { "[$playbackSessionId] prepare() called in an invalid state: $sessionState" }
            return
        }

        // Call prepareInternal() to initialize components and construct the media source.
        logcat(LogPriority.DEBUG) { "[$playbackSessionId] PlaybackSession.prepare() called" }
        // Stored before the coroutine starts, so lambdas that read mediaParameters, such as the
        // DRM config and noisy-audio providers, see the new value at once.
        this.mediaParameters = mediaParameters
        // The lookup suspends, so prepare() returns before the state reaches Prepared; progress
        // shows up as state events.
        sessionScope.launch {
            try {
                // Authorization data is first reported with false and reported again with true
                // only if the lookup fails with an EdgeError cause.
                convivaEventFlow.tryEmit(
                    ConvivaEvent.UpdateAuthZData(false, mediaParameters.authorizationData)
                )
                prepareInternal(mediaParameters)
            } catch (e: MediaItemUnavailableException) {
                if (e.cause is EdgeError) {
                    convivaEventFlow.tryEmit(
                        ConvivaEvent.UpdateAuthZData(true, mediaParameters.authorizationData)
                    )
                }
                // Only MediaItemUnavailableException is caught here; onException turns it into an
                // Error state with details from the EdgeError when present.
                onException(e)
            }
        }
    }

    /**
     * Retrieves the media item for playback, creates its media source and adds it to the preload manager.
     *
     * PqoeSessionManager and ProgramBoundaryRightsChecker are both initialized at this point.
     */
    @Throws(MediaItemUnavailableException::class)
    private suspend fun prepareInternal(mediaParameters: MediaParameters) {
        // Data providers see Direct while this is still null.
        authorizationType = mediaParameters.authorizationData.toAuthorizationType()
        val isTve = mediaParameters.authorizationData.isTve
        logcat(LogPriority.DEBUG) {
            "[$playbackSessionId] PlaybackSession.prepareInternal() called, hasTveAuth: $isTve authTokenType: ${mediaParameters.authorizationData.source}"
        }

        // Clears listener state from an earlier attempt before the state becomes Preparing.
        eventListenerState.clear()
        // Entering Preparing is what waitUntilPrepared in start() waits to leave.
        updateState(PlaybackSessionState.Preparing)

        // Add any additional convivaMetadata parameters before creating the PqoeSessionManager
        mediaParameters.convivaMediaParameters?.let {
            convivaSessionData?.addConvivaMediaParameters(convivaMediaParameters = it)
        }

        // Example: sessionIndex 2 with startAnalyticsAtSessionCreation false gives true;
        // sessionIndex -1 gives false whatever the flag says.
        isSessionPreloading = sessionIndex >= 0 && !creationParameters.startAnalyticsAtSessionCreation

        // Builds the pqoe manager and rights checker only if they are still null; later calls from
        // start() keep these instances.
        maybeInitializeComponents(mediaParameters)

        // May throw MediaItemUnavailableException, which leaves the state at Preparing until the
        // caller's catch block calls onException.
        val mediaItemPayload = mediaItem(mediaParameters).also {
            this.mediaItemPayload = it
        }
        val payload = mediaItemPayload.payload()
        // Index is 0 unless a fallback already moved it; the tracking is stored in the shared
        // listener state.
        val urlInfo =
            payload?.getSourceInfo(currentSourceInfoIndex)?.selectUrlInfo()
        eventListenerState.currentCdnTracking = urlInfo?.tracking

        // Also registers a MediaSourceListener on the new source and stores it as dmpMediaSource.
        val mediaSource = createMediaSource(
            mediaItemPayload = mediaItemPayload,
            positionType = mediaParameters.positionType,
        )
        // Hands the source to the preload manager under sessionIndex; prepareExoPlayer later asks
        // the manager for a source by media item.
        preloadManager.addMediaSourceAndInvalidate(
            mediaSource = mediaSource,
            index = sessionIndex,
        )

        // Subscribe to event edge updates for linear channels and events.
        val sdkPayload = mediaItemPayload.sdkMediaItem?.payload()
        // Subscribes only for LINEAR items that have a channelId; EVENT items with an alid get
        // airing updates below, and other types subscribe to neither.
        val channelId = sdkPayload?.channelId()
        val contentType = sdkPayload?.contentType()
        if (channelId != null &&
            contentType == PlaybackSession.StreamType.LINEAR
        ) {
            logcat(LogPriority.DEBUG) { "$playbackSessionId subscribing to channel update events from EventsSdk: $channelId" }
            eventEdgeClient.subscribeToChannelUpdate(channelId)
        }

        val alid = sdkPayload?.alid()
        if (alid != null &&
            contentType == PlaybackSession.StreamType.EVENT
        ) {
            logcat(LogPriority.DEBUG) { "$playbackSessionId subscribing to airing update events from EventsSdk: $alid" }
            eventEdgeClient.subscribeToAiringUpdate(alid)
        }

        // No effect when no checker exists, which is the case when the playback parameters have no
        // mediaDescriptor.
        programBoundaryRightsChecker?.tveAuth = isTve

        // Only items with a local configuration URI report a stream URI, both to analytics and to
        // the source listener.
        mediaItemPayload.mediaItem.localConfiguration?.uri?.let {
            convivaEventFlow.tryEmit(ConvivaEvent.OnStreamUri(streamUri = it))

            mediaSourceListener?.onStreamUri(it)
        }

        // Notify any dependent components.
        mediaItemPayload.sdkMediaItem?.let { sdkMediaItem ->
            events.tryEmit(PlaybackSessionEvent.MediaItemEvent(mediaItem = sdkMediaItem))
            // Markers are emitted only when the stream has editorial data that converts to a list.
            sdkMediaItem.payload()?.stream?.editorial?.toMarkerInfoList()?.let { markers ->
                events.tryEmit(PlaybackSessionEvent.MarkersChangedEvent(markers = markers))
            }
        }

        // Sends the preloaded flag, plus tracking data when the item has any.
        updateConvivaValues(
            mediaItem = mediaItemPayload.sdkMediaItem,
            preloaded = isSessionPreloading,
        )

        // Update the session state to prepared.
        updateState(PlaybackSessionState.Prepared)
    }

    /**
     * Starts the Conviva session and reports the device screen resolution.
     */
    private fun startConvivaSession() {
        // Emits the start event before the screen resolution update, so collectors receive them in
        // that order.
        convivaEventFlow.tryEmit(ConvivaEvent.StartConvivaSession)
        sessionScope.launch {
            convivaEventFlow.tryEmit(
                ConvivaEvent.UpdateValues(
                    mapOf(
                        "screenResolution" to DisplayResolutionEvaluator.getDeviceDisplayResolution(context)
                    )
                )
            )
        }
    }

    override fun release(cause: ReleaseCause) {
        verifyApplicationThread()
        // A second release returns here, so the teardown below runs once.
        if (sessionState == PlaybackSessionState.Released) return
        logcat(LogPriority.INFO) { "[$playbackSessionId] playback session is released due to $cause" }
        // Cleared first, so the deprecated listeners do not receive the Released change emitted
        // below.
        listeners.clear()

        // The pqoe manager receives the cause before the player is stopped.
        pqoeSessionManager?.release(cause)

        // Removes listeners, stops the player, clears its surface and returns it to playerCache.
        detachPlayer()
        mediaItemPayload?.mediaItem?.let { mediaItem ->
            logcat("DMP_DefaultPreloadManager", LogPriority.VERBOSE) {
                "Media item removed from preloading: ${mediaItem.mediaId}"
            }
            // Drops the current media item from the preload manager.
            preloadManager.remove(mediaItem)
        }
        dmpMediaSource = null
        delegates.forEach(PlaybackSessionDelegate::clear)
        // Cancelling with PlaybackSessionReleasedCancellation lets onException recognise failures
        // caused by release and only log them. Later launches on sessionScope do not run, but
        // tryEmit calls below still reach the flows.
        sessionScope.cancel(cause = PlaybackSessionReleasedCancellation())
        eventEdgeClient.release()
        exoPlaybackService.onSessionReleased(this)
        // Emitted after the scope is cancelled; tryEmit does not depend on the scope.
        updateState(PlaybackSessionState.Released)
        eventListenerState.clear()
        goToLiveDelayedJob?.cancel()
        cachedSurfaceView = null
        cachedSurfaceHolder = null
        sgaiPlayerHelper?.release()
        omController.release()
    }

    // No thread check. onException classifies the error as EXTERNAL_EXP unless it is a
    // PlaybackException or an EdgeError-based MediaItemUnavailableException, which keep their own
    // info.
    override fun reportFatalError(throwable: Throwable) {
        onException(throwable, externalToDMP = true)
    }

    override fun resume(cause: PlaybackResumedCause) {
        verifyApplicationThread()
        pqoeSessionManager?.setResumeCause(cause)
        player?.playWhenReady = true
        // Marks this session as active in the preload list, as start() does when playWhenReady is
        // true.
        activeSessionIndexProvider.index = sessionIndex
        // The next buffering period is classified as resuming.
        pqoeSessionManager?.setPendingBufferType(BufferType.resuming)
    }

    override fun scrub(position: Long, pause: Boolean): ScrubResultInfo {
        verifyApplicationThread()
        // Boundary, ad and timeline checks happen in the provider.
        return scrubResultProvider.scrub(position = position, pause = pause)
    }

    override fun seek(position: Long, cause: SeekCause, resume: Boolean): SeekResult {
        verifyApplicationThread()
        // The provider may emit events and analytics; updateState later reports completion back to
        // it.
        return seekResultProvider.seek(position = position, cause = cause, resume = resume)
    }

    override fun setIsRecording(isRecording: Boolean) {
        verifyApplicationThread()
        events.tryEmit(
            PlaybackSessionEvent.RecordingChangedEvent(isRecording = isRecording),
        )
    }

    override fun setMediaAdRules(mediaAdRules: MediaAdRules) {
        verifyApplicationThread()
        events.tryEmit(
            PlaybackSessionEvent.MediaAdRulesChangedEvent(mediaAdRules = mediaAdRules),
        )
    }

    override fun setMediaPreferences(preferences: MediaPreferencesInfo) {
        verifyApplicationThread()
        // Kept so the delegate receives both old and new preferences.
        val oldPreferences = this.mediaPreferencesInfo
        this.mediaPreferencesInfo = preferences

        insertionAwareMediaPreferencesDelegate.applyMediaPreferences(
            preferences = preferences,
            previousMediaPreferences = oldPreferences,
        )

        // An empty CueGroup with timestamp 0 replaces any cue currently shown.
        if (preferences.timedText.enabled == false) {
            // Clear cues when subtitles are disabled.
            events.tryEmit(
                PlaybackSessionEvent.CueEvent(
                    cueGroup = androidx.media3.common.text.CueGroup(
                        kotlin.collections.emptyList(),
                        0L
                    )
                )
            )
        }
        // The subtitle language is reported as "none" when no rendition name is set.
        convivaEventFlow.tryEmit(ConvivaEvent.UpdateBandwidthConstraint(preferences.bandwidthLimit))
        convivaEventFlow.tryEmit(
            ConvivaEvent.UpdateValues(
                mapOf("subtitleLanguage" to (preferences.timedText.renditionName ?: "none")),
            ),
        )
    }

    override fun setRootViewGroup(rootViewGroup: ViewGroup?) {
        verifyApplicationThread()
        // A null group is passed on as is.
        omController.setRootViewGroup(rootViewGroup)
    }

    // No thread check. false reports a User release to analytics only; the session itself keeps
    // running.
    override fun setSessionActiveForAnalytics(isActive: Boolean) {
        if (isActive) {
            startConvivaSession()
        } else {
            convivaEventFlow.tryEmit(ConvivaEvent.OnRelease(cause = ReleaseCause.User))
        }
    }

    override fun setSurfaceHolder(surfaceHolder: SurfaceHolder?) {
        verifyApplicationThread()
        // Cached first; when no player exists yet it stays cached until attachPlayer applies it.
        cachedSurfaceHolder = surfaceHolder
        // If player has been created, then go ahead and apply the surface
        if (player != null) {
            applySurfaceHolder(surfaceHolder)
            // Cleared once applied, so attachPlayer does not apply it again.
            cachedSurfaceHolder = null
        }
    }

    override fun setSurfaceView(surfaceView: SurfaceView?) {
        verifyApplicationThread()
        // Same caching rule as setSurfaceHolder.
        cachedSurfaceView = surfaceView
        // If player has been created, then go ahead and apply the surface view
        if (player != null) {
            applySurfaceView(surfaceView)
            cachedSurfaceView = null
        }
    }

    override fun start(mediaParameters: MediaParameters, playWhenReady: Boolean) {
        verifyApplicationThread()
        // Only Created, Preparing or Prepared may proceed; every other state logs an error and
        // returns.
        when (sessionState) {
            PlaybackSessionState.Starting,
            PlaybackSessionState.Playing,
            PlaybackSessionState.Paused,
            PlaybackSessionState.Seeking,
            PlaybackSessionState.Rebuffering,
            PlaybackSessionState.Complete,
            PlaybackSessionState.Released,
            PlaybackSessionState.Error,
                -> {
                logcat(LogPriority.ERROR) { "Attempting to call start() while in the $sessionState state" }
                return
            }

            PlaybackSessionState.Created,
            PlaybackSessionState.Preparing,
            PlaybackSessionState.Prepared,
                -> {
                // If the state is 'Created,' 'Preparing,' or 'Prepared,'
                // proceed with preparation and starting the player.
            }
        }

        logcat(LogPriority.DEBUG) { "[$playbackSessionId] PlaybackSession.start() called, state:$sessionState" }
        // Replaces any parameters from prepare(); prepareInternal uses these only if the state is
        // still Created.
        this.mediaParameters = mediaParameters

        // Prepare, then start the player depending on the playWhenReady parameter.
        sessionScope.launch {
            try {
                // From Created, start prepares itself; from Preparing it waits for the earlier
                // prepare coroutine; from Prepared it continues straight on.
                if (sessionState == PlaybackSessionState.Created) {
                    prepareInternal(mediaParameters)
                }
                // Returns at once unless the state is Preparing; otherwise it waits for a change
                // that leaves Preparing, such as Prepared or Error.
                waitUntilPrepared()
                // A failed prepare coroutine sets Error through onException, which ends the wait
                // above.
                if (sessionState == PlaybackSessionState.Error) {
                    logcat(LogPriority.ERROR) { "[$playbackSessionId] start() aborted, preparation failed" }
                    return@launch
                }
                // Creates the pqoe manager or rights checker only if still null, now using the
                // parameters given to start.
                maybeInitializeComponents(mediaParameters)
                if (pqoeSessionManager == null) {
                    logcat(LogPriority.WARN) { "Pqoe events would not be sent because pqoeParameters is null" }
                }
                if (programBoundaryRightsChecker == null) {
                    logcat(LogPriority.WARN) {
                        "program boundary checks would not be performed because mediaDescriptor is null"
                    }
                }
                logcat(LogPriority.DEBUG) { "[$playbackSessionId] retrieving a player instance" }
                if (player == null) {
                    // Waits up to playerCache.configTimeout for a free player; a timeout throws
                    // PlayerNotAvailableException, caught below and turned into Error.
                    val acquiredPlayer = withTimeoutOrNull(playerCache.configTimeout) {
                        playerCache.awaitPlayer()
                    } ?: throw PlayerNotAvailableException()
                    // Skipped when a player is already attached.
                    attachPlayer(acquiredPlayer)
                }
                logcat(LogPriority.DEBUG) { "[$playbackSessionId] retrieved a player instance" }
                updateState(PlaybackSessionState.Starting)
                // audioControl checks for the main thread, which holds here because sessionScope
                // runs on the main dispatcher.
                audioControl.setMuted(mediaParameters.mute)
                prepareExoPlayer()
                // The SGAI session starts at the payload position, or 0 when there is no payload.
                sgaiPlayerHelper?.sgaiPlaybackSession?.start(mediaItemPayload?.positionMs ?: 0L)
                if (playWhenReady) {
                    // Only a session that plays immediately claims the active index; otherwise
                    // resume() claims it later.
                    activeSessionIndexProvider.index = sessionIndex
                }
                // Applies the loopVideo value to a player that may have come from the cache with
                // another session's setting.
                player?.setLoopVideo(loopVideo)
                player?.playWhenReady = playWhenReady
            } catch (e: MediaItemUnavailableException) {
                if (e.cause is EdgeError) {
                    convivaEventFlow.tryEmit(
                        ConvivaEvent.UpdateAuthZData(true, mediaParameters.authorizationData)
                    )
                }
                onException(e)
            } catch (e: PlayerNotAvailableException) {
                onException(e)
            }
        }
    }

    @Deprecated(message = "Migrate to events Flow")
    override fun subscribe(listener: PlaybackSessionListener) {
        verifyApplicationThread()
        listeners.add(listener)
    }

    @Deprecated(message = "Migrate to events Flow")
    override fun unsubscribe(listener: PlaybackSessionListener) {
        verifyApplicationThread()
        listeners.remove(listener)
    }

    override fun updateAuthorization(authorizationData: AuthorizationData) {
        logcat(LogPriority.DEBUG) { "$playbackSessionId updating authorization" }
        verifyApplicationThread()
        // Only the rights checker uses the new data; nothing else in the session changes.
        programBoundaryRightsChecker?.updateAuthorization(authorizationData)
    }

    override fun updateTelemetryParameters(parameters: TelemetryParameters) {
        verifyApplicationThread()
        // Conviva values are always forwarded; pqoe updates go out only when provided and a
        // manager exists.
        convivaEventFlow.tryEmit(
            ConvivaEvent.UpdateValues(parameters.convivaUpdateParameters.toMap())
        )
        parameters.pqoeUpdateParameters?.let {
            pqoeSessionManager?.updateParameters(it)
        }
    }

    private fun applySurfaceHolder(surfaceHolder: SurfaceHolder?) {
        // Compares the Surface's hash, so a holder wrapping the same surface is skipped. A null
        // holder gives null, which matches the initial viewHashCode, so clearing before anything
        // was set makes no call.
        if (viewHashCode != surfaceHolder?.surface?.hashCode()) {
            player?.setVideoSurfaceHolder(surfaceHolder)
            viewHashCode = surfaceHolder?.surface?.hashCode()
        }
    }

    private fun applySurfaceView(surfaceView: SurfaceView?) {
        // Uses the view's own hashCode; for a null view Kotlin's hashCode() returns 0.
        if (viewHashCode != surfaceView.hashCode()) {
            player?.setVideoSurfaceView(surfaceView)
            viewHashCode = surfaceView.hashCode()
        }
    }

    private fun attachPlayer(player: ExoPlayer) {
        logcat(LogPriority.INFO) { "[$playbackSessionId] attachPlayer: $player" }
        // Keeps the first player; a second attachment is logged and ignored.
        if (this.player != null) {
            logcat(LogPriority.WARN) {
                "[$playbackSessionId] Player already acquired, ignoring new player acquisition."
            }
            return
        }

        this.player = player
        // The metadata provider needs the player before listeners start producing data.
        metadataProvider.player = player

        // For SGAI media sources, the SgaiPlayerHelper is created before the player event listener.
        if (dmpMediaSource is SgaiAdsMediaSource) {
            val mediaItemPayload = this.mediaItemPayload
            val mediaPayload = mediaItemPayload?.payload()
            if (mediaItemPayload == null || mediaPayload == null) {
                logcat(LogPriority.WARN) {
                    "[$playbackSessionId] DmpMediaSource is SgaiAdsMediaSource, but mediaPayload was null"
                }
            } else {
                sgaiPlayerHelper = SgaiPlayerHelper(
                    sgaiInsertionManager = sgaiInsertionManager,
                    sessionScope = sessionScope,
                    events = events,
                    pqoeEventHelper = pqoeEventHelper,
                    sgaiEventFlow = sgaiEventFlow,
                    convivaEventFlow = convivaEventFlow,
                    playbackSessionId = playbackSessionId,
                    metadataProvider = metadataProvider,
                    context = context,
                    player = player,
                    sessionApi = sessionApi,
                    mediaPayload = mediaPayload,
                    initialPositionMs = mediaItemPayload.positionMs,
                    liveBreakSkipStrategy = creationParameters.liveBreakSkipStrategy,
                    sgaiConfigProvider = sgaiConfigProvider,
                )
            }
        }

        // Player callbacks reach updateState through this listener, with any error mapped to
        // ErrorInfo through info.
        playerEventListener =
            PlayerEventListener(
                player = player,
                events = events,
                tracksDataProvider = tracksDataProvider,
                pqoeEventHelper = pqoeEventHelper,
                updateState = { state, error ->
                    updateState(sessionState = state, errorInfo = error?.info)
                },
                getTimelineInfo = { dataSource.timeline },
                state = eventListenerState,
                sgaiEventFlow = sgaiEventFlow,
                scope = sessionScope,
                bufferForPlaybackMs = exoConfigParams.bufferForPlaybackMs,
                mediaAvailabilityInfoProvider = mediaAvailabilityInfoProvider,
            )
        // Registered as an analytics listener; detachPlayer removes the same instance.
        player.addAnalyticsListener(playerEventListener!!)
        // Reapplies stored preferences to the new player; this also re-sends the bandwidth and
        // subtitle values to analytics.
        setMediaPreferences(mediaPreferencesInfo)
        // Surfaces set before a player existed are applied now, view first and holder last.
        cachedSurfaceView?.let { surfaceView ->
            applySurfaceView(surfaceView)
            cachedSurfaceView = null
        }
        cachedSurfaceHolder?.let { surfaceHolder ->
            applySurfaceHolder(surfaceHolder)
            cachedSurfaceHolder = null
        }
    }

    private fun detachPlayer() {
        logcat(LogPriority.INFO) { "[$playbackSessionId] detachPlayer: $player" }
        // Nothing to undo when no player is attached, so repeated calls are harmless.
        if (player == null) {
            return
        }
        metadataProvider.player = null
        player?.let { player ->
            playerEventListener?.let {
                // Removed before stop(), so the stop does not feed state changes back into this
                // session.
                player.removeAnalyticsListener(it)
            }
            mediaSourceListener?.let { msl ->
                dmpMediaSource?.removeEventListener(msl)
            }
            // Stopped and stripped of its surface and track selector parameters before it goes
            // back to the cache for reuse.
            player.stop()
            player.clearVideoSurface()
            (player.trackSelector as? DmpTrackSelector)?.resetParameters()
            playerCache.returnPlayer(player)
        }
        this.player = null
        // Availability data belongs to the detached player and is dropped with it.
        mediaAvailabilityInfoProvider.clear()
    }

    private fun createMediaSource(
        mediaItemPayload: MediaItemPayload,
        positionType: PositionType,
    ): MediaSource {
        // Sets the payload's DRM provider on the shared factory before the source is built.
        mediaItemPayload.drmSessionManagerProvider?.let {
            mediaSourceFactory.setDrmSessionManagerProvider(it)
        }
        val mediaItem = mediaItemPayload.mediaItem
        val mediaSource = mediaSourceFactory.createMediaSource(mediaItem)
        // The listener reads the timeline through the player lambda, so it works before and after
        // a player is attached; events are delivered on a handler for the current or main looper.
        mediaSourceListener =
            MediaSourceListener(
                events,
                pqoeEventHelper,
                positionType,
                metadataProvider,
                eventListenerState,
                { player?.currentTimeline },
            ).also { listener ->
                mediaSource.addEventListener(Util.createHandlerForCurrentOrMainLooper(), listener)
            }
        // Recorded so prepareExoPlayer can fall back to it and detachPlayer can remove the
        // listener.
        this.dmpMediaSource = mediaSource
        return mediaSource
    }

    override fun debugString(): String {
        return debugStringProvider.get()
    }

    /** Creates playback components that depend on media parameters, if not yet created. */
    private fun maybeInitializeComponents(mediaParameters: MediaParameters) {
        // Each component is built at most once; a null result, from missing pqoeParameters or
        // mediaDescriptor, is tried again on the next call.
        if (pqoeSessionManager == null) {
            pqoeSessionManager = createPqoeSessionManager(
                isSessionPreloading,
            )
        }
        if (programBoundaryRightsChecker == null) {
            programBoundaryRightsChecker = createProgramBoundaryRightsChecker(mediaParameters)
        }
    }

    private fun createPqoeSessionManager(isSessionPreloading: Boolean): PqoeSessionManager? {
        // Reads this.mediaParameters, not the maybeInitializeComponents argument; returns null
        // when there are no parameters or no pqoeParameters.
        val params = mediaParameters ?: return null
        val pqoeParams = params.pqoeParameters

        return pqoeParams?.let {
            PqoeSessionManager(
                eventsSdk = eventsSdk,
                pqoeEventFlow = pqoeEventHelper.pqoeEventFlow,
                pqoeScope = pqoeEventHelper.pqoeScope,
                networkAnalyticsEventProvider = networkAnalyticsEventProvider,
                metadataProvider = metadataProvider,
                platformMetricsProvider = PlatformMetricsProvider(
                    context = context,
                    networkTypeProvider = networkTypeProvider,
                ),
                mediaParameters = params,
                pqoeParameters = it,
                bookmarksApi = bookmarksApi,
                events = events,
                isPreloading = isSessionPreloading,
                dataSourceProvider = dataSourceProvider,
                pqoeConfig = edgeService.pcsResponse.pqoeConfig,
                playbackConfigVersions = edgeService.pcsResponse.playbackConfigVersions,
            )
        }
    }

    /**
     * Creates a [ProgramBoundaryRightsChecker] to re-check playback rights at program boundaries.
     */
    private fun createProgramBoundaryRightsChecker(mediaParameters: MediaParameters): ProgramBoundaryRightsChecker? {
        // Without a mediaDescriptor no rights checks run, and start() logs a warning.
        val mediaDescriptor =
            mediaParameters.playbackParameters.mediaDescriptor ?: return null
        return ProgramBoundaryRightsChecker(
            scope = sessionScope,
            playbackRightsService = PlaybackRightsService(edgeSdk),
            playbackRightsParams = PlaybackRightsParams(
                playbackId = mediaDescriptor.locator.id,
                playbackSessionId = playbackSessionId,
                advertisingIdProvider = advertisingIdProvider,
                privacyOptOut = mediaDescriptor.devicePrivacyOptOut,
                tcString = mediaDescriptor.tcString,
                additionalConsent = mediaDescriptor.additionalConsent,
                gamParameters = mediaParameters.adParameters?.gamParameters,
                ageBand = mediaParameters.adParameters?.ageBand,
            ),
            eventEdgeClient = eventEdgeClient,
            playbackSession = this,
            events = events,
        )
    }

    // May throw MediaItemUnavailableException, which callers turn into an Error state.
    @Throws(MediaItemUnavailableException::class)
    private suspend fun mediaItem(
        parameters: MediaParameters,
    ): MediaItemPayload = mediaItemFactory.mediaItem(
        parameters = parameters,
        playbackSessionId = playbackSessionId,
    )

    // False when no player is attached.
    internal fun isPlayingAd(): Boolean {
        return player?.isPlayingAd == true
    }

    private fun attemptRetryWithDifferentSource(
        sessionState: PlaybackSessionState,
        currentSessionState: PlaybackSessionState,
        errorInfo: ErrorInfo?,
    ): Boolean {
        // Acts only on a new Error whose cause is MEDIA_LOAD_ERR, with an SDK payload and a
        // player. Example: with three sources at index 0, the index moves to 1 and true is
        // returned; at index 2, which equals size - 1, it logs and returns false, so the Error
        // proceeds. If the next source yields no URL, the index stays advanced and false is
        // returned.
        val mediaItemPayload = this.mediaItemPayload
        val sdkMediaItem = mediaItemPayload?.sdkMediaItem
        val payload = sdkMediaItem?.payload()
        val player = this.player
        if (sessionState == PlaybackSessionState.Error &&
            errorInfo?.cause == "MEDIA_LOAD_ERR" &&
            payload != null &&
            player != null
        ) {
            // If the current source is not the last one, then retry with the next source
            if (currentSourceInfoIndex < payload.stream.sources.size - 1) {
                logcat(LogPriority.ERROR) {
                    "[$playbackSessionId] Media load error occurred, attempting to switch to next source"
                }

                currentSourceInfoIndex++
                payload.getSourceInfo(currentSourceInfoIndex)?.selectUrlInfo(
                    forceSlide = mediaParameters?.playbackParameters?.forceSlide == true
                )?.let { sourceInfoToRetry ->
                    // Start over from the initial position if playback had not started yet.
                    val retry = currentSessionState < PlaybackSessionState.Playing

                    // The URI changes on a copy. currentSessionState < Playing compares enum
                    // declaration order: before Playing the original start position is kept,
                    // otherwise playback restarts at the current content position.
                    this.mediaItemPayload =
                        mediaItemPayload?.copy(
                            mediaItem = mediaItemPayload.mediaItem.buildUpon()
                                .setUri(sourceInfoToRetry.url)
                                .build(),
                            positionMs = if (retry) mediaItemPayload.positionMs else player.contentPosition,
                        )

                    // Collect QOE attempt data, then retry.
                    if (retry) {
                        // A failure before playback started counts as a reattempt; after that it
                        // is reported as a non-fatal error.
                        pqoeEventHelper.emitOnScope(
                            PqoeEventData.OnReattemptEvent(
                                urlInfo = sourceInfoToRetry,
                                error = errorInfo.toQoePlaybackError(),
                                errorDetail = errorInfo.getPQoeFormattedError(),
                            ),
                        )
                    } else {
                        // Otherwise report a non-fatal error.
                        reportNonFatalError(errorInfo)
                    }

                    // The source is set again; returning true makes updateState return without
                    // changing state, so clients see no Error.
                    this.prepareExoPlayer()
                    return true
                }
            } else {
                logcat(LogPriority.ERROR) { "[$playbackSessionId] Media load error occurred, no more sources to try" }
            }
        }
        return false
    }

    private fun reportNonFatalError(errorInfo: ErrorInfo) {
        // Without a pqoe manager nothing is reported. The context is ad or player depending on
        // isPlayingAd when the coroutine runs.
        pqoeSessionManager?.let { manager ->
            sessionScope.launch {
                val applicationContext = if (isPlayingAd()) {
                    ApplicationContext.ad
                } else {
                    ApplicationContext.player
                }
                val commonPlaybackContext = manager.getCommonPlaybackContext()
                pqoeEventHelper.emitOnScope(
                    PqoeEventData.OnNonFatalPlaybackError(
                        applicationContext,
                        errorInfo.toQoePlaybackError(),
                        errorInfo.getPQoeFormattedError(),
                        playbackContext = commonPlaybackContext,
                    ),
                )
            }
        }
    }

    private fun onException(throwable: Throwable, externalToDMP: Boolean = false) {
        // A cause of PlaybackSessionReleasedCancellation means release cancelled the work, so it
        // is only logged and the state is not touched.
        if (throwable.cause is PlaybackSessionReleasedCancellation) {
            // The session was released; only log the cause.
            logcat(LogPriority.INFO) { "[$playbackSessionId] ${throwable.cause?.message}" }
        } else {
            logcat(LogPriority.ERROR) {
                "[$playbackSessionId] Playback session encountered an exception ${throwable.asLog()}"
            }
            // EdgeError-based MediaItemUnavailableException uses the EdgeError info, a
            // PlaybackException its own info; anything else becomes a PlayerException with cause
            // UNKNOWN, typed EXTERNAL_EXP for reportFatalError and GEN_PLAYBACK_ERR otherwise.
            val detailedError = when {
                throwable is MediaItemUnavailableException && throwable.cause is EdgeError -> {
                    (throwable.cause as EdgeError).getInfo()
                }

                throwable is PlaybackException -> {
                    throwable.info
                }

                else -> PlayerException(
                    type = if (externalToDMP) {
                        ErrorType.EXTERNAL_EXP
                    } else {
                        ErrorType.GEN_PLAYBACK_ERR
                    },
                    code = CauseCode(Cause.UNKNOWN),
                    detail = throwable.toString(),
                    throwable = throwable,
                ).info
            }
            // Goes through updateState, so source fallback and recovery can still absorb the
            // error.
            updateState(
                sessionState = PlaybackSessionState.Error,
                errorInfo = detailedError,
            )
        }
    }

    private fun updateConvivaValues(mediaItem: MediaItem?, preloaded: Boolean) {
        // Marks Unencrypted only when the payload exists and reports no DRM; a null payload leaves
        // the value as is.
        if (mediaItem?.payload()?.hasDrm() == false) {
            convivaSessionData?.drmProtectionType = "Unencrypted"
        }

        val trackingData = mediaItem?.getTrackingData(MediaAnalyticsKey.conviva)
        if (!trackingData.isNullOrEmpty()) {
            // Example: tracking {a=1} with preloaded true becomes {a=1, preloaded=true}, sent with
            // the ad session id; with no tracking data only the preloaded flag is sent.
            val map = trackingData + ("preloaded" to preloaded.toString())
            val pboNotificationSessionId = mediaItem?.payload()?.stream?.insertion?.adSession?.id
            convivaEventFlow.tryEmit(
                ConvivaEvent.UpdateDataWithPboValues(
                    newValues = map,
                    dasAdSessionId = pboNotificationSessionId,
                )
            )
            return
        }

        convivaEventFlow.tryEmit(
            ConvivaEvent.UpdateValues(mapOf("preloaded" to preloaded.toString()))
        )
    }

    /**
     * Verifies that the current thread is the main thread. All calls to this object are
     * expected on the app's main thread.
     */
    private fun verifyApplicationThread() {
        // Compares loopers; any thread without the main looper, including one with no looper,
        // throws.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw IllegalStateException("ExoPlaybackSession is accessed on the wrong thread: ${Thread.currentThread().name}")
        }
    }

    /**
     * Suspends until the session state moves out of the [PlaybackSessionState.Preparing] state.
     */
    private suspend fun waitUntilPrepared() {
        // Filtering on newState != Preparing means any change that leaves Preparing, including
        // Error, ends the wait.
        if (sessionState == PlaybackSessionState.Preparing) {
            events.filterIsInstance<PlaybackSessionEvent.PlaybackSessionStateChangedEvent>()
                .first {
                    it.newState != PlaybackSessionState.Preparing
                }
        }
    }

    // Order: duplicate states are ignored; source fallback, HDCP recovery and retryDelegate may
    // each absorb an Error; then the state is stored and the seek and playback-start hooks run. A
    // non-fatal error keeps the new state but emits no event and leaves errorInfo unchanged;
    // otherwise the change is emitted and errorInfo saved.
    internal fun updateState(
        sessionState: PlaybackSessionState,
        errorInfo: ErrorInfo? = null,
    ) {
        // Equal states return before the retry logic, so a repeated Error does not trigger another
        // fallback.
        if (sessionState == this.sessionState) return

        if (
            attemptRetryWithDifferentSource(
                sessionState = sessionState,
                currentSessionState = this.sessionState,
                errorInfo = errorInfo,
            )
        ) {
            // If we have attempted a retry with a different source, bail out now.
            return
        }

        if (sessionState == PlaybackSessionState.Error && errorInfo != null) {
            // HDCP recovery is tried before the retry delegate, and whichever absorbs the error
            // reports it as non-fatal.
            if (hdcpRecoveryHelper.attemptHdcpRecovery(errorInfo = errorInfo)) {
                reportNonFatalError(errorInfo = errorInfo)
                return
            }

            if (retryDelegate.shouldInterceptError(errorInfo = errorInfo)) {
                reportNonFatalError(errorInfo = errorInfo)
                return
            }
        }

        logcat(LogPriority.INFO) {
            "[$playbackSessionId] Playback session state changed: ${this.sessionState} -> $sessionState"
        }

        val previousState = this.sessionState
        // Stored before the hooks below run, so they observe the new state.
        this.sessionState = sessionState

        // A seek is complete once playback has moved on to playing or paused.
        if (previousState == PlaybackSessionState.Seeking &&
            (sessionState == PlaybackSessionState.Playing || sessionState == PlaybackSessionState.Paused)
        ) {
            // Only Seeking followed by Playing or Paused completes a seek; Seeking followed by
            // Rebuffering does not.
            seekResultProvider.onSeekCompleted()
        }

        if (sessionState == PlaybackSessionState.Playing) {
            // Both recovery helpers are told each time Playing is reached.
            hdcpRecoveryHelper.onPlaybackStarted()
            retryDelegate.onPlaybackStarted()
        }

        // Non-fatal errors are handled here and not emitted to the client.
        if (errorInfo != null && !errorInfo.fatal) {
            // The state is already stored, but no event is emitted and errorInfo is not updated.
            handleNonFatalError(exception = errorInfo.exception)
            reportNonFatalError(errorInfo = errorInfo)
            return
        }

        if (sessionState == PlaybackSessionState.Error) {
            // Sent to analytics before the state event is emitted.
            convivaEventFlow.tryEmit(ConvivaEvent.SetErrorPreSessionCreation(errorInfo))
        }

        events.tryEmit(
            PlaybackSessionEvent.PlaybackSessionStateChangedEvent(
                newState = sessionState,
                error = errorInfo,
            ),
        )

        // Saved last; a later change with no error sets it back to null.
        this.errorInfo = errorInfo
    }

    private fun handleNonFatalError(exception: Exception?) {
        // Only BEHIND_LIVE_WINDOW gets handling here; other non-fatal exceptions are just reported
        // by the caller.
        if (exception is PlaybackException &&
            exception.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW
        ) {
            // This occurs when the player falls behind the live window.
            pqoeSessionManager?.setEncounteredBehindLiveWindowError(true)
            // Seek to the live point and resume playback.
            seek(
                position = 0L,
                cause = SeekCause.GoToLive,
                resume = true,
            )
            // The player is prepared again after the go-to-live seek.
            player?.prepare()
            // Periodically move back to the default position while the player isn't ready.
            goToLiveDelayedJob?.cancel()
            // Five checks two seconds apart, about ten seconds in total; at each check where the
            // player is not READY it seeks to the default position.
            goToLiveDelayedJob = sessionScope.launch {
                repeat(5) {
                    delay(2000L)
                    if (player?.playbackState != Player.STATE_READY) {
                        player?.seekToDefaultPosition()
                    }
                }
                // Cleared when the loop ends; release or a newer error cancels it early.
                goToLiveDelayedJob = null
            }
        }
    }

    // False when no payload is loaded or its streaming type is anything other than LIVE.
    private val isLive: Boolean
        get() = mediaItemPayload?.sdkMediaItem?.payload()?.stream?.streamingType ==
                StreamingType.LIVE
}
