/*
 * Adapts an ExoPlayer to the SDK's player-adapter contract by forwarding the ExoPlayer interface
 * to the wrapped player and building HLS media sources for either online playlists or cached
 * offline playlists. Control enters through onPrepared, which resets and registers listeners,
 * chooses the online or cached path by playlist type, optionally wraps the source, sets it on the
 * player and prepares it. The online path builds OkHttp-backed manifest and segment data sources
 * and, when a DRM provider matches, a DefaultDrmSessionManager that it keeps in
 * onlineSessionManager. prefetchLicense later acquires a session from that manager ahead of a date
 * range. Instances come from Builder, which gathers settings into an Options value and requires a
 * BandwidthMeter.
 */
package com.jalnovo.sdk.media.adapters.exoplayer

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Base64

import androidx.media3.common.C
import androidx.media3.common.DrmInitData
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.TransferListener
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.DrmSession
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import androidx.media3.exoplayer.hls.HlsDataSourceFactory
import androidx.media3.exoplayer.hls.HlsExtractorFactory
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.hls.MediaParserHlsMediaChunkExtractor
import androidx.media3.exoplayer.hls.playlist.DefaultHlsPlaylistParserFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.upstream.BandwidthMeter

import com.jalnovo.sdk.error.ErrorManager
import com.jalnovo.sdk.internal.configuration.NetworkConfigurationProvider
import com.jalnovo.sdk.internal.configuration.PlaylistType
import com.jalnovo.sdk.internal.media.CachedMediaItemPlaylist
import com.jalnovo.sdk.internal.media.adapters.DateRange
import com.jalnovo.sdk.internal.media.adapters.exoplayer.BamHttpDataSourceFactory
import com.jalnovo.sdk.internal.media.adapters.exoplayer.ExoPlayerAnalyticsListener
import com.jalnovo.sdk.internal.media.adapters.exoplayer.ExoPlayerListener
import com.jalnovo.sdk.internal.media.adapters.exoplayer.HlsSourceEventListener
import com.jalnovo.sdk.internal.media.analytics.AnalyticsEventListener
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.media.ContentIdentifier
import com.jalnovo.sdk.media.MediaItemPlaylist
import com.jalnovo.sdk.media.adapters.AbstractPlayerAdapter
import com.jalnovo.sdk.media.adapters.PlaybackMetrics
import com.jalnovo.sdk.media.adapters.PlayerAdapter
import com.jalnovo.sdk.media.adapters.PlayerAdapterInfoTracking
import com.jalnovo.sdk.media.adapters.getPlaybackMetrics
import com.jalnovo.sdk.media.adapters.getQosMetaData
import com.jalnovo.sdk.media.drm.PlayReadyDrmProvider
import com.jalnovo.sdk.media.drm.SilkDrmProvider
import com.jalnovo.sdk.media.drm.WidevineDrmProvider
import com.jalnovo.sdk.media.qoe.PlaybackMode
import com.jalnovo.sdk.media.qoe.ProductType

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import java.util.HashMap
import java.util.UUID
import java.util.concurrent.TimeUnit

import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * ExoPlayer calls not overridden here go to the wrapped player. A non-null dataSourceFactory is
 * returned unchanged for both manifest and segment loading, so none of the OkHttp settings apply.
 * A non-null onlineMediaSourceCreator replaces defaultMediaSourceCreator for online playlists.
 */
