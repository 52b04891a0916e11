/*
 * Assembles a Media3 ExoPlayer-based PlaybackEngine from a StreamConfig plus optional overrides
 * set through chained setters. Construction copies limits and buffer, track-selection and
 * download-monitor settings out of the store's config, and setters then override them. build()
 * first creates the video player: it installs a cookie handler, then creates or reuses the
 * bandwidth meter, track selector, data source factory, media source events, ads manager and
 * renderers factory, and finally the player, each only when not already supplied. It then wraps
 * that player in an adapter, session store and delegates to form the engine. Shared objects such
 * as the transfer listener wrapper, events and track factory connect the parts, and lazy providers
 * let early-built pieces reach the player and video player once they exist.
 */
package com.fentatia.player.exo.sdk

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Handler

import androidx.media3.common.util.Clock
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter

import com.fentatia.player.AtmosSupportLevel
import com.fentatia.player.BamAdaptiveTrackSelectionConfiguration
import com.fentatia.player.EngineBuilder
import com.fentatia.player.EngineProperties
import com.fentatia.player.PlaybackEngine
import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerPreferences
import com.fentatia.player.ScrubbingObserverWrapper
import com.fentatia.player.ThrowableInterceptor
import com.fentatia.player.ads.BtmpAdsManager
import com.fentatia.player.daterange.HlsDateRangeParser
import com.fentatia.player.error.BTMPErrorMapper
import com.fentatia.player.exo.AnotherExoPlayer
import com.fentatia.player.exo.ExoBtmpExceptionFactory
import com.fentatia.player.exo.ExoVideoPlayer
import com.fentatia.player.exo.bandwidthmeter.ChunkDownloadMonitor
import com.fentatia.player.exo.bandwidthmeter.DownloadMonitorConfig
import com.fentatia.player.exo.bandwidthmeter.TransferListenerWrapper
import com.fentatia.player.exo.framework.AdaptiveMediaSourceEvents
import com.fentatia.player.exo.framework.BamLoadControl
import com.fentatia.player.exo.framework.BtmpMediaSourceFactory
import com.fentatia.player.exo.framework.BufferDurationsConfig
import com.fentatia.player.exo.framework.EventLogger
import com.fentatia.player.exo.mel.BtmpInterstitialControllerFactory
import com.fentatia.player.exo.mel.ExoPlaybackSessionFactory
import com.fentatia.player.exo.renderer.BAMRenderersFactory
import com.fentatia.player.exo.trackselector.AdAwareTrackSelector
import com.fentatia.player.exo.trackselector.BamAdaptiveTrackSelection
import com.fentatia.player.exo.trackselector.BamTrackSelector
import com.fentatia.player.media.MediaSessionHolder
import com.fentatia.player.services.bandwidth.BandwidthTracker
import com.fentatia.player.services.capabilitiesprovider.AdvanceAudioFormatEvaluator
import com.fentatia.player.services.capabilitiesprovider.AudioDeviceFormatSupport
import com.fentatia.player.services.mediadrm.DeviceDrmStatus
import com.fentatia.player.session.SessionStore
import com.fentatia.player.stream.config.StreamConfig
import com.fentatia.player.stream.config.StreamConfigStore
import com.fentatia.player.subtitle.TextRendererType
import com.fentatia.player.subtitle.textRenderer
import com.fentatia.player.tracks.TrackFactory
import com.fentatia.player.util.HttpCookieEntry
import com.fentatia.player.util.WebUtils
import com.jalvivik.androidmediaplugin.PluginRegistry2
import com.jalnovo.sdk.media.adapters.exoplayer.ExoPlayerAdapter
import com.jalnovo.sdk.media.qoe.PlaybackMode

import io.reactivex.functions.Function

import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy

import javax.inject.Provider

import kotlin.d

import timber.log.Timber

/**
 * Defaults initializePlayerStartTime to the moment of construction, and the value later reaches
 * the adapter through buildPlayerAdapter. The constructor also runs the init block, so the store's
 * config is applied before any setter can be called.
 */
