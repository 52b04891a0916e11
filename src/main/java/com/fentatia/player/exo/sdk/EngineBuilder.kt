/*
 * Assembles a media3 ExoPlayer-based playback engine from a StreamConfig plus optional caller
 * overrides, then wraps the player in an adapter, a session store and a PlaybackEngine. The init
 * block copies limits and buffer settings from the store's base config into builder fields. Fluent
 * setters then either override those fields or write straight into the shared StreamConfig.
 * build() fixes the order of work: cookie handler, bandwidth meter, track selector, data source,
 * media source events, ads manager, renderers and player. Each is created only while still null,
 * so injected instances win and repeat calls reuse existing ones. One TransferListenerWrapper fans
 * transfer callbacks out to the meter and, with BAM selection, to the chunk download monitor.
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
import com.fentatia.player.EngineProperties
import com.fentatia.player.PlaybackEngine
import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerPreferences
import com.fentatia.player.ScrubbingObserverWrapper
import com.fentatia.player.ThrowableInterceptor
import com.fentatia.player.ads.BtmpAdsManager
import com.fentatia.player.daterange.HlsDateRangeParser
import com.fentatia.player.delegates.MediaStuckConfiguration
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
import com.fentatia.player.exo.media.MediaSessionHolder
import com.fentatia.player.exo.mel.BtmpInterstitialControllerFactory
import com.fentatia.player.exo.mel.BtmpPlaybackSessionFactory
import com.fentatia.player.exo.renderer.BAMRenderersFactory
import com.fentatia.player.exo.trackselector.BamAdaptiveTrackSelection
import com.fentatia.player.exo.trackselector.BamTrackSelector
import com.fentatia.player.services.bandwidth.BandwidthTracker
import com.fentatia.player.services.capabilitiesprovider.AtmosEvaluator
import com.fentatia.player.services.capabilitiesprovider.RoutedAudioDevice
import com.fentatia.player.services.mediadrm.DeviceDrmStatus
import com.fentatia.player.session.SessionStore
import com.fentatia.player.stream.config.StreamConfig
import com.fentatia.player.stream.config.StreamConfigStore
import com.fentatia.player.subtitle.TextRendererType
import com.fentatia.player.subtitle.textRenderer
import com.fentatia.player.tracks.TrackFactory
import com.fentatia.player.util.HttpCookieEntry
import com.fentatia.player.util.WebUtils
import com.jalvivik.androidmediaplugin.AmpProvider
import com.jalnovo.sdk.media.adapters.exoplayer.ExoPlayerAdapter
import com.jalnovo.sdk.media.qoe.PlaybackMode
import io.reactivex.functions.Function
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import timber.log.Timber

/**
 * Builder whose fields start empty or at defaults; nothing is built until build() or
 * buildVideoPlayer() runs, and those calls need the setters to have been applied first because
 * each component reads the fields only once, when it is created. initializePlayerStartTime
 * defaults to the wall-clock time at construction and is handed unchanged to the adapter builder.
 */