class ExoPlayerAdapter(
    val player: ExoPlayer,
    private var options: Options,
    private val dataSourceFactory: HttpDataSource.Factory?,
    private val onlineMediaSourceCreator: ((
        MediaItem.Builder,
        HlsDataSourceFactory,
        MediaItemPlaylist,
        com.jalnovo.sdk.media.MediaItem,
        DrmSessionManagerProvider?,
        MediaSourceEventListener?,
        AdSourceEventListener.Factory?
    ) -> MediaSource)?,
    private val playbackMode: PlaybackMode?
) : AbstractPlayerAdapter(), ExoPlayer by player {

    /**
     * Both holders start empty. onPrepared reads analyticsNetworkHelper and
     * monotonicTimestampProvider from them at preparation time, so the source listeners get
     * whatever the holders contain at that moment.
     */
    override val analyticsNetworkHelperHolder = PlayerAdapter.AnalyticsNetworkHelperHolder(null)
    override val monotonicTimestampProviderHolder = PlayerAdapter.MonotonicTimestampProviderHolder(null)
    /**
     * Set by isCdnFailure when a failure matches, and cleared by clean.
     */
    override var cdnFallbackError: Throwable? = null
    /**
     * Shared by every OkHttp client built here, so manifest and segment calls all record their
     * listeners in one URL-keyed map.
     */
    val dssEventFactory: DSSEventFactory = DSSEventFactory()
    /**
     * Registered on the player in setListeners and removed in clean. Its qoeStateHolder is handed
     * to the online and offline DRM setup.
     */
    override val playerListener: ExoPlayerListener = ExoPlayerListener(
        playbackEventBroadcaster,
        this,
        analyticsEventBroadcaster,
        analyticsNetworkHelperHolder
    )
    private val analyticsListener = ExoPlayerAnalyticsListener(playerListener)
    /**
     * Delivers MediaSourceEventListener callbacks on the handler given in the options, or else on
     * the main looper.
     */
    private val handler: Handler = options.eventHandler ?: Handler(Looper.getMainLooper())
    override val playerApplicationLooper: Looper = player.applicationLooper
    override var initializePlayerStartTime: Long? = null
    /**
     * Receives the complete primary-content URL once onPrepared has called prepare.
     */
    private var playerPreparedListener: Consumer<String>? = null

    /**
     * Holds the session from the last successful prefetchLicense so that it can be released before
     * the next acquisition.
     */
    private var prefetchSession: DrmSession? = null
    /**
     * When set, onPrepared passes the built source through this function before handing it to the
     * player.
     */
    private var mediaSourceWrapper: Function<MediaSource, MediaSource>? = null

    /**
     * Both lateinit listeners are assigned in onPrepared before any source is built.
     * getOnlineMediaSource reads them, so calling it before onPrepared assigns them would throw.
     */
    private lateinit var sourceEventListener: HlsSourceEventListener
    private lateinit var adEventListenerFactory: AdSourceEventListener.Factory

    /**
     * Configures the manager only when a Widevine provider is registered and the preferred scheme
     * is Widevine or null. In every other case the manager is left unconfigured and no error is
     * raised. The video and audio offline keys are passed in the same call.
     */
    private fun configureOfflineDrm(
        manager: UniversalDrmSessionManager,
        preferredDrmScheme: UUID?,
        offlineKeys: ByteArray,
        audioKeys: ByteArray,
        playbackSessionId: String?,
        mediaId: ContentIdentifier,
        mediaItem: com.jalnovo.sdk.media.MediaItem,
        errorManager: ErrorManager
    ) {
        val provider = drmProviders.firstOrNull { it is WidevineDrmProvider } as WidevineDrmProvider?

        if ((C.WIDEVINE_UUID == preferredDrmScheme || preferredDrmScheme == null) && provider != null) {
            manager.create(
                provider,
                playbackEventBroadcaster,
                offlineKeys,
                audioKeys,
                options.isDrmMultiSession,
                playbackSessionId,
                mediaId,
                mediaItem,
                errorManager,
                playerListener.qoeStateHolder
            )
        }
    }

    /**
     * Returns the DRM callback for online playback, or null when no provider fits. PlayReady is
     * chosen when it is preferred and registered. Widevine is chosen when it is preferred, or
     * nothing is preferred, and it is registered. Example: preferred PlayReady with only a
     * Widevine provider gives isPRScheme false and isWidevineScheme false, so the result is null
     * and no DRM manager is built.
     */
    private fun configureOnlineDrm(
        preferredDrmScheme: UUID?,
        playbackSessionId: String?,
        mediaId: ContentIdentifier,
        drmEndpoint: String?,
        mediaItem: com.jalnovo.sdk.media.MediaItem,
        productType: ProductType?
    ): CompositeCallback? {
        val providerWv: WidevineDrmProvider? =
            drmProviders.firstOrNull { it is WidevineDrmProvider } as WidevineDrmProvider?
        val providerPr: PlayReadyDrmProvider? =
            drmProviders.firstOrNull { it is PlayReadyDrmProvider } as PlayReadyDrmProvider?

        val isOfflineScheme = providerWv == null && providerPr == null
        // PlayReady is checked first, so it is taken over Widevine when both conditions could
        // hold.
        val isPRScheme = C.PLAYREADY_UUID == preferredDrmScheme && providerPr != null

        val isWidevineScheme =
            (C.WIDEVINE_UUID == preferredDrmScheme || preferredDrmScheme == null) && providerWv != null

        val provider =
            if (isPRScheme) providerPr else { if(isWidevineScheme)providerWv else null }

        // A null result makes getOnlineMediaSource skip the DrmSessionManagerProvider entirely.
        return if (!isOfflineScheme && provider != null) {
            CompositeCallback(
                provider,
                playbackEventBroadcaster,
                playbackSessionId,
                mediaId,
                drmEndpoint,
                mediaItem,
                productType,
                playerListener.qoeStateHolder
            )
        } else {
            null
        }
    }

    /**
     * Chooses the manifest factory in this order: the injected dataSourceFactory, then a copy of
     * options.client, then the configuration provider's okHttpClientBuilder with the timeout
     * options. Unlike the segment factory, it attaches no interceptor and no transfer listener.
     */
    private fun createManifestDataSourceFactory(
        networkConfigurationProvider: NetworkConfigurationProvider
    ): HttpDataSource.Factory {
        if (dataSourceFactory != null) {
            return dataSourceFactory
        }

        // newBuilder keeps the supplied client's settings and replaces only its event listener
        // factory. The timeout options are not applied to a supplied client.
        val client = options.client?.let {
            it.newBuilder()
                .eventListenerFactory(dssEventFactory)
                .build()
        }

        // Each timeout is set only when its option is non-null, so the builder's own value stays
        // in place otherwise.
        val okHttpClient = client ?: with(networkConfigurationProvider.okHttpClientBuilder) {
            this.eventListenerFactory(dssEventFactory)
            options.completionTimeoutMs?.let {
                this.callTimeout(it, TimeUnit.MILLISECONDS)
            }
            options.connectTimeoutMs?.let {
                this.connectTimeout(it, TimeUnit.MILLISECONDS)
            }
            options.readTimeoutMs?.let {
                this.readTimeout(it, TimeUnit.MILLISECONDS)
            }
            options.writeTimeoutMs?.let {
                this.writeTimeout(it, TimeUnit.MILLISECONDS)
            }

            build()
        }

        // The user agent comes from the configuration provider. A null cacheControl is passed
        // through as is.
        return OkHttpDataSource.Factory(okHttpClient).apply {
            this.setUserAgent(networkConfigurationProvider.userAgent)
            this.setCacheControl(options.cacheControl)
        }
    }

    /**
     * Uses the same order of choice as the manifest factory but starts from mediaOkHttpBuilder. It
     * also adds options.interceptor, only on the builder path, and attaches a transfer listener.
     */
    internal fun createSegmentDataSourceFactory(
        networkConfigurationProvider: NetworkConfigurationProvider
    ): HttpDataSource.Factory {
        if (dataSourceFactory != null) {
            return dataSourceFactory
        }

        val okHttpClient = options.client?.let {
            it.newBuilder()
                .eventListenerFactory(dssEventFactory)
                .build()
        } ?: with(networkConfigurationProvider.mediaOkHttpBuilder) {
            this.eventListenerFactory(dssEventFactory)
            options.completionTimeoutMs?.let {
                this.callTimeout(it, TimeUnit.MILLISECONDS)
            }
            options.connectTimeoutMs?.let {
                this.connectTimeout(it, TimeUnit.MILLISECONDS)
            }
            options.readTimeoutMs?.let {
                this.readTimeout(it, TimeUnit.MILLISECONDS)
            }
            options.writeTimeoutMs?.let {
                this.writeTimeout(it, TimeUnit.MILLISECONDS)
            }
            options.interceptor?.let {
                this.addInterceptor(it)
            }

            build()
        }

        // Uses an explicit transferListener first. Otherwise it uses the bandwidth meter when the
        // meter also implements TransferListener, and otherwise null. If that expression throws,
        // the catch falls back to the explicit listener.
        val transferListener = try {
            options.transferListener ?: options.bandwidthMeter as? TransferListener
        } catch (e: Throwable) {
            options.transferListener
        }

        return OkHttpDataSource.Factory(okHttpClient).apply {
            this.setUserAgent(networkConfigurationProvider.userAgent)
            this.setTransferListener(transferListener)
            this.setCacheControl(options.cacheControl)
        }
    }

    /**
     * The order matters. Listener state is reset and registered first. The source listeners are
     * created next, because the online source creator receives them. The source is then built,
     * given options.eventListener, set on the player and prepared, and only after that is the
     * prepared listener notified.
     */
    override fun onPrepared(
        mediaItem: com.jalnovo.sdk.media.MediaItem,
        playlist: MediaItemPlaylist,
        transaction: ServiceTransaction,
        preferredDrmScheme: UUID?,
        errorManager: ErrorManager,
        startPositionMs: Long?
    ) {
        playerListener.reset()
        setListeners()
        playerListener.setMedia(mediaItem)
        sourceEventListener =
            HlsSourceEventListener(
                this,
                analyticsEventBroadcaster,
                playerListener,
                analyticsNetworkHelperHolder.analyticsNetworkHelper,
                playlist
            )
        adEventListenerFactory =
            AdSourceEventListener.Factory(
                this,
                analyticsEventBroadcaster,
                playerListener,
                analyticsNetworkHelperHolder.analyticsNetworkHelper,
                playlist,
                transaction,
                monotonicTimestampProviderHolder.monotonicTimestampProvider
            )

        // An OFFLINE playlist must be a CachedMediaItemPlaylist, or the cast throws. Online
        // playback uses the vod product type when the playback context or its product type is
        // null.
        val mediaSource =
            when (playlist.playlistType) {
                PlaylistType.OFFLINE -> {
                    getCachedMediaSource(
                        playlist as CachedMediaItemPlaylist,
                        mediaItem.descriptor.contentIdentifier,
                        mediaItem,
                        errorManager
                    )
                }
                else -> {
                    getOnlineMediaSource(
                        playlist,
                        preferredDrmScheme,
                        mediaItem.playbackContext?.playbackSessionId,
                        mediaItem.descriptor.contentIdentifier,
                        mediaItem,
                        mediaItem.playbackContext?.productType ?: ProductType.vod,
                        errorManager
                    )
                }
            }

        // This listener is attached on both paths. The default online creator separately attaches
        // sourceEventListener.
        options.eventListener?.let {
            mediaSource.addEventListener(handler, it)
        }

        // A negative start position falls back to the default position.
        mediaSourceWrapper
            ?.let { wrapMS ->
                startPositionMs
                    ?.let { player.setMediaSource(wrapMS.apply(mediaSource), if (it < 0) C.TIME_UNSET else it) }
                    ?: player.setMediaSource(wrapMS.apply(mediaSource))
            }
            ?: startPositionMs
                ?.let { player.setMediaSource(mediaSource, if (it < 0) C.TIME_UNSET else it) }
            ?: player.setMediaSource(mediaSource)

        // Worked trace of the branch above: a null start position uses the one-argument
        // setMediaSource, 5000 is passed as is, and -1 becomes C.TIME_UNSET. Each case is applied
        // to the wrapped source when a wrapper is set.
        player.prepare()
        // prepare returns before preparation finishes, so this notification can arrive before the
        // source has loaded.
        playerPreparedListener?.accept(playlist.activeSource.primaryContent.toCompleteUrl())
    }

    /**
     * Builds the online HLS source. DRM is attached only when configureOnlineDrm returns a
     * callback, and the final construction goes to the injected creator or to
     * defaultMediaSourceCreator.
     */
    private fun getOnlineMediaSource(
        playlist: MediaItemPlaylist,
        preferredDrmScheme: UUID?,
        playbackSessionId: String?,
        mediaId: ContentIdentifier,
        mediaItem: com.jalnovo.sdk.media.MediaItem,
        productType: ProductType?,
        errorManager: ErrorManager
    ): MediaSource {
        // Throws when no SilkDrmProvider is registered. The same provider also serves as the
        // NetworkConfigurationProvider for both HTTP factories.
        val provider =
            drmProviders.firstOrNull { it is SilkDrmProvider } as SilkDrmProvider
        // Because a null preference becomes Widevine here, configureOnlineDrm always receives a
        // non-null scheme from this path. The same UUID is later given to the session manager.
        val scheme: UUID = preferredDrmScheme ?: C.WIDEVINE_UUID
        val drmEndpoint =
            playlist.attributes?.security?.drmEndpointKey
        val callback = configureOnlineDrm(
            scheme,
            playbackSessionId,
            mediaId,
            drmEndpoint,
            mediaItem,
            productType
        )

        // Segment and manifest loading keep separate factories. BamHttpDataSourceFactory receives
        // both together with the content identifier.
        val httpDataSourceSegmentFactory = createSegmentDataSourceFactory(provider)
        val httpDataSourceSegmentManifesFactory = createManifestDataSourceFactory(provider)
        val hlsDataSourceFactory = BamHttpDataSourceFactory(
            provider,
            httpDataSourceSegmentFactory,
            httpDataSourceSegmentManifesFactory,
            mediaItem.descriptor.contentIdentifier
        )

        // The manager is built only when the media source factory invokes the provider, and every
        // invocation builds a new one and overwrites onlineSessionManager. prefetchLicense
        // therefore uses the most recent manager. The keepalive of 300000 ms keeps released
        // sessions for five minutes.
        val drmSessionManager =
            callback?.let { cb ->
                DrmSessionManagerProvider {
                    DefaultDrmSessionManager.Builder()
                        .setMultiSession(options.isDrmMultiSession)
                        .setSessionKeepaliveMs(300000L)
                        .setUuidAndExoMediaDrmProvider(scheme, FrameworkMediaDrm.DEFAULT_PROVIDER)
                        .setLoadErrorHandlingPolicy(DrmErrorHandlingPolicy(errorManager))
                        .apply {
                            // When enabled, clear video tracks are also played through DRM
                            // sessions.
                            if (options.setUseDrmSessionsForClearVideo) {
                                setUseDrmSessionsForClearContent(C.TRACK_TYPE_VIDEO)
                            }
                        }
                        .build(cb)
                        .also { onlineSessionManager = it }
                }
            }

        val uri = playlist.activeSource.primaryContent.toCompleteUrl()
        val mediaItemBuilder = MediaItem.Builder().setUri(uri)
        // The live configuration is applied only when one was supplied.
        options.liveConfiguration?.let { mediaItemBuilder.setLiveConfiguration(it) }

        // Both listener arguments were assigned in onPrepared just before this method ran.
        return (onlineMediaSourceCreator ?: defaultMediaSourceCreator)
            .invoke(
                mediaItemBuilder,
                hlsDataSourceFactory,
                playlist,
                mediaItem,
                drmSessionManager,
                sourceEventListener,
                adEventListenerFactory
            )
    }

    /**
     * Builds an offline HLS source. Reads go through the playlist's cache, with a plain HTTP
     * factory behind it as the upstream. DRM comes from a UniversalDrmSessionManager configured
     * with the stored Widevine licenses. The provider lambda returns that one manager instance on
     * every call.
     */
    private fun getCachedMediaSource(
        playlist: CachedMediaItemPlaylist,
        mediaId: ContentIdentifier,
        mediaItem: com.jalnovo.sdk.media.MediaItem,
        errorManager: ErrorManager
    ): MediaSource {
        // Throws when no SilkDrmProvider is registered. Only its user agent is used here.
        val provider =
            drmProviders.firstOrNull { it is SilkDrmProvider } as SilkDrmProvider
        val dataSourceFactory =
            DefaultHttpDataSource.Factory().apply {
                setUserAgent(provider.userAgent)
            }

        val manager = UniversalDrmSessionManager()
        val drmSessionManager = DrmSessionManagerProvider { manager }

        // The scheme is always Widevine here and no playback session id is passed, so the offline
        // keys are applied whenever a Widevine provider is registered.
        configureOfflineDrm(
            manager,
            C.WIDEVINE_UUID,
            playlist.license,
            playlist.audioLicense,
            null,
            mediaId,
            mediaItem,
            errorManager
        )

        val cacheDataSourceFactory =
            CacheDataSource.Factory().apply {
                setCache(playlist.cache)
                setUpstreamDataSourceFactory(dataSourceFactory)
                // After a cache read error, the request continues from upstream and ignores the
                // cache for the rest of that request.
                setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
            }

        val mediaItemBuilder =
            MediaItem.Builder()
                .setUri(playlist.activeSource.primaryContent.toCompleteUrl())
                .setStreamKeys(playlist.renditionKeys)

        return HlsMediaSource.Factory(cacheDataSourceFactory)
            .apply {
                setPlaylistParserFactory(
                    DefaultHlsPlaylistParserFactory()
                )
                setDrmSessionManagerProvider(drmSessionManager)
                setAllowChunklessPreparation(options.allowChunklessPreparation)
                // An explicit extractor factory takes precedence. Otherwise the platform
                // MediaParser extractor is used on API 30 or newer when requested, and otherwise
                // the library default applies. Builder.build rejects setting both options.
                if(options.hlsExtractorFactory != null){
                    setExtractorFactory(options.hlsExtractorFactory)
                } else {
                    if (options.usePlatformExtractor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        setExtractorFactory(MediaParserHlsMediaChunkExtractor.FACTORY)
                    }
                }

            }
            .createMediaSource(mediaItemBuilder.build())
    }

    /**
     * Undoes the listener registration from setListeners and clears the recorded CDN error.
     */
    override fun clean() {
        super.clean()
        player.removeListener(playerListener)
        player.removeAnalyticsListener(analyticsListener)
        cdnFallbackError = null
    }

    /**
     * Recomputed from the player's current state on every read.
     */
    override val qosMetaData: AbstractPlayerAdapter.AnalyticsMetadata
        get() = player.getQosMetaData(exoPlayerAdapterInfoTracking.qosParameters, playerListener)

    override fun getPlaybackMode(): PlaybackMode? = playbackMode

    override val playbackMetrics: PlaybackMetrics
        get() =
            player.getPlaybackMetrics(exoPlayerAdapterInfoTracking.playbackMetricParameters, playerListener)

    /**
     * Matches when the throwable itself, or its direct cause, is HttpDataSource.b. A match two
     * causes deep returns false. A match overwrites cdnFallbackError, and a non-match leaves the
     * earlier value in place.
     */
    override fun isCdnFailure(throwable: Throwable): Boolean {
        val isFailure =
            (throwable.cause is HttpDataSource.b) || throwable is HttpDataSource.b
        if (isFailure) {
            cdnFallbackError = throwable
        }
        return isFailure
    }

    override fun setListeners() {
        player.addListener(playerListener)
        // Pushes the current playWhenReady into the listener right after registering it, so the
        // listener's state is correct without waiting for a change event.
        playerListener.onPlayWhenReadyChanged(player.playWhenReady, Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST)
        player.addAnalyticsListener(analyticsListener)
    }

    /**
     * Created on the first read of qosMetaData or playbackMetrics. The bitrate estimate is read
     * once at that moment and never updated afterwards.
     */
    private val exoPlayerAdapterInfoTracking: PlayerAdapterInfoTracking by lazy {
        ExoPlayerAdapterInfoTracking(
            analyticsNetworkHelperHolder,
            player,
            options.bandwidthMeter.bitrateEstimate
        )
    }

    /**
     * Replaces any previous listener. It is invoked from onPrepared.
     */
    fun setPlayerPreparedListener(playerPreparedListener: Consumer<String>) {
        this.playerPreparedListener = playerPreparedListener
    }

    // Acquires the license for the given date range ahead of time when the playhead lies inside it.
    internal fun prefetchLicense(dateRange: DateRange): Boolean {
        // The absolute playhead is the window start plus the current position. Example: a window
        // start of 10000 ms and a position of 5000 ms give 15000 ms UTC, which is then compared
        // with the range.
        val timeline = player.currentTimeline
        var window = Timeline.Window()
        timeline.getWindow(player.currentMediaItemIndex, window)
        val contentStartTime = window.windowStartTimeMs
        // With no window start time, nothing is compared and true is returned.
        if (contentStartTime != C.TIME_UNSET) {
            val absoluteTime =
                contentStartTime +
                        player.currentPosition

            val absDateTime = DateTime(absoluteTime, DateTimeZone.UTC)
            // Both bounds are inclusive. A range starting or ending exactly at the playhead counts
            // as containing it. Only a range that starts after the playhead returns false, while a
            // range that ended before it returns true without acquiring anything.
            if (!dateRange.start.isAfter(absDateTime)) {
                if (!dateRange.end.isBefore(absDateTime)) {
                    // This Format carries only the Widevine init data decoded from drmData, which
                    // is all acquireSession needs to request the license.
                    val format =
                        Format.Builder()
                            .setDrmInitData(
                                DrmInitData(
                                    DrmInitData.SchemeData(
                                        C.WIDEVINE_UUID,
                                        "video/mp4",
                                        Base64.decode(dateRange.drmData, 0)
                                    )
                                )
                            )
                            .build()
                    // This dispatcher keeps a reference to the session it acquired, and it is
                    // stored alongside that session.
                    val disp = object : DrmSessionEventListener.EventDispatcher() {
                        var session: DrmSession? = null
                    }
                    // The previous prefetch session is released with its own dispatcher before the
                    // new acquisition, even if that acquisition then fails.
                    prefetchSession?.release(prefetchDisp)

                    try {
                        // When no online manager has been built yet, nothing is acquired. Any
                        // exception from the acquisition is dropped, and the method still returns
                        // true.
                        val da = onlineSessionManager
                        val session = da?.acquireSession(disp, format)
                        session?.let {
                            prefetchSession = it
                            disp.session = it
                            prefetchDisp = disp
                        }
                    } catch (e: Throwable) {
                    }
                }
            } else {
                return false
            }
        }
        return true
    }

    /**
     * Set together with prefetchSession, and used to release it.
     */
    private var prefetchDisp: DrmSessionEventListener.EventDispatcher? = null
    /**
     * Assigned each time the online DrmSessionManagerProvider builds a manager.
     */
    private var onlineSessionManager: DefaultDrmSessionManager? = null

    companion object {
        fun builder(player: ExoPlayer): Builder {
            return Builder(player)
        }
    }

    /**
     * Holds the Builder's settings unchanged for the adapter's lifetime. A different set of
     * options requires a new adapter.
     */
    class Options(
        val client: OkHttpClient?,
        val bandwidthMeter: BandwidthMeter,
        val eventHandler: Handler?,
        val eventListener: MediaSourceEventListener?,
        val transferListener: TransferListener?,
        val cacheControl: CacheControl?,
        val allowChunklessPreparation: Boolean,
        val minLoadableRetryCount: Int,
        val hlsExtractorFactory: HlsExtractorFactory?,
        val usePlatformExtractor: Boolean,
        val isDrmMultiSession: Boolean,
        val liveConfiguration: MediaItem.LiveConfiguration?,
        val connectTimeoutMs: Long?,
        val readTimeoutMs: Long?,
        val writeTimeoutMs: Long?,
        val completionTimeoutMs: Long?,
        val interceptor: Interceptor?,
        val setUseDrmSessionsForClearVideo: Boolean
    )

    /**
     * Creates a new AnalyticsEventListener for each OkHttp call and stores it under the request's
     * full URL. A second call to the same URL overwrites an entry that has not yet been read.
     */
    class DSSEventFactory : EventListener.Factory {
        private val map = HashMap<String, EventListener>()

        override fun create(call: Call): EventListener {
            return AnalyticsEventListener().also {
                map[call.request().url.toString()] = it
            }
        }

        /**
         * Reading removes the entry, so each listener is returned at most once. Later reads, or
         * URLs never seen, return null.
         */
        fun getListener(url: String): EventListener? {
            val m = map[url]
            map.remove(url)
            return m
        }
    }

    // Default HLS media source creator, used when no online source creator was supplied.
    private val defaultMediaSourceCreator: (
        MediaItem.Builder,
        HlsDataSourceFactory,
        MediaItemPlaylist,
        com.jalnovo.sdk.media.MediaItem,
        DrmSessionManagerProvider?,
        MediaSourceEventListener?,
        AdSourceEventListener.Factory?
    ) -> MediaSource = { builder, dataSourceFactory, playlist, mediaItem, provider, listener, factory ->
        val mediaSource =
            HlsMediaSource.Factory(dataSourceFactory)
                .apply {
                    // The retry count comes from the options and defaults to 3 in Builder.
                    setLoadErrorHandlingPolicy(SdkErrorHandlingPolicy(options.minLoadableRetryCount))
                    setAllowChunklessPreparation(options.allowChunklessPreparation)
                    // Session keys are used only for multi-session DRM and only for playlists
                    // whose type is not SLIDE.
                    setUseSessionKeys(
                        options.isDrmMultiSession &&
                                playlist.playlistType != PlaylistType.SLIDE
                    )
                    // Same extractor order as the offline path: the explicit factory first, then
                    // the platform extractor on API 30 or newer.
                    if(options.hlsExtractorFactory != null){
                        setExtractorFactory(options.hlsExtractorFactory)
                    } else if (options.usePlatformExtractor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        setExtractorFactory(MediaParserHlsMediaChunkExtractor.FACTORY)
                    }
                    // With no provider, the HLS factory keeps its own DRM session manager
                    // provider.
                    provider?.let { setDrmSessionManagerProvider(it) }
                }
                .createMediaSource(builder.build())

        listener?.let { mediaSource.addEventListener(handler, it) }
        mediaSource
    }

    /**
     * Collects settings with defaults: no chunkless preparation, 3 retries, no platform extractor
     * and single-session DRM. build turns them into Options.
     */
    class Builder(private var player: ExoPlayer) {
        private var bandwidthMeter: BandwidthMeter? = null
        private var eventHandler: Handler? = null
        private var eventListener: MediaSourceEventListener? = null
        private var transferListener: TransferListener? = null
        private var cacheControl: CacheControl? = null
        private var dataSourceFactory: HttpDataSource.Factory? = null
        private var allowChunklessPreparation: Boolean = false
        private var minLoadableRetryCount: Int = 3
        private var hlsExtractorFactory: HlsExtractorFactory? = null
        private var usePlatformExtractor: Boolean = false
        private var isDrmMultiSession: Boolean = false
        private var onlineSourceCreator:
                ((
                    MediaItem.Builder,
                    HlsDataSourceFactory,
                    MediaItemPlaylist,
                    com.jalnovo.sdk.media.MediaItem,
                    DrmSessionManagerProvider?,
                    MediaSourceEventListener?,
                    AdSourceEventListener.Factory?
                ) -> MediaSource)? =
            null
        private var liveConfiguration: MediaItem.LiveConfiguration? = null
        private var playbackMode: PlaybackMode? = null
        private var connectTimeoutMs: Long? = null
        private var readTimeoutMs: Long? = null
        private var writeTimeoutMs: Long? = null
        private var completionTimeoutMs: Long? = null
        private var client: OkHttpClient? = null
        private var mediaSourceWrapper: Function<MediaSource, MediaSource>? = null
        private var setUseDrmSessionsForClearVideo: Boolean = false
        private var interceptor: Interceptor? = null
        private var initializePlayerStartTime: Long? = null

        /**
         * Turns chunkless preparation on for both the online and the offline path.
         */
        fun allowChunklessPreparation(): Builder {
            this.allowChunklessPreparation = true
            return this
        }

        fun bandwidthMeter(bandwidthMeter: BandwidthMeter): Builder {
            this.bandwidthMeter = bandwidthMeter
            return this
        }

        /**
         * Checks run in a fixed order. A missing BandwidthMeter throws IllegalArgumentException.
         * After Options is built, requesting the platform extractor together with a custom
         * extractor factory throws IllegalStateException.
         */
        fun build(): ExoPlayerAdapter {
            if (bandwidthMeter == null) {
                throw IllegalArgumentException("A BandwidthMeter must be specified.")
            }

            val options =
                Options(
                    client,
                    bandwidthMeter!!,
                    eventHandler,
                    eventListener,
                    transferListener,
                    cacheControl,
                    allowChunklessPreparation,
                    minLoadableRetryCount,
                    hlsExtractorFactory,
                    usePlatformExtractor,
                    isDrmMultiSession,
                    liveConfiguration,
                    connectTimeoutMs,
                    readTimeoutMs,
                    writeTimeoutMs,
                    completionTimeoutMs,
                    interceptor,
                    setUseDrmSessionsForClearVideo
                )

            if(options.usePlatformExtractor && options.hlsExtractorFactory!=null){
                throw IllegalStateException("custom hlsExtractorFactory can't be applied when usePlatformExtractor is true")
            }

            return ExoPlayerAdapter(
                player,
                options,
                dataSourceFactory,
                onlineSourceCreator,
                playbackMode
            ).apply {
                // Copies the start time even when it is null, which matches the adapter's initial
                // value.
                this@Builder.initializePlayerStartTime.let { initializePlayerStartTime = it }
                // The wrapper is installed only when one was given.
                this@Builder.mediaSourceWrapper?.let { wrapMediaSource(it) }
            }
        }

        fun dataSourceFactory(dataSourceFactory: HttpDataSource.Factory): Builder {
            this.dataSourceFactory = dataSourceFactory
            return this
        }

        fun drmMultiSession(isDrmMultiSession: Boolean): Builder {
            this.isDrmMultiSession = isDrmMultiSession
            return this
        }

        fun eventListener(eventListener: MediaSourceEventListener): Builder {
            this.eventListener = eventListener
            return this
        }

        fun initializePlayerStartTime(timestamp: Long): Builder {
            this.initializePlayerStartTime = timestamp
            return this
        }

        /**
         * All four timeouts are replaced together. A null value keeps the OkHttp builder's own
         * setting. They take effect only when neither a client nor a dataSourceFactory is
         * supplied.
         */
        fun mediaRequestTimeout(
            connectTimeoutMs: Long?,
            readTimeoutMs: Long?,
            writeTimeoutMs: Long?,
            completionTimeoutMs: Long?
        ): Builder {
            this.connectTimeoutMs = connectTimeoutMs
            this.readTimeoutMs = readTimeoutMs
            this.writeTimeoutMs = writeTimeoutMs
            this.completionTimeoutMs = completionTimeoutMs
            return this
        }

        /**
         * The creator replaces defaultMediaSourceCreator for online playlists and receives the
         * same arguments it would.
         */
        fun onlineSourceCreator(
            creator:
                (
                MediaItem.Builder,
                HlsDataSourceFactory,
                MediaItemPlaylist,
                com.jalnovo.sdk.media.MediaItem,
                DrmSessionManagerProvider?,
                MediaSourceEventListener?,
                AdSourceEventListener.Factory?
            ) -> MediaSource
        ): Builder {
            onlineSourceCreator = creator
            return this
        }

        fun setPlaybackMode(playbackMode: PlaybackMode): Builder {
            this.playbackMode = playbackMode
            return this
        }

        fun transferListener(transferListener: TransferListener): Builder {
            this.transferListener = transferListener
            return this
        }

        fun useDrmSessionsForClearVideo(setUseDrmSessionsForClearVideo: Boolean): Builder {
            this.setUseDrmSessionsForClearVideo = setUseDrmSessionsForClearVideo
            return this
        }
    }

    /**
     * Takes effect on the next call to onPrepared. A source that has already been set is not
     * rewrapped.
     */
    fun wrapMediaSource(mediaSourceWrapper: Function<MediaSource, MediaSource>) {
        this.mediaSourceWrapper = mediaSourceWrapper
    }
}