class ExoEngineBuilder @d constructor(
    appName: String,
    application: Application,
    streamConfigStore: StreamConfigStore,
    ampProvider: PluginRegistry2?,
    private val deviceDrmStatus: DeviceDrmStatus,
    val advanceAudioFormatEvaluator: AdvanceAudioFormatEvaluator,
    private val bandwidthTracker: BandwidthTracker,
    private val audioDeviceFormatSupport: AudioDeviceFormatSupport,
    private val mediaSessionHolder: MediaSessionHolder,
    initializePlayerStartTime: Long = System.currentTimeMillis()
) : EngineBuilder<ExoVideoPlayer>(appName, application, streamConfigStore, ampProvider, initializePlayerStartTime) {

    /**
     * Identity wrapper by default; buildPlayerAdapter hands it to the adapter's wrapMediaSource,
     * so media sources pass through unchanged.
     */
    private val wrapper: Function<MediaSource, MediaSource> = DEFAULT_WRAPPER

    override lateinit var streamConfig: StreamConfig

    /**
     * Reported through EngineProperties. It is set to "off" at construction and replaced with the
     * tracker's estimator state only when the starting bitrate is chosen by best-match estimation.
     */
    var bandwidthEstimatorState: String? = null
        private set

    var skipPauseResumeEventsInAdapter: Boolean = false
        private set
    var seekToCurrentPositionAfterPausing: Boolean = false
        private set
    var useBAMTrackSelectionLogic: Boolean = false
        private set

    /**
     * The interceptor is built here, before videoPlayer exists. That works because its lambda
     * reads videoPlayer only when a throwable arrives.
     */
    val events = PlayerEvents(throwableInterceptor = createAdThrowableInterceptor())
    var preferences = PlayerPreferences(application)
        internal set

    /**
     * Bound to the application's main looper, so anything posted through it by the media source
     * factory or the online source creator runs on the main thread.
     */
    val handler: Handler = Handler(application.mainLooper)
    var applyPreferredLanguages: Boolean = false
        private set
    var preferredAudioMimeType: String? = null
        private set
    var authCookie: HttpCookieEntry? = null
        private set
    var bufferDurationsConfig: BufferDurationsConfig? = null
        private set
    var bandwidthMeter: DefaultBandwidthMeter? = null
        private set
    var drmSessionManager: DrmSessionManager? = null
        private set
    private var isDrmMultiSession: Boolean = false
    var renderersFactory: RenderersFactory? = null
        private set
    var cookieManager: CookieManager? = null
        private set

    /**
     * Stays null until buildAnotherExoPlayer runs; the ads manager reaches it through a provider.
     */
    var player: AnotherExoPlayer? = null
        private set
    var eventLogger: EventLogger? = null
        private set
    /**
     * Assigned by build(). Reading it earlier throws UninitializedPropertyAccessException, which
     * is why the lambdas and providers in this class defer reading it.
     */
    lateinit var videoPlayer: ExoVideoPlayer
        internal set
    var defaultTrackSelector: BamTrackSelector? = null
        private set
    var videoTrackSelectionFactory: ExoTrackSelection.Factory? = null
        private set
    var bamAdaptiveTrackSelectionConfiguration: BamAdaptiveTrackSelectionConfiguration? = null
        private set
    var downloadMonitorConfig: DownloadMonitorConfig? = null
        private set
    /**
     * Defaults to true; only when it is false does initializeTrackSelectorParameterBuilder make
     * the extra builder call.
     */
    var restrictVideoPlaybackResolutionToDeviceDisplaySize: Boolean = true
        private set
    var defaultTrackSelectorParameters: DefaultTrackSelector.Parameters? = null
        private set

    /**
     * One wrapper is shared by both data source factories and the adapter. buildBandwidthMeter
     * adds the bandwidth meter and, in BAM mode, the chunk download monitor to its listener list,
     * so each of them sees the reported transfers.
     */
    val transferListenerWrapper = TransferListenerWrapper()
    private val dateRangeParser = HlsDateRangeParser()
    /**
     * The selector's lambda reads videoPlayer lazily, since this field is initialised long before
     * build assigns it.
     */
    private val trackFactory = TrackFactory(AdAwareTrackSelector(events) { videoPlayer })
    var factory: DataSource.Factory? = null
        private set

    var mediaSourceEvents: AdaptiveMediaSourceEvents? = null

    var adsManager: BtmpAdsManager? = null

    /**
     * Runs after the field initialisers above, so events, preferences and handler already exist.
     * The store's config is applied first so that later setter calls override its values.
     */
    init {
        Timber.g("BTMP 116.1")
        setDefaultStreamConfig(streamConfigStore.streamConfig())

        // Assigned after setDefaultStreamConfig; buildBandwidthMeter may later replace it.
        bandwidthEstimatorState = "off"
    }

    /**
     * Called last by buildExoPlayer, after the meter, selector, data source factory, media source
     * events, ads manager and renderers factory exist, because the !! reads below need every one
     * of them.
     */
    private fun buildAnotherExoPlayer(bamLoadControl: ChunkDownloadMonitor?) {
        val minBufferMs: Int
        val maxBufferMs: Int
        val bufferForPlaybackMs: Int
        val bufferForPlaybackAfterRebufferMs: Int
        val maxBufferByteSize: Int

        // setDefaultStreamConfig fills bufferDurationsConfig from the stream config, so the fixed
        // constants below are used only if it is null.
        if (bufferDurationsConfig != null) {
            minBufferMs = bufferDurationsConfig!!.minBufferMs
            maxBufferMs = bufferDurationsConfig!!.maxBufferMs
            bufferForPlaybackMs = bufferDurationsConfig!!.bufferForPlaybackMs
            bufferForPlaybackAfterRebufferMs = bufferDurationsConfig!!.bufferForPlaybackAfterRebufferMs
            maxBufferByteSize = bufferDurationsConfig!!.maxBufferByteSize

        } else {
            // Fallback values: a 50 s minimum and maximum buffer, 1 s of media before playback
            // starts and 2 s after a rebuffer. A byte target of -1 lets DefaultLoadControl derive
            // the byte budget from the selected tracks.
            minBufferMs = 50000
            maxBufferMs = 50000
            bufferForPlaybackMs = 1000
            bufferForPlaybackAfterRebufferMs = 2000
            maxBufferByteSize = -1
        }
        val loadControlBuilder = DefaultLoadControl.Builder()
            .setBufferDurationsMs(minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs)
            .setTargetBufferBytes(maxBufferByteSize)
        // The player is created only once; on a later call only the ad listeners below are
        // attached.
        if (player == null) {
            val context = application
            val renderersFactory = renderersFactory!!
            val defaultTrackSelector = defaultTrackSelector!!
            // BamLoadControl receives seekToCurrentPositionAfterPausing here, so that setter must
            // be called before build to have any effect.
            val loadControl = BamLoadControl(loadControlBuilder.build(), seekToCurrentPositionAfterPausing)

            val bandwidthMeter = bandwidthMeter!!
            val liveTailEdgeThresholdMs = streamConfig.liveTailEdgeThresholdMs

            // factory is passed twice, once wrapped in a DefaultMediaSourceFactory and once on its
            // own. drmSessionManager may be null when no manager was set.
            val mediaSourceFactory = BtmpMediaSourceFactory(
                DefaultMediaSourceFactory(factory!!),
                drmSessionManager,
                factory!!,
                adsManager!!,
                handler,
                mediaSourceEvents!!,
                streamConfig.allowChunklessPreparation,
                advanceAudioFormatEvaluator.supportsAtmos(),
                streamConfig.enableMp4aAlternativePlaylistParsing
            )

            player = AnotherExoPlayer(
                context,
                renderersFactory,
                defaultTrackSelector,
                loadControl,
                bandwidthMeter,
                bamLoadControl,
                liveTailEdgeThresholdMs,
                mediaSourceFactory
            )
            // An existing logger is kept. It is then registered as both a player listener and an
            // analytics listener.
            if (eventLogger == null) {
                eventLogger = EventLogger(application, player!!, this.defaultTrackSelector!!)
            }
            player!!.addListener(eventLogger!!)
            player!!.addAnalyticsListener(eventLogger!!)
        }

        // Attached outside the null check, so this runs on every call.
        player!!.addListener(adsManager!!.playerListener)
        player!!.addAnalyticsListener(adsManager!!.analyticsListener)
    }

    /**
     * The meter is created only when none was supplied through setDefaultBandwidthMeter or
     * setDataSourceFactory.
     */
    private fun buildBandwidthMeter(bamLoadControl: ChunkDownloadMonitor?) {
        if (bandwidthMeter == null) {
            // startingBitratesKbps holds the pair (max, min) in kbps, the same order fromBuilder
            // reads.
            if (startingBitratesKbps != null) {
                val maxBitrate = startingBitratesKbps!!.first
                val minBitrate = startingBitratesKbps!!.second
                var startingBitrate: Long
                if (useBestMatchingBitrateEstimate) {
                    bandwidthEstimatorState = BandwidthTracker.estimatorState
                    startingBitrate = bandwidthTracker.getBestMatchingStartUpBitrate(maxBitrate, minBitrate)
                } else {
                    // Without best-match estimation the minimum is used. For example, 800 kbps
                    // becomes an initial estimate of 800000 bits per second.
                    startingBitrate = minBitrate.toLong() * 1000
                }
                //override start bitrate
                bandwidthMeter = DefaultBandwidthMeter.Builder(application)
                    .setInitialBitrateEstimate(
                        startingBitrate
                    ).build()
            }else {
                // With no starting bitrates, every builder in the process shares one companion
                // meter, built the first time it is needed.
                if (BANDWIDTH_METER == null) {
                    buildDefaultBandwidthMeter(application)
                }
                bandwidthMeter = BANDWIDTH_METER
            }
        }

        // The contains checks stop a reused meter or monitor from being registered twice in the
        // shared wrapper.
        if (bandwidthMeter != null && !transferListenerWrapper.getListeners().contains(bandwidthMeter)) {
            transferListenerWrapper.getListeners().add(bandwidthMeter!!)
        }


        if (shouldUseBAMTrackSelectionLogic()) {
            if (bamLoadControl != null && !transferListenerWrapper.getListeners().contains(bamLoadControl)) {
                transferListenerWrapper.getListeners().add(bamLoadControl)
            }
        }

    }

    /**
     * Installs this manager as the process-wide default CookieHandler, so it affects every
     * HttpURLConnection in the app. A manager supplied through setCookieManager keeps its own
     * policy.
     */
    private fun buildCookieManager() {
        if (cookieManager == null) {
            cookieManager = CookieManager()
            // ACCEPT_ORIGINAL_SERVER accepts only cookies whose domain matches the server that
            // sent them.
            cookieManager!!.cookiePolicy = CookiePolicy.ACCEPT_ORIGINAL_SERVER
        }

        if (CookieHandler.getDefault() !== cookieManager) {
            CookieHandler.setDefault(cookieManager)
        }

        // The auth cookie is stored under its own uri in whatever CookieManager is now the
        // default. If the default is some other handler type, the cookie is not stored and an
        // error is logged.
        if (authCookie != null) {
            if (CookieHandler.getDefault() is CookieManager) {
                (CookieHandler.getDefault() as CookieManager).cookieStore.add(authCookie!!.uri, authCookie!!.cookie)
            } else {
                Timber.e("Trying to set authCookie but CookieHandler.getDefault() is not a CookieManager")
            }
        }
    }

    /**
     * The cookie handler is installed before the player and its data sources are built.
     */
    private fun buildDefaults() {
        this.buildCookieManager()
        this.buildExoPlayer()
    }

    /**
     * Must run after buildVideoPlayer, which sets player and videoPlayer.
     */
    private fun buildExoPlaybackEngine(): PlaybackEngine {
        val exoPlayerAdapter = buildPlayerAdapter(ExoPlayerAdapter.builder(player!!))
        // On each prepare the adapter reports the uri. The video player is reset before events
        // announce the new media, so listeners see cleared state.
        exoPlayerAdapter.setPlayerPreparedListener { uriString ->
            events.analyticsEvents().customEvent("MediaRequested")
            videoPlayer.resetBeforePrepare()
            events.newMedia(Uri.parse(uriString))
        }
        // Reads the store's current config again instead of this.streamConfig. The error mapper,
        // session store and delegates are built from that value.
        val streamConfig = streamConfigStore.streamConfig()
        val errorMapper = BTMPErrorMapper(ExoBtmpExceptionFactory(streamConfig.useDolbyOptimizedBuffer()))
        val sessionStore = SessionStore(videoPlayer, exoPlayerAdapter, events, errorMapper, streamConfig.sessionRestartTimeoutRetryLimit)
        val scrubbingObserver = ScrubbingObserverWrapper()
        // Taken after buildPlayerAdapter has run, so the snapshot already records
        // skipPauseResumeEventsInAdapter as true.
        val engineProperties = fromBuilder(this)
        val delegates = SDKExoControllerDelegates(
            application, streamConfig, scrubbingObserver, videoPlayer,
            videoPlayer.player, exoPlayerAdapter, sessionStore, preferences, events, engineProperties, deviceDrmStatus, ampProvider, errorMapper,mediaSessionHolder
        )
        // The session and interstitial factories share the ads manager created in buildExoPlayer.
        // Each playback session callback calls clear on audioDeviceFormatSupport.
        return PlaybackEngine(
            videoPlayer.player,
            videoPlayer,
            exoPlayerAdapter,
            events,
            preferences,
            streamConfigStore,
            engineProperties,
            null,
            errorMapper,
            sessionStore,
            delegates,
            ExoPlaybackSessionFactory(videoPlayer, events, scrubbingObserver,adsManager!!),
            BtmpInterstitialControllerFactory(videoPlayer, adsManager!!, events),
            playbackSessionCallback = { audioDeviceFormatSupport.clear() }
        )
    }

    /**
     * Order matters here. The chunk download monitor is created first so that the meter, track
     * selection factory, media source events and player all share one instance, and the meter and
     * selector must exist before the player. In standard mode the monitor stays null.
     */
    private fun buildExoPlayer() {
        var bamLoadControl: ChunkDownloadMonitor? = null
        if (shouldUseBAMTrackSelectionLogic()) {
            if (downloadMonitorConfig == null) { //should never be null but just in case, fallback
                downloadMonitorConfig = DownloadMonitorConfig()
            }
            // The video player provider is read lazily because videoPlayer is assigned only after
            // this whole chain returns.
            bamLoadControl = ChunkDownloadMonitor(Provider { videoPlayer }, events, Clock.DEFAULT, bufferDurationsConfig, downloadMonitorConfig!!)

        }

        buildBandwidthMeter(bamLoadControl)
        buildTrackSelector(bamLoadControl)

        if (factory == null) {
            factory = createDataSourceFactory()
        }

        if (mediaSourceEvents == null) {
            mediaSourceEvents = AdaptiveMediaSourceEvents(events, trackFactory, bamLoadControl)
        }

        if (adsManager == null) {
            // Provider { player } lets the ads manager reach the player, which is still null here
            // and is created a few steps later.
            adsManager = BtmpAdsManager(dateRangeParser, Provider { player }, events, streamConfig.interstitialLoadErrorMaxRetryCount)
        }

        if (renderersFactory == null) {
            renderersFactory = createRenderersFactory()
        }
        buildAnotherExoPlayer(bamLoadControl)
    }

    /**
     * The video track selection factory is recomputed on each call, but a selector that already
     * exists keeps the factory it was built with.
     */
    private fun buildTrackSelector(bamLoadControl: ChunkDownloadMonitor?) {
        if (shouldUseBAMTrackSelectionLogic()) {
            if (bamAdaptiveTrackSelectionConfiguration == null) {
                //should not be null, but just in case have a fallback
                bamAdaptiveTrackSelectionConfiguration = BamAdaptiveTrackSelectionConfiguration()
            }
            // BAM mode wires the chunk download monitor and the configured thresholds into a
            // custom adaptive selection. Otherwise the stock AdaptiveTrackSelection factory is
            // used.
            val factory = BamAdaptiveTrackSelection.BamFactory(
                events, bamLoadControl,
                bamAdaptiveTrackSelectionConfiguration!!.minDurationForQualityIncreaseMs,
                bamAdaptiveTrackSelectionConfiguration!!.bitrateHistoryDurationMs,
                bamAdaptiveTrackSelectionConfiguration!!.minDurationToRetainAfterDiscardMs,
                bamAdaptiveTrackSelectionConfiguration!!.bandwidthFraction,
                bamAdaptiveTrackSelectionConfiguration!!.minTimeBetweenBufferReevaluationMs
            )
            videoTrackSelectionFactory = factory
        }

        else {
            videoTrackSelectionFactory = AdaptiveTrackSelection.Factory()
        }

        // Parameters are derived from builder fields only when none were supplied. A value given
        // through setDefaultTrackSelectorParameters skips initializeTrackSelectorParameterBuilder
        // entirely, so the bitrate, language and resolution limits are not applied here.
        if(defaultTrackSelectorParameters==null){
            val builder = DefaultTrackSelector.Parameters.Builder()
            initializeTrackSelectorParameterBuilder(builder)
            defaultTrackSelectorParameters = DefaultTrackSelector.Parameters(builder)
            // Takes effect only when a selector already exists from an earlier build; a new
            // selector receives the parameters through its constructor below.
            defaultTrackSelector?.parameters = defaultTrackSelectorParameters!!
            Timber.d(defaultTrackSelectorParameters!!.toString())
        }

        if (defaultTrackSelector == null) {
            defaultTrackSelector = BamTrackSelector(
                application,
                videoTrackSelectionFactory!!,
                advanceAudioFormatEvaluator,
                streamConfig,
                audioDeviceFormatSupport,
                events,
                trackFactory,
                defaultTrackSelectorParameters!!
            )
        }
    }

    /**
     * Translates this builder's limits and preferences into the Media3 parameter builder. Each
     * optional limit is applied only when it is set.
     */
    fun initializeTrackSelectorParameterBuilder(builder: DefaultTrackSelector.Parameters.Builder) {
        builder.e(streamConfig.maxVideoFrameRate)
        if (maxBitrateKbps != null) {
            // Capping at 2147483 kbps keeps the multiply by 1000 within Int range: 2147483 * 1000
            // = 2147483000, which is below Int.MAX_VALUE (2147483647). A larger kbps value would
            // overflow to a negative number.
            builder.d(Math.min(2147483, maxBitrateKbps!!.toInt()) * 1000)
            builder.a = true
        }

        if (minBitrateKbps != null) {
            // Uses the same cap as the maximum bitrate, for the same overflow reason.
            builder.g(Math.min(2147483, minBitrateKbps!!.toInt()) * 1000)
            builder.a = true
        }
        // The languages come from preferences, which setPreferredLanguages updates. The subtitle
        // language is passed only while captions are enabled.
        if (applyPreferredLanguages) {
            builder.i(preferences.preferredAudioLanguage)
            if (preferences.areCaptionsEnabled()) {
                builder.k(preferences.preferredSubtitleLanguage)
            }
        }

        if (!restrictVideoPlaybackResolutionToDeviceDisplaySize) {
            builder.a()
        }

        if (maxAudioChannels != null) {
            builder.c(maxAudioChannels!!.toInt())
        }


        if (maxResolutionHeight  != null) {
            // The first argument is fixed at Int.MAX_VALUE; only the height comes from the
            // builder.
            builder.f(2147483647, maxResolutionHeight!!.toInt())
        }

        // A minimum resolution needs both dimensions. For example, width 640 with no height is not
        // applied; an IllegalArgumentException is logged rather than thrown.
        if (minResolutionHeight != null && minResolutionWidth != null) {
            builder.h(minResolutionWidth!!, minResolutionHeight!!)
        } else if (minResolutionHeight != null || minResolutionWidth != null) {
            Timber.f(IllegalArgumentException("minResolution was not set for both width " + minResolutionWidth.toString() + " and height " + minResolutionHeight.toString()))
        }

        // These three values are set on every call, whether or not they were configured; a null
        // preferredAudioMimeType is passed as is.
        builder.g = enableTunneledVideoPlayback
        builder.e = streamConfig.constrainAudioChannelCountToMobileDeviceCapabilities
        builder.j(preferredAudioMimeType)
    }

    /**
     * Returns true, marking the error as handled, only while an ad is playing and the player is
     * prepared and not done; the throwable is then reported as a suppressed insertion event. In
     * every other case it returns false.
     */
    private fun createAdThrowableInterceptor(): ThrowableInterceptor {
        return ThrowableInterceptor { throwable ->
            if (videoPlayer.isPlayingAd() && !videoPlayer.isDone && videoPlayer.isPrepared()) {
                events.insertionEvents().suppressErrorWhenPlayingAd(throwable)
                true
            } else {
                false
            }
        }
    }

    /**
     * HTTP requests carry appName as the user agent. DefaultDataSource.Factory adds handling for
     * local schemes such as file, asset and content and delegates network URIs to the HTTP
     * factory. Both factories report to the shared transfer listener wrapper.
     */
    private fun createDataSourceFactory(): DefaultDataSource.Factory {
        val dataSourceFactory = DefaultHttpDataSource.Factory()
        dataSourceFactory.setUserAgent(appName)
        dataSourceFactory.setTransferListener(transferListenerWrapper)

        val dsFactory = DefaultDataSource.Factory(application, dataSourceFactory)
        dsFactory.setTransferListener(transferListenerWrapper)
        return dsFactory
    }

    /**
     * A JS text renderer is used only when the config asks for it and WebView is enabled.
     */
    fun createRenderersFactory(): RenderersFactory {
        return if (streamConfig.useBAMRenderersFactory) {
            val isDssWebPlugin = textRenderer(streamConfig).isDssJsRenderer && WebUtils.isWebViewEnabled()
            BAMRenderersFactory(
                application,
                events,
                streamConfig.useBamMediaCodecVideoRenderer,
                isDssWebPlugin,
                enableTunneledVideoPlayback,
                streamConfig.minUHDCompressionRatio
            )
        } else {
            Timber.w("Initializing DefaultRenderersFactory")
            DefaultRenderersFactory(application)
        }
    }

    private fun shouldUseBAMTrackSelectionLogic(): Boolean {
        return useBAMTrackSelectionLogic
    }

    /**
     * Entry point: notifies the store, builds the player graph through buildVideoPlayer, then
     * wraps it into the engine. All setters must be called before this.
     */
    override fun build(): PlaybackEngine {
        Timber.d("Build engine with %s", streamConfig)
        streamConfigStore.onEngineBuild(streamConfig)
        videoPlayer = buildVideoPlayer()
        return buildExoPlaybackEngine()
    }

    /**
     * Configures the adapter from the fields that buildExoPlayer created, so it must run after
     * them.
     */
    fun buildPlayerAdapter(builder: ExoPlayerAdapter.Builder): ExoPlayerAdapter {
        builder.eventListener(mediaSourceEvents!!)
            .drmMultiSession(isDrmMultiSession)
            .bandwidthMeter(bandwidthMeter!!)
            .transferListener(transferListenerWrapper)
            .useDrmSessionsForClearVideo(streamConfig.shouldUseDrmSessionForClearVideo)
            .initializePlayerStartTime(initializePlayerStartTime)
            .setPlaybackMode(PlaybackMode.fullScreen)
            .mediaRequestTimeout(streamConfig.connectTimeoutMs, streamConfig.readTimeoutMs, streamConfig.writeTimeoutMs, streamConfig.completionTimeoutMs)
            .onlineSourceCreator(
                BtmpOnlineMediaSourceCreator(
                    streamConfig.allowChunklessPreparation,
                    isDrmMultiSession,
                    adsManager!!,
                    streamConfig.wrapMediaSourceForAds,
                    advanceAudioFormatEvaluator.supportsAtmos(),
                    handler,
                    adsManager!!.adMetadataProvider,
                    streamConfig.enableMp4aAlternativePlaylistParsing
                )
            )

        if (streamConfig.allowChunklessPreparation) {
            builder.allowChunklessPreparation()
        }

        // Only a factory supplied through setDataSourceFactory can pass this check; the default
        // one created here is a DefaultDataSource.Factory, not an HttpDataSource.Factory.
        if (factory is HttpDataSource.Factory) {
            val defaultHttpDataSourceFactory = factory as HttpDataSource.Factory
            builder.dataSourceFactory(defaultHttpDataSourceFactory)
        }
        //override skipping pause and resume events in adapters

        skipPauseResumeEventsInAdapter = true

        // skipPauseResumeEventsInAdapter has just been forced to true regardless of earlier state,
        // so the adapter listener is always told to skip pause and resume events.
        val playerAdapter = builder.build()
        playerAdapter.wrapMediaSource(wrapper)
        playerAdapter.playerListener.setSkipPauseResumeEvents(skipPauseResumeEventsInAdapter)
        return playerAdapter
    }

    /**
     * Writes into the current streamConfig object. A later setDefaultStreamConfig call replaces
     * that object and drops this change, as it does for the other streamConfig setters.
     */
    fun setAdsBookmarkPositionCorrectionOffset(offsetMs: Long): ExoEngineBuilder {
        streamConfig.adsBookmarkPositionCorrectionMs = offsetMs
        return this
    }

    fun setAllowChunklessPreparation(allowChunklessPerparation: Boolean): ExoEngineBuilder {
        streamConfig.allowChunklessPreparation = allowChunklessPerparation
        return this
    }

    fun setAuthCookie(authCookie: HttpCookieEntry): ExoEngineBuilder {
        this.authCookie = authCookie
        return this
    }

    fun setBamAdaptiveTrackSelectionConfiguration(bamAdaptiveTrackSelectionConfiguration: BamAdaptiveTrackSelectionConfiguration): ExoEngineBuilder {
        this.bamAdaptiveTrackSelectionConfiguration = bamAdaptiveTrackSelectionConfiguration
        return this
    }

    @d
    fun setBufferDurationsConfig(bufferDurationsConfig: BufferDurationsConfig): ExoEngineBuilder {
        this.bufferDurationsConfig = bufferDurationsConfig
        return this
    }

    fun setCookieManager(manager: CookieManager): ExoEngineBuilder {
        this.cookieManager = manager
        return this
    }

    /**
     * Supplying both stops buildExoPlayer from creating its own data source factory and meter.
     */
    fun setDataSourceFactory(factory: DataSource.Factory, bandwidthMeter: DefaultBandwidthMeter): ExoEngineBuilder {
        this.factory = factory
        this.bandwidthMeter = bandwidthMeter
        return this
    }

    fun setDefaultBandwidthMeter(bandwidthMeter: DefaultBandwidthMeter): ExoEngineBuilder {
        this.bandwidthMeter = bandwidthMeter
        return this
    }

    /**
     * Called from init with the store's config. Calling it again overwrites limits and the buffer,
     * track selection and download monitor settings set earlier; tunneling changes only when the
     * config gives a non-null value.
     */
    fun setDefaultStreamConfig(streamConfig: StreamConfig) {
        this.streamConfig = streamConfig
        setMaxAudioChannels(streamConfig.maxAllowedChannelCount)
        setMaxBitrateKbps(streamConfig.maximumBitrateKbps)
        setMinBitrateKbps(streamConfig.minBitrateKbps)
        setStartingBitratesKbps(streamConfig.startUpBitrate())
        setMaxResolutionHeight(streamConfig.maxResolutionHeight)
        setMinResolutionHeight(streamConfig.minResolutionHeight)
        setMinResolutionWidth(streamConfig.minResolutionWidth)
        bufferDurationsConfig = BufferDurationsConfig.fromStreamConfig(streamConfig)
        bamAdaptiveTrackSelectionConfiguration = BamAdaptiveTrackSelectionConfiguration.fromStreamConfig(streamConfig)
        downloadMonitorConfig = DownloadMonitorConfig.fromStreamConfig(streamConfig)
        if(streamConfig.enableTunneledVideoPlayback !=null) setEnableTunneledVideoPlayback(streamConfig.enableTunneledVideoPlayback!!)
    }

    fun setDefaultTrackSelectorParameters(defaultTrackSelectorParameters: DefaultTrackSelector.Parameters): ExoEngineBuilder {
        this.defaultTrackSelectorParameters = defaultTrackSelectorParameters
        return this
    }

    /**
     * Passed both to the adapter and to the online source creator.
     */
    fun setDrmMultiSession(isDrmMultiSession: Boolean): ExoEngineBuilder {
        this.isDrmMultiSession = isDrmMultiSession
        return this
    }

    @d
    fun setDrmSessionManager(sessionManager: DrmSessionManager): ExoEngineBuilder {
        this.drmSessionManager = sessionManager
        return this
    }

    /**
     * A null argument leaves that timeout as it is in the config; each non-null value overwrites
     * one field.
     */
    fun setMediaRequestTimeout(
        connectTimeoutMs: Long?,
        readTimeoutMs: Long?,
        writeTimeoutMs: Long?,
        completionTimeoutMs: Long?
    ): ExoEngineBuilder {
        if (connectTimeoutMs != null) {
            streamConfig.connectTimeoutMs = connectTimeoutMs
        }

        if (readTimeoutMs != null) {
            streamConfig.readTimeoutMs = readTimeoutMs
        }

        if (writeTimeoutMs != null) {
            streamConfig.writeTimeoutMs = writeTimeoutMs
        }

        if (completionTimeoutMs != null) {
            streamConfig.completionTimeoutMs = completionTimeoutMs
        }
        return this
    }

    fun setPreferredAudioMimeType(audioMimeType: String?): ExoEngineBuilder {
        preferredAudioMimeType = audioMimeType
        return this
    }

    /**
     * Null or empty languages leave the stored preferences unchanged, but applyPreferredLanguages
     * becomes true in every case. So even setPreferredLanguages(null, null) makes the selector use
     * whatever languages are stored.
     */
    fun setPreferredLanguages(preferredAudioLanguage: String?, preferredSubtitleLanguage: String?): ExoEngineBuilder {
        if (preferredAudioLanguage != null && preferredAudioLanguage.length > 0) {
            preferences.setPreferredAudioLanguage(preferredAudioLanguage)
        }

        if (preferredSubtitleLanguage != null && preferredSubtitleLanguage.length > 0) {
            preferences.setPreferredSubtitleLanguage(preferredSubtitleLanguage)
        }

        applyPreferredLanguages = true
        return this
    }

    fun setRenderersFactory(renderersFactory: RenderersFactory): ExoEngineBuilder {
        this.renderersFactory = renderersFactory
        return this
    }

    /**
     * Does not affect stream config
     */
    fun setRestrictVideoPlaybackResolutionToDeviceDisplaySize(restrict: Boolean): ExoEngineBuilder {
        restrictVideoPlaybackResolutionToDeviceDisplaySize = restrict
        return this
    }

    fun setSeekToCurrentPositionAfterPausing(seekToCurrentPositionAfterPausing: Boolean): ExoEngineBuilder {
        this.seekToCurrentPositionAfterPausing = seekToCurrentPositionAfterPausing
        return this
    }

    fun setShouldUseDrmSessionForClearVideo(shouldUseDrmSessionForClearVideo: Boolean): ExoEngineBuilder {
        streamConfig.shouldUseDrmSessionForClearVideo = shouldUseDrmSessionForClearVideo
        return this
    }

    fun setTextRendererType(textRendererTypeType: TextRendererType): ExoEngineBuilder {
        streamConfig.textRendererType = textRendererTypeType.name
        return this
    }

    /**
     * Must be set before build, because it decides whether a chunk download monitor is created and
     * which track selection factory is used.
     */
    fun setUseBAMTrackSelectionLogic(shouldUseBamTrackSelection: Boolean): ExoEngineBuilder {
        useBAMTrackSelectionLogic = shouldUseBamTrackSelection
        return this
    }

    /**
     * Runs buildDefaults first so that every !! below refers to a field it created or a setter
     * supplied. A second interceptor with the same logic as the one in events is created for the
     * video player.
     */
    override fun buildVideoPlayer(): ExoVideoPlayer {
        this.buildDefaults()
        return ExoVideoPlayer(
            player!!,
            bandwidthMeter!!,
            defaultTrackSelector!!,
            factory!!,
            streamConfig,
            events,
            dateRangeParser,
            adsManager!!,
            createAdThrowableInterceptor(),
            trackFactory,
            bufferDurationsConfig!!
        )
    }

    companion object {
        /**
         * Returns its input unchanged.
         */
        val DEFAULT_WRAPPER = Function<MediaSource, MediaSource> { mediaSource -> mediaSource }
        /**
         * Shared by all builders in the process and reused by any builder without starting
         * bitrates.
         */
        var BANDWIDTH_METER: DefaultBandwidthMeter? = null

        @Synchronized
        private fun buildDefaultBandwidthMeter(context: Context?) {
            BANDWIDTH_METER = DefaultBandwidthMeter.Builder(context).build()
        }

        /**
         * Native device support is checked before output passthrough, so a device that has both
         * reports Native.
         */
        private fun getAtmosSupportLevel(advanceAudioFormatEvaluator: AdvanceAudioFormatEvaluator): AtmosSupportLevel {
            if (advanceAudioFormatEvaluator.deviceSupportsAtmosNative()) {
                return AtmosSupportLevel.Native
            }
            if (advanceAudioFormatEvaluator.outputDeviceSupportsAtmos()) {
                return AtmosSupportLevel.Passthrough
            }
            return AtmosSupportLevel.Unsupported
        }

        /**
         * Copies the builder's values at call time. Only atmosSupportLevel is a lambda, so Atmos
         * support is evaluated when it is read rather than now.
         */
        fun fromBuilder(builder: ExoEngineBuilder): EngineProperties =
            EngineProperties(
                allowChunklessPrep = builder.streamConfig.allowChunklessPreparation,
                useTunneledVideoRenderer = builder.enableTunneledVideoPlayback,
                defaultTrackSelectorParameters = builder.defaultTrackSelectorParameters,
                restrictVideoPlaybackResolutionToDisplaySize = builder.restrictVideoPlaybackResolutionToDeviceDisplaySize,
                maxAudioChannels = builder.maxAudioChannels,
                maxResolutionHeight = builder.maxResolutionHeight,
                maxBitrateKbps = builder.maxBitrateKbps,
                minResolutionHeight = builder.minResolutionHeight,
                minResolutionWidth = builder.minResolutionWidth,
                minBitrateKbps = builder.minBitrateKbps,
                maxStartingBitrate = builder.startingBitratesKbps?.first,
                minStartingBitrate = builder.startingBitratesKbps?.second,
                useBamAdaptiveTrackSelectionLogic = builder.useBAMTrackSelectionLogic,
                bamAdaptiveTrackSelectionConfiguration = builder.bamAdaptiveTrackSelectionConfiguration,
                seekToCurrentPositionAfterPausing = builder.seekToCurrentPositionAfterPausing,
                applyPreferredLanguages = builder.applyPreferredLanguages,
                skipPauseResumeEventsInAdapter = builder.skipPauseResumeEventsInAdapter,
                streamConfig = builder.streamConfig,
                atmosSupportLevel = { getAtmosSupportLevel(builder.advanceAudioFormatEvaluator) },
                omPartnerName = builder.openMeasurementSdkPartnerName,
                bandwidthEstimatorState = builder.bandwidthEstimatorState
            )
    }
}