class EngineBuilder(
        val appName: String,
        val application: Application,
        val deviceDrmStatus: DeviceDrmStatus,
        val atmosEvaluator: AtmosEvaluator,
        val streamConfigStore: StreamConfigStore,
        val bandwidthTracker: BandwidthTracker,
        val ampProvider: AmpProvider?,
        val routedAudioDevice: RoutedAudioDevice,
        val mediaSessionHolder: MediaSessionHolder,
        val initializePlayerStartTime: Long = System.currentTimeMillis()
) {
    companion object {
        /**
         * Identity wrapper that returns the MediaSource it is given unchanged; buildPlayerAdapter
         * installs it on the adapter.
         */
        val DEFAULT_WRAPPER = Function<MediaSource, MediaSource> { mediaSource: MediaSource -> mediaSource }

        /**
         * Process-wide meter in the companion, shared by every builder that has no starting
         * bitrate configured, so their bandwidth estimates accumulate in one instance across
         * engines.
         */
        var BANDWIDTH_METER: DefaultBandwidthMeter? = null

        /**
         * Synchronized on the companion so concurrent builders do not run the builder body at the
         * same time; it replaces BANDWIDTH_METER unconditionally, so the null check belongs to the
         * caller.
         */
        @Synchronized
        private fun buildDefaultBandwidthMeter(context: Context) {
            BANDWIDTH_METER = DefaultBandwidthMeter.Builder(context).build()
        }

        /**
         * Native support is checked first, so a device with both native support and a supported
         * HDMI device reports Native rather than Passthrough.
         */
        private fun getAtmosSupportLevel(atmosEvaluator: AtmosEvaluator): AtmosSupportLevel {
            return when {
                atmosEvaluator.hasNativeSupport -> AtmosSupportLevel.Native
                atmosEvaluator.hasSupportedHdmiDevice -> AtmosSupportLevel.Passthrough
                else -> AtmosSupportLevel.Unsupported
            }
        }

        /**
         * Snapshots the builder's current fields into EngineProperties; the starting bitrate pair
         * is split into low and default values, both null when no starting bitrate was set. The
         * Atmos level is passed as a lambda, so it is evaluated each time it is asked for rather
         * than fixed at this moment.
         */
        fun fromBuilder(builder: EngineBuilder): EngineProperties {
            return EngineProperties(
                builder.streamConfig.allowChunklessPreparation,
                builder.enableTunneledVideoPlayback,
                builder.defaultTrackSelectorParameters,
                builder.restrictVideoPlaybackResolutionToDeviceDisplaySize,
                builder.maxAudioChannels,
                builder.maxResolutionHeight,
                builder.maxBitrateKbps,
                builder.minResolutionHeight,
                builder.minResolutionWidth,
                builder.minBitrateKbps,
                builder.startingBitratesKbps?.first,
                builder.startingBitratesKbps?.second,
                builder.useBAMTrackSelectionLogic,
                builder.bamAdaptiveTrackSelectionConfiguration,
                builder.seekToCurrentPositionAfterPausing,
                builder.applyPreferredLanguages,
                builder.skipPauseResumeEventsInAdapter,
                builder.streamConfig,
                { getAtmosSupportLevel(builder.atmosEvaluator) },
                builder.openMeasurementSdkPartnerName,
                builder.bandwidthEstimatorState
            )
        }
    }

    /**
     * The interceptor lambda reads videoPlayer only when it runs, so an error routed through it
     * before build() assigns videoPlayer throws UninitializedPropertyAccessException.
     */
    private val events = PlayerEvents(throwableInterceptor = createAdThrowableInterceptor())
    private val dateRangeParser = HlsDateRangeParser()
    /**
     * Assigned only by build(); the lambdas handed to TrackFactory and ChunkDownloadMonitor read
     * it lazily for the same reason.
     */
    lateinit var videoPlayer: ExoVideoPlayer
        internal set

    private var player: AnotherExoPlayer? = null
    private var eventLogger: EventLogger? = null
    private var defaultTrackSelector: BamTrackSelector? = null
    /**
     * Either supplied by setDefaultTrackSelectorParameters or built once by buildTrackSelector
     * from this builder's limits; once non-null it is reused and not rebuilt.
     */
    private var defaultTrackSelectorParameters: DefaultTrackSelector.Parameters? = null
    private var factory: DataSource.Factory? = null
    private var startingBitratesKbps: Pair<Int, Int>? = null
    private var useBestMatchingBitrateEstimate: Boolean? = null
    /**
     * Stays "off" unless buildBandwidthMeter takes the estimator path, which records the tracker's
     * state here for fromBuilder.
     */
    private var bandwidthEstimatorState: String = "off"
    private var bandwidthMeter: DefaultBandwidthMeter? = null
    private var videoTrackSelectionFactory: ExoTrackSelection.Factory? = null
    private var drmSessionManager: DrmSessionManager? = null
    private var adsManager: BtmpAdsManager? = null
    private var renderersFactory: RenderersFactory? = null
    private var bufferDurationsConfig: BufferDurationsConfig? = null
    private var authCookie: HttpCookieEntry? = null
    private var cookieManager: CookieManager? = null
    private var isDrmMultiSession = false
    /**
     * Read by initializeTrackSelectorParameterBuilder for language and caption choices, and passed
     * on to the engine and its delegates.
     */
    var preferences = PlayerPreferences(application)
        internal set

    private var applyPreferredLanguages = false
    val transferListenerWrapper = TransferListenerWrapper()
    /**
     * The second argument is a lambda so the factory can reach the video player created later in
     * build().
     */
    private val trackFactory = TrackFactory(events, {videoPlayer})
    private var mediaSourceEvents: AdaptiveMediaSourceEvents? = null
    private var maxAudioChannels: Int? = null
    private var maxResolutionHeight: Int? = null
    private var maxBitrateKbps: Int? = null
    private var minResolutionWidth: Int? = null
    private var minResolutionHeight: Int? = null
    private var minBitrateKbps: Int? = null
    private var skipPauseResumeEventsInAdapter = false
    private var useBAMTrackSelectionLogic = false
    private var bamAdaptiveTrackSelectionConfiguration: BamAdaptiveTrackSelectionConfiguration? = null
    private var downloadMonitorConfig: DownloadMonitorConfig? = null
    private var restrictVideoPlaybackResolutionToDeviceDisplaySize = true
    private var seekToCurrentPositionAfterPausing = false
    /**
     * Bound to the main looper; it is given to the media source factory and the online media
     * source creator.
     */
    private val handler = Handler(application.mainLooper)
    private val wrapper = DEFAULT_WRAPPER
    private var enableTunneledVideoPlayback: Boolean = false
    lateinit var streamConfig: StreamConfig
    private var openMeasurementSdkPartnerName = ""
    fun getEvents(): PlayerEvents = events

    /**
     * Runs after every property initializer above it, so values derived from the base config
     * replace those defaults, for example maxBitrateKbps and bufferDurationsConfig.
     */
    init {
        setStreamConfig(streamConfigStore.baseStreamConfig)
    }

    /**
     * Creates the meter only if none was injected through setDefaultBandwidthMeter or
     * setDataSourceFactory, then registers it, and with BAM selection the monitor, as transfer
     * listeners.
     */
    private fun buildBandwidthMeter(monitor: ChunkDownloadMonitor?) {
        if (bandwidthMeter == null) {
            bandwidthMeter = if (startingBitratesKbps != null) {
                val minBitrateKbps = startingBitratesKbps!!.first
                val defaultBitrateKbps = startingBitratesKbps!!.second
                // With the estimator on, the start bitrate comes from the tracker's history,
                // bounded by the low/default pair, and the estimator state is recorded for
                // EngineProperties. With it off, the default kbps is converted to bits per second.
                val startingBitrate: Long = if (useBestMatchingBitrateEstimate == true) {
                    bandwidthTracker.getBestMatchingStartUpBitrate(minBitrateKbps, defaultBitrateKbps).also {
                        bandwidthEstimatorState = BandwidthTracker.getEstimatorState()
                    }
                } else {
                    // Example: a pair of (300, 2000) with the estimator off gives an initial
                    // estimate of 2000 * 1000 = 2,000,000 bits per second.
                    defaultBitrateKbps.toLong() * 1000
                }
                DefaultBandwidthMeter.Builder(application).setInitialBitrateEstimate(startingBitrate).build()
            } else {
                // Without a starting bitrate every builder falls back to the shared companion
                // meter, creating it on first use.
                if (BANDWIDTH_METER == null) {
                    buildDefaultBandwidthMeter(application)
                }
                BANDWIDTH_METER
            }
        }

        val meter: DefaultBandwidthMeter? = bandwidthMeter
        meter?.let {
            // The contains checks keep repeated builds from adding the same meter or monitor
            // twice, which would count each transfer more than once.
            if (!transferListenerWrapper.listeners.contains(it)) {
                transferListenerWrapper.listeners.add(it)
            }
        }
        // The chunk download monitor is only created under BAM selection, so without it monitor is
        // null and nothing extra is registered.
        if (shouldUseBAMTrackSelectionLogic()) {
            if (monitor != null
                    && !transferListenerWrapper.listeners.contains(monitor)) {
                transferListenerWrapper.listeners.add(monitor)
            }
        }
    }

    /**
     * Installs a cookie manager as the JVM-wide default CookieHandler and adds the auth cookie to
     * it, so the HTTP stack used for media requests sends that cookie.
     */
    private fun buildCookieManager() {
        if (cookieManager == null) {
            // ACCEPT_ORIGINAL_SERVER rejects cookies whose domain does not match the server that
            // set them; a manager supplied through setCookieManager keeps its own policy.
            cookieManager = CookieManager()
            cookieManager?.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
        }
        // Identity comparison re-installs this manager when other code has replaced the process
        // default since the last build.
        if (CookieHandler.getDefault() !== cookieManager) {
            CookieHandler.setDefault(cookieManager)
        }
        authCookie?.let {
            // Reads the default handler again rather than using cookieManager, so the cookie lands
            // in whatever handler is now installed; a non-CookieManager handler cannot take it and
            // only a warning is logged.
            val currentHandler = CookieHandler.getDefault()
            if (currentHandler is CookieManager) {
                currentHandler.cookieStore.add(it.uri, it.cookie)
            } else {
                Timber.w("Trying to set authCookie but CookieHandler.getDefault() is not a CookieManager")
            }
        }
    }

    private fun buildDefaults() {
        // The cookie handler must be in place before the player and its data sources are created.
        buildCookieManager()
        buildExoPlayer()
    }

    private fun buildExoPlayer() {
        // The monitor is created first because the bandwidth meter, the track selection factory,
        // the media source events and the player all take it as a dependency.
        var chunkDownloadMonitor: ChunkDownloadMonitor? = null
        if (shouldUseBAMTrackSelectionLogic()) {
            // setStreamConfig normally fills downloadMonitorConfig, so the defaults here only
            // apply if it was left null.
            if (downloadMonitorConfig == null) {
                downloadMonitorConfig = DownloadMonitorConfig()
            }
            chunkDownloadMonitor = ChunkDownloadMonitor(
                    {videoPlayer}, events, Clock.DEFAULT, bufferDurationsConfig, downloadMonitorConfig!!)
        }
        // Meter and track selector are both built before the player, which needs them non-null.
        buildBandwidthMeter(chunkDownloadMonitor)
        buildTrackSelector(chunkDownloadMonitor)

        if (factory == null) {
            // The HTTP factory and the outer DefaultDataSource factory both report to the wrapper,
            // so network and non-network transfers reach the meter and the monitor.
            factory = DefaultDataSource.Factory(
                    application,
                    DefaultHttpDataSource.Factory()
                            .setUserAgent(appName)
                            .setTransferListener(transferListenerWrapper)
            ).setTransferListener(transferListenerWrapper)
        }

        if (mediaSourceEvents == null)
            mediaSourceEvents = AdaptiveMediaSourceEvents(
                    events,
                    trackFactory,
                    chunkDownloadMonitor
            )

        // The ads manager reads the player through a lambda because the player is created further
        // down this method.
        if (adsManager == null)
            adsManager = BtmpAdsManager(dateRangeParser, { player }, events,
                streamConfig.interstitialLoadErrorMaxRetryCount)

        if (renderersFactory == null) {
            renderersFactory = createRenderersFactory()
        }

        val loadControlBuilder: DefaultLoadControl.Builder = DefaultLoadControl.Builder()
        // bufferDurationsConfig is set from the stream config in init, so these durations and the
        // byte target normally replace the library defaults.
        bufferDurationsConfig?.let {
            loadControlBuilder.setBufferDurationsMs(it.minBufferMs, it.maxBufferMs, it.bufferForPlaybackMs, it.bufferForPlaybackAfterRebufferMs)
            loadControlBuilder.setTargetBufferBytes(it.maxBufferByteSize)
        }

        // The player and its event logger are created once; later calls keep the existing player
        // and ignore changes to the injected components.
        if (player == null) {
            player = AnotherExoPlayer(application,
                    renderersFactory!!,
                    defaultTrackSelector!!,
                    BamLoadControl(loadControlBuilder.build(), seekToCurrentPositionAfterPausing),
                    bandwidthMeter!!,
                    chunkDownloadMonitor,
                    streamConfig.liveTailEdgeThresholdMs,
                    BtmpMediaSourceFactory(DefaultMediaSourceFactory(application),
                            drmSessionManager,
                            factory!!,
                            adsManager!!,
                            handler,
                            mediaSourceEvents!!,
                            streamConfig.allowChunklessPreparation,
                            atmosEvaluator.deviceSupportsAtmos(),
                            streamConfig.enableMp4aAlternativePlaylistParsing,
                    )
            )
            if(eventLogger == null) eventLogger = EventLogger(application, player!!, defaultTrackSelector!!)
            // The logger is attached only when the player is first created, so it is not
            // registered twice.
            player!!.addListener(eventLogger!!)
            player!!.addAnalyticsListener(eventLogger!!)
        }
        // Ads listeners are added on every call, including calls that reuse an existing player.
        player!!.addListener(adsManager!!.playerListener)
        player!!.addAnalyticsListener(adsManager!!.analyticsListener)
    }

    /**
     * The selection factory is replaced on every call, but the BamTrackSelector is created only
     * once, so a factory built on a later call does not reach an existing selector.
     */
    private fun buildTrackSelector(chunkDownloadMonitor: ChunkDownloadMonitor?) {
        if (shouldUseBAMTrackSelectionLogic()) {
            // A configuration is normally present from setStreamConfig; the default instance
            // covers a null one.
            if (bamAdaptiveTrackSelectionConfiguration == null) {
                bamAdaptiveTrackSelectionConfiguration = BamAdaptiveTrackSelectionConfiguration()
            }
            videoTrackSelectionFactory = BamAdaptiveTrackSelection.BamFactory(
                    events,
                    chunkDownloadMonitor,
                    bamAdaptiveTrackSelectionConfiguration!!.minDurationForQualityIncreaseMs,
                    bamAdaptiveTrackSelectionConfiguration!!.bitrateHistoryDurationMs,
                    bamAdaptiveTrackSelectionConfiguration!!.minDurationToRetainAfterDiscardMs,
                    bamAdaptiveTrackSelectionConfiguration!!.bandwidthFraction,
                    bamAdaptiveTrackSelectionConfiguration!!.minTimeBetweenBufferReevaluationMs
            )
        } else {
            videoTrackSelectionFactory = AdaptiveTrackSelection.Factory()
        }
        if (defaultTrackSelector == null) {
            defaultTrackSelector = BamTrackSelector(
                    application,
                    videoTrackSelectionFactory!!,
                    atmosEvaluator,
                    streamConfig,
                    routedAudioDevice,
                    events,
                    trackFactory
            )
        }
        // Parameters come either from the caller or from initializeTrackSelectorParameterBuilder;
        // in both cases they are applied to the selector below on every call.
        if (defaultTrackSelectorParameters == null) {
            val builder = DefaultTrackSelector.Parameters.Builder(application)
            initializeTrackSelectorParameterBuilder(builder)
            defaultTrackSelectorParameters = builder.build()
        }
        defaultTrackSelector!!.setParameters(defaultTrackSelectorParameters!!)
    }

    /**
     * Returns true to swallow an error while an ad is playing on a prepared player that is not
     * done, after routing it to the ad events; any other case returns false so the error is not
     * intercepted.
     */
    private fun createAdThrowableInterceptor() = ThrowableInterceptor { throwable: Throwable ->
        if (videoPlayer.isPlayingAd()
                && !videoPlayer.isDone
                && videoPlayer.isPrepared()) {
            events.adEvents().suppressErrorWhenPlayingAd(throwable)
            return@ThrowableInterceptor true
        }
        return@ThrowableInterceptor false;
    }

    private fun shouldUseBAMTrackSelectionLogic() = useBAMTrackSelectionLogic

    /**
     * Order matters: the store is told which config is used, buildVideoPlayer creates the player
     * and its parts, and only then can the engine wrap them, since buildExoPlaybackEngine
     * dereferences the player, the meter and the ads manager with !!.
     */
    fun build(): PlaybackEngine {
        Timber.d("Build engine with %s", streamConfig)
        streamConfigStore.onEngineBuild(streamConfig)
        videoPlayer = buildVideoPlayer()
        return buildExoPlaybackEngine()
    }

    /**
     * Must run after buildVideoPlayer, because it requires the player, mediaSourceEvents,
     * bandwidthMeter and adsManager to be non-null and reads videoPlayer.
     */
    fun buildExoPlaybackEngine(): PlaybackEngine {
        val adapter = buildPlayerAdapter(ExoPlayerAdapter.builder(player!!))
        // Before each preparation the video player is reset and a newMedia event is raised for the
        // URI string given to the listener.
        adapter.setPlayerPreparedListener { s: String ->
            videoPlayer.resetBeforePrepare()
            events.newMedia(Uri.parse(s))
        }
        // This local value comes from the store rather than from the builder's streamConfig field,
        // and it feeds the error mapper, the session store and the delegates.
        val streamConfig = streamConfigStore.streamConfig()
        val errorMapper = BTMPErrorMapper(ExoBtmpExceptionFactory(streamConfig.useDolbyOptimizedBuffer()))
        val sessionStore = SessionStore(
                videoPlayer,
                adapter,
                events,
                errorMapper,
                streamConfig.sessionRestartTimeoutRetryLimit
        )
        val scrubbingObserverWrapper = ScrubbingObserverWrapper()
        // Taken now so it reflects bandwidthEstimatorState and the other fields as they stand
        // after the player was built.
        val engineProperties = fromBuilder(this)
        val legacyDelegate = SDKExoControllerDelegates(
                application,
                streamConfig,
                scrubbingObserverWrapper,
                videoPlayer,
                videoPlayer.player,
                adapter,
                sessionStore,
                preferences,
                events,
                engineProperties,
                deviceDrmStatus,
                ampProvider,
                errorMapper,
                mediaSessionHolder
        )
        return PlaybackEngine(
                videoPlayer.player,
                videoPlayer,
                adapter,
                events,
                preferences,
                streamConfigStore,
                engineProperties,
                ampProvider,
                errorMapper,
                sessionStore,
                legacyDelegate,
                BtmpPlaybackSessionFactory(videoPlayer, events, scrubbingObserverWrapper, adsManager!!),
                BtmpInterstitialControllerFactory(videoPlayer, adsManager!!, events)
        )
    }

    /**
     * Configures the adapter with this builder's meter, listener wrapper, DRM and timeout
     * settings, then installs the online source creator and the identity media source wrapper.
     */
    fun buildPlayerAdapter(builder: ExoPlayerAdapter.Builder): ExoPlayerAdapter {
        builder
                .eventListener(mediaSourceEvents!!)
                .drmMultiSession(isDrmMultiSession)
                .bandwidthMeter(bandwidthMeter!!)
                .transferListener(transferListenerWrapper)
                .useDrmSessionsForClearVideo(streamConfig.shouldUseDrmSessionForClearVideo)
                .initializePlayerStartTime(initializePlayerStartTime)
                .setPlaybackMode(PlaybackMode.fullScreen)
                .mediaRequestTimeout(streamConfig.connectTimeoutMs, streamConfig.readTimeoutMs, streamConfig.writeTimeoutMs, streamConfig.completionTimeoutMs)
        builder.onlineSourceCreator(BtmpOnlineMediaSourceCreator(
                        streamConfig.allowChunklessPreparation,
                        isDrmMultiSession,
                        adsManager!!,
                        streamConfig.wrapMediaSourceForAds,
                        atmosEvaluator.deviceSupportsAtmos(),
                        handler, adsManager!!.adMetadataProvider,
                        streamConfig.enableMp4aAlternativePlaylistParsing
                ))
        if (streamConfig.allowChunklessPreparation) builder.allowChunklessPreparation()
        // Only a factory that implements HttpDataSource.Factory is forwarded; the
        // DefaultDataSource.Factory built in buildExoPlayer is a plain DataSource.Factory and is
        // not passed.
        if (factory is HttpDataSource.Factory) builder.dataSourceFactory(factory as HttpDataSource.Factory)
        // The flag is always set to true here, replacing any value given through
        // setSkipPauseResumeEventsInAdapter, and the adapter's listener receives that value below.
        skipPauseResumeEventsInAdapter = true
        val exoPlayerAdapter = builder.build()
        exoPlayerAdapter.wrapMediaSource(wrapper)
        exoPlayerAdapter.exoPlayerListener.setSkipPauseResumeEvents(skipPauseResumeEventsInAdapter)
        return exoPlayerAdapter
    }

    /**
     * Builds the cookie handler and all player parts, then wraps them; the !! requires
     * buildExoPlayer to have filled every field, and bufferDurationsConfig is non-null because
     * init derives it from the stream config.
     */
    fun buildVideoPlayer(): ExoVideoPlayer {
        buildDefaults()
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

    /**
     * Chooses the renderers factory from the stream config; the BAM factory gets the JS text
     * renderer flag only when the configured text renderer is the Dss JS one and WebView is
     * enabled.
     */
    fun createRenderersFactory(): RenderersFactory {
        val renderersFactory = when {
            streamConfig.useBAMRenderersFactory -> BAMRenderersFactory(
                    application,
                    events,
                    streamConfig.useBamMediaCodecVideoRenderer,
                    textRenderer(streamConfig).isDssJsRenderer && WebUtils.isWebViewEnabled(),
                    enableTunneledVideoPlayback,
                    streamConfig.minUHDCompressionRatio
            )
            else -> {
                Timber.i("Initializing DefaultRenderersFactory")
                DefaultRenderersFactory(application)
            }
        }
        return renderersFactory
    }

    fun enableSeekToCurrentPositionAfterPausing(seekToCurrentPositionAfterPausing: Boolean): EngineBuilder {
        this.seekToCurrentPositionAfterPausing = seekToCurrentPositionAfterPausing
        return this
    }

    /**
     * The getters below expose builder state, much of which stays null until build() or a matching
     * setter fills it.
     */
    fun getAdsManager() = adsManager

    fun getApplyPreferredLanguages() = applyPreferredLanguages

    fun getAuthCookie() = authCookie

    fun getBamAdaptiveTrackSelectionConfiguration() = bamAdaptiveTrackSelectionConfiguration

    fun getBandwidthEstimatorState(): String = bandwidthEstimatorState

    fun getBandwidthMeter() = bandwidthMeter

    fun getBufferDurationsConfig() = bufferDurationsConfig

    fun getCookieManager() = cookieManager

    fun getDefaultTrackSelector() = defaultTrackSelector

    fun getDefaultTrackSelectorParameters() = defaultTrackSelectorParameters

    fun getDownloadMonitorConfig() = downloadMonitorConfig

    fun getDrmSessionManager() = drmSessionManager

    fun getEnableTunneledVideoPlayback() = enableTunneledVideoPlayback

    fun getEventLogger() = eventLogger

    fun getFactory() = factory

    fun getHandler() = handler

    fun getMaxAudioChannels() = maxAudioChannels

    fun getMaxBitrateKbps() = maxBitrateKbps

    fun getMaxResolutionHeight() = maxResolutionHeight

    fun getMediaSourceEvents() = mediaSourceEvents

    fun getMinBitrateKbps() = minBitrateKbps

    fun getMinResolutionHeight() = minResolutionHeight

    fun getMinResolutionWidth() = minResolutionWidth

    fun getOpenMeasurementSdkPartnerName(): String = openMeasurementSdkPartnerName

    fun getPlayer() = player

    fun getRenderersFactory() = renderersFactory

    fun getRestrictVideoPlaybackResolutionToDeviceDisplaySize() = restrictVideoPlaybackResolutionToDeviceDisplaySize

    fun getSeekToCurrentPositionAfterPausing() = seekToCurrentPositionAfterPausing

    fun getSkipPauseResumeEventsInAdapter() = skipPauseResumeEventsInAdapter

    fun getStartingBitratesKbps() = startingBitratesKbps

    fun getUseBAMTrackSelectionLogic() = useBAMTrackSelectionLogic

    fun getUseBestMatchingBitrateEstimate() = useBestMatchingBitrateEstimate

    fun getVideoTrackSelectionFactory() = videoTrackSelectionFactory

    /**
     * Converts this builder's limits into track selector parameters; bitrates are given in kbps
     * and the selector expects bits per second.
     */
    fun initializeTrackSelectorParameterBuilder(builder: DefaultTrackSelector.Parameters.Builder) {
        builder.setMaxVideoFrameRate(streamConfig.maxVideoFrameRate)
        if (maxBitrateKbps != null) {
            // Capping kbps at Int.MAX_VALUE / 1000 = 2147483 keeps the product within Int range;
            // for example 8000 kbps becomes 8,000,000, while 3,000,000 kbps is capped to
            // 2,147,483,000.
            val maxVideoBitrate = Math.min(Int.MAX_VALUE / 1000, maxBitrateKbps!!) * 1000
            builder.setMaxVideoBitrate(maxVideoBitrate)
                .setForceHighestSupportedBitrate(true)
        }
        if (minBitrateKbps != null) {
            val minVideoBitrate = Math.min(Int.MAX_VALUE / 1000, minBitrateKbps!!) * 1000
            builder.setMinVideoBitrate(minVideoBitrate)
                .setForceHighestSupportedBitrate(true)
        }
        // The audio language is applied whenever preferred languages were requested, while the
        // subtitle language is applied only when captions are enabled in the preferences.
        if (applyPreferredLanguages) {
            builder.setPreferredAudioLanguage(preferences.preferredAudioLanguage)
            if (preferences.areCaptionsEnabled()) {
                builder.setPreferredTextLanguage(preferences.preferredSubtitleLanguage)
            }
        }
        if (!restrictVideoPlaybackResolutionToDeviceDisplaySize) {
            // clearVideoSizeConstraints resets the maximum video size, so the height cap set below
            // must come after it or it would be discarded.
            builder.clearVideoSizeConstraints()
        }
        maxAudioChannels?.let(builder::setMaxAudioChannelCount)
        // Only the height is capped; the width is left unlimited.
        maxResolutionHeight?.let { builder.setMaxVideoSize(Int.MAX_VALUE, it) }
        //only apply minVideoSize if it is set for both height and width, otherwise log the misconfiguration
        if (minResolutionHeight != null && minResolutionWidth != null) {
            builder.setMinVideoSize(minResolutionWidth!!, minResolutionHeight!!)
        } else if (minResolutionHeight != null || minResolutionWidth != null) {
            Timber.e(IllegalArgumentException("minResolution was not set for both width $minResolutionWidth and height $minResolutionHeight"))
        }
        // Tunneling follows the builder flag, which init takes from the stream config when the
        // config carries a value.
        builder.setTunnelingEnabled(enableTunneledVideoPlayback)
        builder.setConstrainAudioChannelCountToDeviceCapabilities(streamConfig.constrainAudioChannelCountToMobileDeviceCapabilities)
    }

    /**
     * The default is true; passing false makes initializeTrackSelectorParameterBuilder clear the
     * video size constraints.
     */
    fun restrictVideoPlaybackResolutionToDeviceDisplaySize(restrict: Boolean): EngineBuilder {
        restrictVideoPlaybackResolutionToDeviceDisplaySize = restrict
        return this
    }

    /**
     * Setters written with apply store their value straight into the shared StreamConfig and are
     * not copied into builder fields; the value is read when the component that uses it is
     * created.
     */
    fun setAdsBookmarkPositionCorrectionOffset(offsetMs: Long): EngineBuilder = this.apply {
        streamConfig.adsBookmarkPositionCorrectionMs = offsetMs
    }


    /**
     * Not fluent; an ads manager set here is used only if it is set before build, since
     * buildExoPlayer creates one only when the field is null.
     */
    fun setAdsManager(adsManager: BtmpAdsManager?) {
        this.adsManager = adsManager
    }

    fun setAllowChunklessPreparation(allowChunklessPerparation: Boolean): EngineBuilder = this.apply {
        streamConfig.allowChunklessPreparation = allowChunklessPerparation
    }

    /**
     * Copies every Atmos flag into the stream config, including nulls for the optional checks, so
     * a null overwrites any earlier value.
     */
    fun setAtmosConfig(
        allowAtmos: Boolean,
        allowAtmosOnTvBuiltInSpeaker: Boolean,
        forceAtmosFormatHandled: Boolean,
        atmosCheckUseLegacyChecksAsFallback: Boolean,
        atmosCheckHDMIEncodingsContainAtmos: Boolean?,
        atmosCheckHDMIFormatsContainAtmos: Boolean?,
        atmosCheckHDMIARCFormatsContainAtmos: Boolean?,
        atmosCheckHDMIeARCFormatsContainAtmos: Boolean?,
        atmosCheckHDMIFormatsDoesNotOnlyContainPCM: Boolean?,
        atmosCheckAudioCapabilitiesSupportJOC: Boolean?,
        atmosCheckBuildInTvSpeakerSupportJOC: Boolean?
    ): EngineBuilder = this.apply {
        streamConfig.allowAtmos = allowAtmos
        streamConfig.allowAtmosOnTvBuiltInSpeaker = allowAtmosOnTvBuiltInSpeaker
        streamConfig.forceAtmosFormatHandled = forceAtmosFormatHandled
        streamConfig.atmosCheckUseLegacyChecksAsFallback = atmosCheckUseLegacyChecksAsFallback
        streamConfig.atmosCheckHDMIEncodingsContainAtmos = atmosCheckHDMIEncodingsContainAtmos
        streamConfig.atmosCheckHDMIFormatsContainAtmos = atmosCheckHDMIFormatsContainAtmos
        streamConfig.atmosCheckHDMIARCFormatsContainAtmos = atmosCheckHDMIARCFormatsContainAtmos
        streamConfig.atmosCheckHDMIeARCFormatsContainAtmos = atmosCheckHDMIeARCFormatsContainAtmos
        streamConfig.atmosCheckHDMIFormatsDoesNotOnlyContainPCM = atmosCheckHDMIFormatsDoesNotOnlyContainPCM
        streamConfig.atmosCheckAudioCapabilitiesSupportJOC = atmosCheckAudioCapabilitiesSupportJOC
        streamConfig.atmosCheckBuildInTvSpeakerSupportJOC = atmosCheckBuildInTvSpeakerSupportJOC
    }

    /**
     * The cookie is added to the default cookie handler when buildCookieManager runs during build.
     */
    fun setAuthCookie(authCookie: HttpCookieEntry): EngineBuilder {
        this.authCookie = authCookie
        return this
    }

    fun setBamAdaptiveTrackSelectionConfiguration(bamAdaptiveTrackSelectionConfiguration: BamAdaptiveTrackSelectionConfiguration): EngineBuilder = this.apply {
        this.bamAdaptiveTrackSelectionConfiguration = bamAdaptiveTrackSelectionConfiguration
    }

    fun setBufferDurationsConfig(bufferDurationsConfig: BufferDurationsConfig): EngineBuilder {
        this.bufferDurationsConfig = bufferDurationsConfig
        return this
    }

    fun setConstrainAudioChannelCountToMobileDeviceCapabilities(enabledConstraint: Boolean): EngineBuilder = this.apply {
        streamConfig.constrainAudioChannelCountToMobileDeviceCapabilities = enabledConstraint
    }

    fun setCookieManager(manager: CookieManager): EngineBuilder {
        cookieManager = manager
        return this
    }

    /**
     * Setting the meter here as well stops buildBandwidthMeter from creating its own, so the
     * factory and its meter stay paired.
     */
    fun setDataSourceFactory(factory: DataSource.Factory, bandwidthMeter: DefaultBandwidthMeter): EngineBuilder {
        this.factory = factory
        this.bandwidthMeter = bandwidthMeter
        return this
    }

    fun setDefaultBandwidthMeter(bandwidthMeter: DefaultBandwidthMeter): EngineBuilder {
        this.bandwidthMeter = bandwidthMeter
        return this
    }

    fun setDefaultTrackSelectorParameters(defaultTrackSelectorParameters: DefaultTrackSelector.Parameters): EngineBuilder {
        this.defaultTrackSelectorParameters = defaultTrackSelectorParameters
        return this
    }

    fun setDetermineRoutedAudioDevice(determineRoutedAudioDevice: Boolean): EngineBuilder = this.apply {
        streamConfig.determineRoutedAudioDevice = determineRoutedAudioDevice
    }

    fun setDisableSpatialization(disable: Boolean): EngineBuilder = this.apply {
        streamConfig.disableSpatialization = disable
    }

    fun setDrmMultiSession(isDrmMultiSession: Boolean): EngineBuilder {
        this.isDrmMultiSession = isDrmMultiSession
        return this
    }

    fun setDrmSessionManager(sessionManager: DrmSessionManager): EngineBuilder {
        drmSessionManager = sessionManager
        return this
    }

    /**
     * Each null argument leaves the matching stream config value as it was.
     */
    fun setEnableRetry(
        hdcpFailureRetryLimit: Int?,
        revertPlaybackQualityRestrictionsDelayMs: Long?,
        decoderFailureRetryLimit: Int?,
        decoderFailureRetryDelayMs: Long?,
        sessionRestartTimeoutRetryLimit: Int?
    ): EngineBuilder = this.apply {
        hdcpFailureRetryLimit?.let { streamConfig.hdcpFailureRetryLimit = it }
        decoderFailureRetryLimit?.let { streamConfig.decoderFailureRetryLimit = it }
        decoderFailureRetryDelayMs?.let { streamConfig.decoderRetryDelayMs = it }
        revertPlaybackQualityRestrictionsDelayMs?.let { streamConfig.revertPlaybackQualityRestrictionsDelayMs = it }
        sessionRestartTimeoutRetryLimit?.let { streamConfig.sessionRestartTimeoutRetryLimit = it }
    }

    fun setEnableTunneledVideoPlayback(enableTunneledVideoPlayback: Boolean): EngineBuilder {
        this.enableTunneledVideoPlayback = enableTunneledVideoPlayback
        return this
    }

    fun setExcessiveBufferingTimeoutS(excessiveBufferingTimeoutS: Int): EngineBuilder = this.apply {
        streamConfig.excessiveBufferingTimeoutS = excessiveBufferingTimeoutS
    }

    /**
     * Writes the same field as setMaxBitrateKbps.
     */
    fun setInitialMaxBitrate(kbps: Int): EngineBuilder {
        maxBitrateKbps = kbps
        return this
    }

    fun setLiveTailEdgeThresholds(liveTailEdgeThresholdMs: Long?, liveTailEdgeWarningResetThresholdMs: Long?): EngineBuilder = this.apply {
        liveTailEdgeThresholdMs?.let { streamConfig.liveTailEdgeThresholdMs = it }
        liveTailEdgeWarningResetThresholdMs?.let { streamConfig.liveTailEdgeWarningResetThresholdMs = it }

    }

    fun setLiveTimeThresholdsMs(closeToLiveEdgeThresholdMs: Long?, liveEdgeThresholdMs: Long?): EngineBuilder = this.apply {
        closeToLiveEdgeThresholdMs?.let { streamConfig.closeToLiveEdgeThresholdMs = it }
        liveEdgeThresholdMs?.let { streamConfig.liveEdgeThresholdMs = it }
    }

    fun setMaxAudioChannels(maxAudioChannels: Int): EngineBuilder {
        this.maxAudioChannels = maxAudioChannels
        return this
    }

    fun setMaxBitrateKbps(maxBitrateKbps: Int): EngineBuilder {
        this.maxBitrateKbps = maxBitrateKbps
        return this
    }

    fun setMaxResolutionHeight(maxResolutionHeight: Int): EngineBuilder {
        this.maxResolutionHeight = maxResolutionHeight
        return this
    }

    fun setMaxVideoFrameRate(maxVideoFrameRate: Int): EngineBuilder = this.apply {
        streamConfig.maxVideoFrameRate = maxVideoFrameRate
    }

    fun setMediaRequestTimeout(connectTimeoutMs: Long?, readTimeoutMs: Long?, writeTimeoutMs: Long?, completionTimeoutMs: Long?): EngineBuilder = this.apply {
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
    }

    /**
     * Not fluent; a value set here is kept because buildExoPlayer creates the events only when the
     * field is null.
     */
    fun setMediaSourceEvents(mediaSourceEvents: AdaptiveMediaSourceEvents?) {
        this.mediaSourceEvents = mediaSourceEvents
    }

    /**
     * Copies all six media stuck settings into the stream config in one step.
     */
    fun setMediaStuckConfiguration(mediaStuckConfiguration: MediaStuckConfiguration): EngineBuilder = this.apply {
        streamConfig.mediaStuckErrorEnabled = mediaStuckConfiguration.enabled
        streamConfig.mediaStuckCheckFrequencyMs = mediaStuckConfiguration.mediaStuckCheckFrequencyMs
        streamConfig.mediaStuckFailedCheckBeforeError = mediaStuckConfiguration.mediaStuckFailedCheckBeforeError
        streamConfig.mediaStuckErrorConsiderVideoBuffer = mediaStuckConfiguration.considerVideoBuffer
        streamConfig.mediaStuckErrorConsiderAudioBuffer = mediaStuckConfiguration.considerAudioBuffer
        streamConfig.mediaStuckErrorConsiderTimeline = mediaStuckConfiguration.considerTimeline
    }

    fun setMinBitrateKbps(minBitrateKbps: Int): EngineBuilder {
        this.minBitrateKbps = minBitrateKbps
        return this
    }

    fun setMinResolutionHeight(minResolutionHeight: Int): EngineBuilder {
        this.minResolutionHeight = minResolutionHeight
        return this
    }

    fun setMinResolutionWidth(minResolutionWidth: Int): EngineBuilder {
        this.minResolutionWidth = minResolutionWidth
        return this
    }

    fun setOpenMeasurementSdkEnabled(enabled: Boolean): EngineBuilder = this.apply {
        streamConfig.openMeasurementSdkEnabled = enabled
    }

    fun setOpenMeasurementSdkPartnerName(partnerName: String): EngineBuilder {
        this.openMeasurementSdkPartnerName = partnerName
        return this
    }

    /**
     * A null or empty language leaves the stored preference unchanged, but the apply flag is set
     * either way, so previously stored preferences are then applied.
     */
    fun setPreferredLanguages(preferredAudioLanguage: String?, preferredSubtitleLanguage: String?): EngineBuilder {
        if(preferredAudioLanguage != null && preferredAudioLanguage.isNotEmpty()) {
            preferences.preferredAudioLanguage = preferredAudioLanguage
        }

        if(preferredSubtitleLanguage != null && preferredSubtitleLanguage.isNotEmpty()) {
            preferences.preferredSubtitleLanguage = preferredSubtitleLanguage
        }

        applyPreferredLanguages = true
        return this
    }

    fun setRenderersFactory(renderersFactory: RenderersFactory): EngineBuilder {
        this.renderersFactory = renderersFactory
        return this
    }

    fun setShouldUseDrmSessionForClearVideo(shouldUseDrmSessionForClearVideo: Boolean): EngineBuilder = this.apply {
        streamConfig.shouldUseDrmSessionForClearVideo = shouldUseDrmSessionForClearVideo
    }

    /**
     * buildPlayerAdapter sets this flag to true before using it.
     */
    fun setSkipPauseResumeEventsInAdapter(skipPauseResumeEventsInAdapter: Boolean) {
        this.skipPauseResumeEventsInAdapter = skipPauseResumeEventsInAdapter
    }

    /**
     * The override flag is set even when the name is null.
     */
    fun setSlugDuration(slugDurationName: String?): EngineBuilder = this.apply {
        streamConfig.overrideSlugDuration = true
        streamConfig.slugDurationName = slugDurationName
    }

    /**
     * Example: (300, 2000, false) yields an initial estimate of 2,000,000 bits per second; with
     * true the tracker picks the start value within that pair. This only takes effect if no meter
     * was injected.
     */
    fun setStartingBitrate(lowStartupKbps: Int, defaultStartupKbps: Int, useBitrateEstimator: Boolean): EngineBuilder {
        startingBitratesKbps = Pair(lowStartupKbps, defaultStartupKbps)
        useBestMatchingBitrateEstimate = useBitrateEstimator
        return this
    }

    /**
     * Sets the [StreamConfig] and derives the bitrate, resolution, buffering and track selection
     * settings of this builder from it.
     */
    internal fun setStreamConfig(streamConfig: StreamConfig) {
        this.streamConfig = streamConfig
        maxAudioChannels = streamConfig.maxAllowedChannelCount
        maxBitrateKbps = streamConfig.maximumBitrateKbps
        minBitrateKbps = streamConfig.minBitrateKbps
        startingBitratesKbps = streamConfig.startUpBitrate()
        maxResolutionHeight = streamConfig.maxResolutionHeight
        minResolutionHeight = streamConfig.minResolutionHeight
        minResolutionWidth = streamConfig.minResolutionWidth
        bufferDurationsConfig = BufferDurationsConfig.fromStreamConfig(streamConfig)
        bamAdaptiveTrackSelectionConfiguration = BamAdaptiveTrackSelectionConfiguration.fromStreamConfig(streamConfig)
        downloadMonitorConfig = DownloadMonitorConfig.fromStreamConfig(streamConfig)
        // Tunneling is changed only when the config has a non-null value, so an earlier
        // setEnableTunneledVideoPlayback value survives a config without one.
        streamConfig.enableTunneledVideoPlayback?.also { enableTunneledVideoPlayback = it }
    }

    /**
     * Stores the enum constant's name, which createRenderersFactory later reads through
     * textRenderer.
     */
    fun setTextRendererType(textRendererTypeType: TextRendererType): EngineBuilder = this.apply {
        streamConfig.textRendererType = textRendererTypeType.name
    }

    /**
     * Decides whether a chunk download monitor is created, whether BAM adaptive selection is used
     * and whether the monitor is registered as a transfer listener.
     */
    fun setUseBAMTrackSelectionLogic(shouldUseBamTrackSelection: Boolean): EngineBuilder {
        useBAMTrackSelectionLogic = shouldUseBamTrackSelection
        return this
    }
}
