package com.fentatia.player.exo

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Handler
import android.view.KeyEvent
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import androidx.core.view.x
import com.fentatia.player.ControllerDelegates
import com.fentatia.player.LifecycleAwareDelegates
import com.fentatia.player.PlaybackEngine
import com.fentatia.player.PlaybackEngineStore
import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerPreferences
import com.fentatia.player.PlayerView
import com.fentatia.player.ReturnStrategy
import com.fentatia.player.ScrubbingObserverWrapper
import com.fentatia.player.ThrowableInterceptor
import com.fentatia.player.VideoPlayer
import com.fentatia.player.adapter.exoplayer.R
import com.fentatia.player.ads.BtmpAdsManager
import com.fentatia.player.bif.BifSpec
import com.fentatia.player.config.PlayerViewParameters
import com.fentatia.player.daterange.HlsDateRangeParser
import com.fentatia.player.delegates.MediaStuckConfiguration
import com.fentatia.player.delegates.getUriFromResource
import com.fentatia.player.delegates.trickplay.ThumbnailDownloadManager
import com.fentatia.player.event.Schedule
import com.fentatia.player.event.SkipViewSchedule
import com.fentatia.player.exo.bandwidthmeter.ChunkDownloadMonitor
import com.fentatia.player.exo.bandwidthmeter.DownloadMonitorConfig
import com.fentatia.player.exo.bandwidthmeter.TransferListenerWrapper
import com.fentatia.player.exo.features.TrackFactory
import com.fentatia.player.exo.framework.AdaptiveMediaSourceEvents
import com.fentatia.player.exo.framework.BamLoadControl
import com.fentatia.player.exo.framework.BufferDurationsConfig
import com.fentatia.player.exo.framework.EventLogger
import com.fentatia.player.exo.framework.MediaSourceCreator
import com.fentatia.player.exo.renderer.BAMRenderersFactory
import com.fentatia.player.exo.trackselector.BamAdaptiveTrackSelection
import com.fentatia.player.exo.trackselector.BamAdaptiveTrackSelectionConfiguration
import com.fentatia.player.exo.trackselector.BamTrackSelector
import com.fentatia.player.plugin.BtmpInterstitialController
import com.fentatia.player.plugin.BtmpPlaybackSession
import com.fentatia.player.provider.PlaybackEngineActionProvider
import com.fentatia.player.services.bandwidth.BandwidthTracker
import com.fentatia.player.services.capabilitiesprovider.AtmosEvaluator
import com.fentatia.player.services.capabilitiesprovider.RoutedAudioDevice
import com.fentatia.player.services.mediadrm.DeviceDrmStatus
import com.fentatia.player.stream.config.StreamConfig
import com.fentatia.player.stream.config.StreamConfigStore
import com.fentatia.player.subtitle.TextRendererType
import com.fentatia.player.subtitle.textRenderer
import com.fentatia.player.util.HttpCookieEntry
import com.fentatia.player.util.WebUtils
import com.jalvivik.androidmediaplugin.a_2
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.m
import com.google.android.exoplayer2.trackselection.v
import com.google.android.exoplayer2.u
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.q
import com.google.android.exoplayer2.upstream.r
import com.google.android.exoplayer2.upstream.s
import com.google.android.exoplayer2.util.Clock
import com.google.android.exoplayer2.w
import io.reactivex.Single
import io.reactivex.functions.Function
import java.lang.ref.WeakReference
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import javax.inject.Provider
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function1
import org.joda.time.DateTime
import androidx.lifecycle.q as LifecycleOwner
import timber.log.Timber

@Suppress("TooManyFunctions")
open class ExoPlaybackEngine : PlaybackEngine {

    val ampProvider: a_2?
    val engineProperties: EngineProperties
    internal val deviceDrmStatus: DeviceDrmStatus?
    internal val internal_events: PlayerEvents
    private val scrubbingObserverWrapper: ScrubbingObserverWrapper
    internal val internal_preferences: PlayerPreferences
    internal val internal_streamConfig: StreamConfig
    internal val controllerDelegates: ControllerDelegates
    internal val internal_playbackEngineStore: PlaybackEngineStore

    internal val internal_videoPlayer: ExoVideoPlayer
    var lifecycleAwareDelegates: LifecycleAwareDelegates
    internal var internal_thumbnailDownloadManager: ThumbnailDownloadManager? = null

    /**
     * Caps the video bitrate of the player.
     *
     * @param kbps the maximum bitrate to use, in kbps.
     */
    open fun setMaxBitrate(kbps: Int): ExoPlaybackEngine {
        // -1 leaves the width and height unconstrained
        videoPlayer.setMaxVideoSize(
            -1,
            -1,
            Math.min(MAX_KBPS, kbps) * 1000
        )
        // Returns this engine so calls can be chained. Width and height stay unconstrained, and
        // only the bitrate cap changes.
        return this
    }

    override fun getPreferences(): PlayerPreferences = internal_preferences

    override fun getEvents(): PlayerEvents = internal_events

    override fun getStreamConfig(): StreamConfig = internal_streamConfig

    override fun getVideoPlayer(): VideoPlayer = internal_videoPlayer

    /**
     * The manager is created lazily on first access. lifecycleDestroy goes through this getter, so
     * it creates a manager if none exists just to clear it.
     */
    override fun getThumbnailDownloadManager(): ThumbnailDownloadManager {
        if (internal_thumbnailDownloadManager == null) {
            internal_thumbnailDownloadManager =
                ThumbnailDownloadManager(events, io.reactivex.schedulers.a_2.d())
        }
        return internal_thumbnailDownloadManager!!
    }

    override fun detachFromPlayerView() {
        videoPlayer.setRenderingView(null)
    }

    override fun setActiveAspectRatio(playerView: PlayerView, activeAspectRatio: Float) {
        playerView.videoView.let {
            (it as? ExoSurfaceView)?.run { setActiveAspectRatio(this, activeAspectRatio) }
        }
    }

    /**
     * Should be called in the [Activity.onResume] method of the hosting [Activity].
     */
    override fun lifecycleResume() {
        lifecycleAwareDelegates.onLifecycleResume()
    }

    /**
     * Should be called in the [Activity.onPause] method of the hosting [Activity].
     */
    override fun lifecyclePause() {
        lifecycleAwareDelegates.onLifecyclePause()
    }

    /**
     * Should be called in the [Activity.onStart] method of the hosting [Activity].
     */
    override fun lifecycleStart() {
        lifecycleAwareDelegates.onLifecycleStart()
    }

    /**
     * Should be called in the [Activity.onStop] method of the hosting [Activity].
     */
    override fun lifecycleStop() {
        lifecycleAwareDelegates.onLifecycleStop()
    }

    /**
     * Should be called in the [Activity.onDestroy] method of the hosting [Activity].
     * Releases the thumbnails, the events and the video player.
     */
    override fun lifecycleDestroy() {
        // Order matters here. Delegates see the destroy first, then thumbnails are cleared and
        // events destroyed, and the video player is released last.
        lifecycleAwareDelegates.onLifecycleDestroy()
        thumbnailDownloadManager.clear()
        events.destroy()
        videoPlayer.release()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        events.orientation(newConfig.orientation)
    }

    /**
     * Should be called in the [Activity.onUserLeaveHint] method in an activity
     */
    override fun userLeaveHint() {
        lifecycleAwareDelegates.onUserLeaveHint()
    }

    /**
     * Should be called in an [Activity]'s onBackPressed method. Always returns `true`.
     */
    override fun onBackPressed(): Boolean {
        lifecycleAwareDelegates.onBackPressed()
        events.backPressed()
        // The press is always reported as consumed, whatever the delegates or events do with it.
        return true
    }

    /**
     * Should be called when the hosting [Activity] is finishing.
     */
    fun onActivityFinish() {
        lifecycleAwareDelegates.onActivityFinish()
    }

    override fun pipModeChanged(inPictureInPictureMode: Boolean) {
        events.pipModeChanged(inPictureInPictureMode)
    }

    override fun interstitialVisible(visible: Boolean) {
        events.interstitialVisible(visible)
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        // Walks every menu item and wires this engine into each PlaybackEngineActionProvider. Null
        // items and other providers are skipped.
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i) ?: continue
            val actionProvider = x.a(item)
            if (actionProvider is PlaybackEngineActionProvider) {
                actionProvider.setPlaybackEngine(this)
            }
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        events.keyEvent(event)
        // The key event is only forwarded to events. Returning false lets the host handle it as
        // well.
        return false
    }

    fun dispatchMotionEvent(event: MotionEvent?): Boolean {
        event?.let {
            events.motionEvent(it)
        }
        // A null event is ignored. The result is always false, so the host keeps handling the
        // event.
        return false
    }

    override fun setPlaybackReturnStrategy(returnStrategy: ReturnStrategy) {
        videoPlayer.setPlaybackReturnStrategy(returnStrategy)
    }

    override fun resetOffsets() {
        // Clears per-media state so the next media does not inherit offsets, schedules or the live
        // flag from the previous one.
        setStartTimeOffsetMs(0)
        setEstimatedMaxTime(0)
        events.showAsLive(false)
        events.endTimeOffset(0)
        events.preSeek(-1)
        events.skipViewSchedule(emptyList())
        events.upNext().upNextSchedule(Schedule())
        // resetForNewMedia runs after the individual values have been reset.
        events.resetForNewMedia()
    }

    override fun setStartTimeOffsetMs(milliseconds: Long) {
        videoPlayer.setStartTimeOffset(milliseconds)
    }

    override fun setEstimatedMaxTime(milliseconds: Long) {
        events.estimatedMaxTime(milliseconds)
    }

    override fun setShutterImage(context: Context, drawableResourceId: Int) {
        setShutterImageUri(context.getUriFromResource(drawableResourceId))
    }

    override fun setShutterImageUri(uri: Uri) {
        events.shutterImageUriChanged(uri)
    }

    override fun setFastForwardAndRewindEnabled(enabled: Boolean) {
        events.fastForwardAndRewindEnabledChanged(enabled)
    }

    override fun setJumpSeekAmount(seconds: Int) {
        events.jumpSeekAmountChanged(seconds)
    }

    override fun setSkipViewSchedules(skipViewSchedules: List<SkipViewSchedule>) {
        events.skipViewSchedule(skipViewSchedules)
    }

    override fun setThumbnails(observable: Single<List<Single<BifSpec>>>) {
        thumbnailDownloadManager.addAll(observable)
    }

    override fun scheduledEndDate(scheduledEndDate: DateTime) {
        videoPlayer.setScheduledEndDate(scheduledEndDate)
    }

    override fun contentStartDate(contentStartDate: DateTime) {
        videoPlayer.setContentStartDate(contentStartDate)
    }

    /**
     * Set the preferred audio language and whether a descriptive audio track is preferred.
     * @param language the language to prefer, as a 2 or 3 letter ISO 639 code. For example, ENGLISH = "en",
     * FRENCH = "fr", SPANISH = "es"
     * @param isAudioDescriptive whether a descriptive or assistive accessibility audio track should be preferred.
     */
    fun setAudioSettings(language: String?, isAudioDescriptive: Boolean) {
        videoPlayer.setPreferredAudioLanguage(language)
        videoPlayer.shouldPreferDescriptiveAudio(isAudioDescriptive)
    }

    fun setSubtitleSettings(
        language: String?,
        isTextDescriptive: Boolean,
        displaySubtitles: Boolean
    ) {
        // Turning subtitles off also clears the preferred language and the SDH preference, so the
        // stored choices are not kept while captions are disabled.
        if (displaySubtitles) {
            videoPlayer.isClosedCaptionsEnabled = true
            videoPlayer.setPreferredSubtitleLanguage(language)
            videoPlayer.shouldPreferSubtitleSDH(isTextDescriptive)
        } else {
            videoPlayer.isClosedCaptionsEnabled = false
            videoPlayer.setPreferredSubtitleLanguage(null)
            videoPlayer.shouldPreferSubtitleSDH(false)
        }
    }

    fun setSuppressedAudioLanguages(audioLanguages: List<String>) {
        videoPlayer.setSuppressedAudioLanguages(audioLanguages)
    }

    fun setSuppressedSubtitleLanguages(subtitleLanguages: List<String>) {
        videoPlayer.setSuppressedSubtitleLanguages(subtitleLanguages)
    }

    /**
     * Wait for user interaction before playing back media.
     * @param waitForUserInteraction true if we should wait for the user's interaction before playing.
     */
    fun waitForUserInteractionBeforePlaying(waitForUserInteraction: Boolean = true) {
        events.waitForUserInteraction(waitForUserInteraction)
    }

    private fun applyVODLayerCouplingDecoupling() {
        events.hideLayer(R.id.tag_layer_live_controls)
        events.syncLayerWithControls(R.id.tag_layer_vod_controls)
    }

    private fun checkSurfaceViewForDRM(playerView: PlayerView) {
        // A null video view returns early. Any view type other than ExoSurfaceView fails the cast.
        val videoView = playerView.videoView as ExoSurfaceView? ?: return
        if (videoView.textureView != null) {
            Timber.e("TextureView is being used in ExoSurfaceView with DRMed content. Content will not display. Please make sure app:exo_surface_type is set to SURFACE_VIEW on ExoSurfaceView in your layout XML")
        } else if (!videoView.isSecure) {
            Timber.m("SurfaceView is not secure. It is advised to set ExoSurfaceView to be secure before playing DRM content.Please make sure app:secure is set to true in ExoSurfaceView")
        }
    }

    override fun attachToPlayerView(
        lifecycleOwner: LifecycleOwner,
        playerViewParameters: PlayerViewParameters,
        newPlayerView: PlayerView
    ) {
        // If the store still holds this engine, it is cleared. Otherwise
        // EngineProvider.getEngineFromStore could hand out an engine that is already attached to a
        // view.
        if (internal_playbackEngineStore.engine == this) {
            internal_playbackEngineStore.clear()
        }
        // The cast throws ClassCastException if the video view is not an ExoSurfaceView. A null
        // view is passed on as null.
        internal_videoPlayer.setSurfaceView(newPlayerView.videoView as ExoSurfaceView?)
        checkSurfaceViewForDRM(newPlayerView)

        // Delegates start observing with the owner's lifecycle before audio attributes and layers
        // are set up.
        controllerDelegates.observe(lifecycleOwner, newPlayerView, playerViewParameters)

        val audioAttributes =
            AudioAttributes.e_2()
                .f(1)
                .c(3)
                // 1 turns spatialization off, 0 leaves it automatic
                .e(if (streamConfig.disableSpatialization) 1 else 0)
                .a()
        internal_videoPlayer.player
            .setAudioAttributes(audioAttributes, playerViewParameters.shouldRequestAudioFocus)

        applyVODLayerCouplingDecoupling()

        // events.attach() runs last, after the surface, delegates, audio attributes and layer
        // coupling are in place.
        events.attach()
    }

    override fun setActiveAspectRatio(view: View?, activeAspectRatio: Float) {
        // Any view that is not an ExoSurfaceView, including null, is ignored.
        val surfaceView = if (view is ExoSurfaceView) {
            view
        } else {
            null
        }
        surfaceView ?: return
        surfaceView.setActiveAspectRatio(activeAspectRatio)
    }

    constructor(
        application: Application,
        internal_videoPlayer: ExoVideoPlayer,
        internal_events: PlayerEvents,
        deviceDrmStatus: DeviceDrmStatus?,
        internal_preferences: PlayerPreferences,
        internal_streamConfig: StreamConfig,
        internal_playbackEngineStore: PlaybackEngineStore,
        engineProperties: EngineProperties,
        ampProvider: a_2?,
        scrubbingObserverWrapper: ScrubbingObserverWrapper = ScrubbingObserverWrapper(),
        controllerDelegates: ControllerDelegates = ExoControllerDelegates(
            application,
            internal_streamConfig,
            scrubbingObserverWrapper,
            internal_videoPlayer,
            internal_videoPlayer.nativePlayer,
            internal_preferences,
            internal_events,
            engineProperties,
            deviceDrmStatus,
            ampProvider
        )
    ) {
        this.internal_videoPlayer = internal_videoPlayer
        this.internal_events = internal_events
        this.deviceDrmStatus = deviceDrmStatus
        this.internal_preferences = internal_preferences
        this.internal_streamConfig = internal_streamConfig
        this.internal_playbackEngineStore = internal_playbackEngineStore
        this.engineProperties = engineProperties
        this.ampProvider = ampProvider
        this.scrubbingObserverWrapper = scrubbingObserverWrapper
        this.controllerDelegates = controllerDelegates

        // Delegates are registered once, at construction. Later changes to
        // controllerDelegates.delegates are not picked up.
        lifecycleAwareDelegates = LifecycleAwareDelegates()
        lifecycleAwareDelegates.addAll(this.controllerDelegates.delegates)
    }

    fun createBtmpPlaybackSession(): BtmpPlaybackSession {
        val btmpPlaybackSession = BtmpPlaybackSession(videoPlayer, events)
        // The new session becomes the observer of scrubbing events for this engine.
        scrubbingObserverWrapper.setObserver(btmpPlaybackSession)

        return btmpPlaybackSession
    }

    fun createBtmpInterstitialController(): BtmpInterstitialController {
        val btmpInterstitialController =
            BtmpInterstitialController(internal_videoPlayer, events, internal_videoPlayer.adsManager)
        // The ad metadata provider holds the controller only through a WeakReference, so it does
        // not keep the controller alive.
        internal_videoPlayer.adsManager.getAdMetadataProvider().setInterstitialController(
            WeakReference(btmpInterstitialController)
        )

        return btmpInterstitialController
    }

    @Suppress("TooManyFunctions")
    open class Builder(val appName: String, application: Application) {

        var application: Application = application

        val events: PlayerEvents
        private val dateRangeParser: HlsDateRangeParser
        val transferListenerWrapper: TransferListenerWrapper
        private val trackFactory: TrackFactory
        val handler: Handler

        private lateinit var streamConfigStore: StreamConfigStore
        lateinit var videoPlayer: ExoVideoPlayer
            internal set
        var player: AnotherExoPlayer? = null
            private set
        var defaultTrackSelector: BamTrackSelector? = null
            private set
        var eventLogger: EventLogger? = null
            private set
        var bandwidthMeter: q? = null
            private set
        var mediaSourceCreator: MediaSourceCreator? = null
            private set
        var drmSessionManager: DrmSessionManager? = null
            private set
        var maxAudioChannels: Int? = null
            private set
        var maxBitrateKbps: Int? = null
            private set
        var minBitrateKbps: Int? = null
            private set
        var startingBitratesKbps: Pair<Int, Int>? = null
            private set
        var seekToCurrentPositionAfterPausing = false
            private set
        var useBestMatchingBitrateEstimate: Boolean? = null
            private set

        var maxResolutionHeight: Int? = null
            private set
        var minResolutionHeight: Int? = null
            private set
        var minResolutionWidth: Int? = null
            private set
        var applyPreferredLanguages = false
            private set
        var restrictVideoPlaybackResolutionToDeviceDisplaySize = true
            private set
        var enableTunneledVideoPlayback = false
            private set

        var useBAMTrackSelectionLogic = false
            private set

        var videoTrackSelectionFactory: v.b_2? = null
            private set
        var renderersFactory: RenderersFactory? = null
            private set
        var factory: DataSource.a_2? = null
            private set
        var defaultTrackSelectorParameters: m.d_2? = null
            private set
        var mediaSourceEvents: AdaptiveMediaSourceEvents? = null
        var adsManager: BtmpAdsManager? = null
        var skipPauseResumeEventsInAdapter = false
        var bufferDurationsConfig: BufferDurationsConfig? = null
            private set
        var bamAdaptiveTrackSelectionConfiguration: BamAdaptiveTrackSelectionConfiguration? = null
            private set
        var downloadMonitorConfig: DownloadMonitorConfig? = null
            private set
        var openMeasurementSdkPartnerName = ""
            private set

        constructor(
            appName: String,
            application: Application,
            drmInfoProvider: DeviceDrmStatus,
            atmosEvaluator: AtmosEvaluator,
            streamConfigStore: StreamConfigStore,
            playbackEngineStore: PlaybackEngineStore,
            bandwidthTracker: BandwidthTracker,
            ampProvider: a_2?,
            routedAudioDevice: RoutedAudioDevice
        ) : this(appName, application) {
            this.streamConfigStore = streamConfigStore
            this.drmInfoProvider = drmInfoProvider
            this.atmosEvaluator = atmosEvaluator
            this.playbackEngineStore = playbackEngineStore
            this.bandwidthTracker = bandwidthTracker
            this.ampProvider = ampProvider
            this.routedAudioDevice = routedAudioDevice

            // This runs after the init block, so the base stream config replaces the defaults
            // before any setter call made on the builder.
            this.streamConfig = streamConfigStore.baseStreamConfig
        }

        /**
         * Assigning a StreamConfig overwrites the bitrate, channel, resolution, buffer,
         * track-selection and download-monitor values taken from it. Explicit setters must
         * therefore be called after this assignment or their values are lost. Tunneled playback is
         * only overwritten when the config value is non-null.
         */
        var streamConfig: StreamConfig = StreamConfig()
            internal set(streamConfig) {
                field = streamConfig
                maxAudioChannels = streamConfig.maxAllowedChannelCount
                maxBitrateKbps = streamConfig.maximumBitrateKbps
                minBitrateKbps = streamConfig.minBitrateKbps
                startingBitratesKbps = streamConfig.startUpBitrate()
                maxResolutionHeight = streamConfig.maxResolutionHeight
                minResolutionHeight = streamConfig.minResolutionHeight
                minResolutionWidth = streamConfig.minResolutionWidth
                bufferDurationsConfig = BufferDurationsConfig.Companion.fromStreamConfig(streamConfig)
                bamAdaptiveTrackSelectionConfiguration =
                    BamAdaptiveTrackSelectionConfiguration.Companion.fromStreamConfig(streamConfig)
                downloadMonitorConfig = DownloadMonitorConfig.Companion.fromStreamConfig(streamConfig)
                if (streamConfig.enableTunneledVideoPlayback != null) {
                    enableTunneledVideoPlayback = streamConfig.enableTunneledVideoPlayback!!
                }
            }
        var cookieManager: CookieManager? = null
            private set
        var preferences: PlayerPreferences
            internal set
        var drmInfoProvider: DeviceDrmStatus? = null
            private set
        var authCookie: HttpCookieEntry? = null
            private set
        var ampProvider: a_2? = null
            internal set
        lateinit var routedAudioDevice: RoutedAudioDevice
            internal set
        lateinit var atmosEvaluator: AtmosEvaluator
            internal set
        lateinit var bandwidthTracker: BandwidthTracker
            internal set
        lateinit var playbackEngineStore: PlaybackEngineStore
            internal set

        /**
         * Construct a ExoPlaybackEngine Builder.
         * @param application the Application context
         */
        init {
            // The interceptor and the track factory read videoPlayer lazily. videoPlayer is
            // lateinit, so using them before build() assigns it throws
            // UninitializedPropertyAccessException.
            events = PlayerEvents(throwableInterceptor = createAdThrowableInterceptor())
            dateRangeParser = HlsDateRangeParser()
            preferences = PlayerPreferences(application)
            transferListenerWrapper = TransferListenerWrapper()
            // The lambda defers reading videoPlayer until the track factory needs it, because the
            // player does not exist yet at this point.
            trackFactory = TrackFactory(events, { videoPlayer })
            handler = Handler(application.getMainLooper())
        }

        /**
         * Set the maximum number of audio channels to allow.
         * This value can also be set on the StreamConfig using [StreamConfig.setMaxAllowedChannelCount]
         * and values passed via the method will override any values set in the [StreamConfig].
         * @param maxAudioChannels the max number of audio channels
         * @return the updated Builder instance
         */
        open fun setMaxAudioChannels(maxAudioChannels: Int): Builder {
            this.maxAudioChannels = maxAudioChannels
            return this
        }

        /**
         * Set the startup bitrates used to initialize the bandwidth meter.
         * @param lowStartupKbps the low startup bitrate passed to the [BandwidthTracker].
         * @param defaultStartupKbps the default startup bitrate for the bandwidth meter.
         * @param useBitrateEstimator whether the [BandwidthTracker] should pick the best matching startup bitrate
         * @return the updated ExoPlaybackEngine Builder.
         */
        open fun setStartingBitrate(
            lowStartupKbps: Int,
            defaultStartupKbps: Int,
            useBitrateEstimator: Boolean
        ): Builder {
            startingBitratesKbps = Pair(lowStartupKbps, defaultStartupKbps)
            this.useBestMatchingBitrateEstimate = useBitrateEstimator
            return this
        }

        /**
         * Set the maximum bitrate to be used for playback.
         * This value can also be set on the StreamConfig using [StreamConfig.getMaximumBitrateKbps]
         * and values passed via the method will override any values set in the StreamConfig.
         * @param maxBitrateKbps the maximum bitrate to be used for playback.
         * @return the updated Builder instance
         */
        open fun setMaxBitrateKbps(maxBitrateKbps: Int): Builder {
            this.maxBitrateKbps = maxBitrateKbps
            return this
        }

        /**
         * Writes the same field as setMaxBitrateKbps. The later call wins.
         */
        open fun setInitialMaxBitrate(kbps: Int): Builder {
            maxBitrateKbps = kbps
            return this
        }

        /**
         * Sets the seek to current position after pausing flag passed to the [BamLoadControl].
         * @param seekToCurrentPositionAfterPausing true if playback should restart on the current position, false
         * otherwise.
         * @return the updated Builder instance
         */
        open fun enableSeekToCurrentPositionAfterPausing(seekToCurrentPositionAfterPausing: Boolean): Builder {
            this.seekToCurrentPositionAfterPausing = seekToCurrentPositionAfterPausing
            return this
        }

        /**
         * Set the minimum bitrate to be used for playback.
         * This value can also be set on the StreamConfig using [StreamConfig.setMinBitrateKbps]
         * and values passed via the method will override any values set in the StreamConfig.
         * @param minBitrateKbps the minimum bitrate to be used for playback.
         * @return the updated Builder instance
         */
        open fun setMinBitrateKbps(minBitrateKbps: Int): Builder {
            this.minBitrateKbps = minBitrateKbps
            return this
        }

        /**
         * Stores the non-empty preferred languages in [PlayerPreferences] and makes the preferred languages
         * from [PlayerPreferences] apply to the track selector parameters.
         * @return The updated Builder instance
         */
        open fun setPreferredLanguages(
            preferredAudioLanguage: String?,
            preferredSubtitleLanguage: String?
        ): Builder {
            // Null or empty languages are not stored, but the flag below is still set. The
            // languages already held in preferences are then applied to the track selector.
            if (preferredAudioLanguage?.isNotEmpty() == true) {
                preferences.setPreferredAudioLanguage(preferredAudioLanguage)
            }
            if (preferredSubtitleLanguage?.isNotEmpty() == true) {
                preferences.setPreferredSubtitleLanguage(preferredSubtitleLanguage)
            }
            applyPreferredLanguages = true
            return this
        }

        /**
         * set playback retry parameters
         * @param retryCount      sets the HDCP failure retry limit
         * @param maxSecBehindLiveToStartRetry    sets the delay before playback quality restrictions are reverted
         * @return The updated Builder instance
         */
        open fun setEnableRetry(
            retryCount: Int?,
            maxSecBehindLiveToStartRetry: Long?,
            decoderFailureRetryLimit: Int?,
            decoderFailureRetryDelayMs: Long?,
            sessionRestartTimeoutRetryLimit: Int?
        ): Builder {
            retryCount?.let {
                streamConfig.setHDCPFailureRetryLimit(it)
            }

            decoderFailureRetryLimit?.let {
                streamConfig.setDecoderFailureRetryLimit(it)
            }

            decoderFailureRetryDelayMs?.let {
                streamConfig.setDecoderRetryDelayMs(it)
            }

            maxSecBehindLiveToStartRetry?.let {
                streamConfig.setRevertPlaybackQualityRestrictionsDelayMs(it)
            }

            sessionRestartTimeoutRetryLimit?.let {
                streamConfig.setSessionRestartTimeoutRetryLimit(it)
            }

            return this
        }

        /**
         * set slug duration
         * @param slugDurationName      name of the value that provides slug duration
         * @return The updated Builder instance
         */
        fun setSlugDuration(slugDurationName: String?): Builder {

            // The override flag is set even when the name is null.
            streamConfig.setOverrideSlugDuration(true)
            streamConfig.setSlugDurationName(slugDurationName)

            return this
        }

        /**
         * Method used to extract some of the options needed to initialize the track selector parameters.
         * @param builder The builder that will be converted into the track selector parameters.
         */
        fun initializeTrackSelectorParameterBuilder(builder: m.d_2.a_2) {
            builder.E0(streamConfig.maxVideoFrameRate)
            maxBitrateKbps?.let {
                // Clamping to MAX_KBPS first keeps the product in Int range. For example, 5000
                // kbps becomes 5,000,000 bps.
                val maxBitrate = Math.min(MAX_KBPS, it) * 1000 //setMaxVideoBitrate should be in bps but streamConfig bitrate is in kbps
                builder.D0(maxBitrate).B0(true)
            }

            minBitrateKbps?.let {
                builder.G0(Math.min(MAX_KBPS, it) * 1000).B0(true)
            }
            // Preferred languages are only applied when setPreferredLanguages was called. The
            // subtitle language is only applied while captions are enabled.
            if (applyPreferredLanguages) {
                builder.I0(preferences.preferredAudioLanguage)
                if (preferences.areCaptionsEnabled()) {
                    builder.K0(preferences.preferredSubtitleLanguage)
                }
            }
            if (!restrictVideoPlaybackResolutionToDeviceDisplaySize) {
                builder.l0()
            }
            if (maxAudioChannels != null) {
                builder.C0(maxAudioChannels!!)
            }
            if (maxResolutionHeight != null) {
                // Only the height is capped. The width is given Integer.MAX_VALUE so it stays
                // unconstrained.
                builder.F0(Integer.MAX_VALUE, maxResolutionHeight!!)
            }
            val minResolutionHeight = this.minResolutionHeight
            val minResolutionWidth = this.minResolutionWidth
            // A minimum resolution needs both width and height. If only one is set, the mismatch
            // is logged and neither value is applied.
            if (minResolutionHeight != null && minResolutionWidth != null) {
                builder.H0(minResolutionWidth, minResolutionHeight)
            } else if (minResolutionHeight != null || minResolutionWidth != null) {
                Timber.h(
                    IllegalArgumentException(
                        "minResolution was not set for both width " + this.minResolutionWidth
                            + " and height " + this.minResolutionHeight
                    )
                )
            }
            builder.R0(enableTunneledVideoPlayback)
            builder.y0(streamConfig.constrainAudioChannelCountToMobileDeviceCapabilities)
        }

        /**
         * Sets the [m.d_2] instance to be used by the track selector.
         *
         * Note: When this is set, the builder's own track selection settings are not applied. This includes:
         *
         * [.setMaxAudioChannels]
         * [.setMaxBitrateKbps]
         * [.setMinBitrateKbps]
         * [.setPreferredLanguages]
         * [.restrictVideoPlaybackResolutionToDeviceDisplaySize]
         * @param defaultTrackSelectorParameters The [m.d_2] instance to be used.
         * @return The current Builder instance.
         */
        open fun setDefaultTrackSelectorParameters(defaultTrackSelectorParameters: m.d_2): Builder {
            this.defaultTrackSelectorParameters = defaultTrackSelectorParameters
            return this
        }

        /**
         * Sets whether the video output size should be restricted to the display size. This will only be applied
         * if [.setDefaultTrackSelectorParameters] is not called.
         * @param restrict whether the video resolution should be restricted up to the display size.
         * @return fluent setter
         */
        open fun restrictVideoPlaybackResolutionToDeviceDisplaySize(restrict: Boolean): Builder {
            restrictVideoPlaybackResolutionToDeviceDisplaySize = restrict
            return this
        }

        /**
         * Sets the data source factory and the bandwidth meter to be used by the player. If none is set,
         * default instances are built.
         * @param factory the [DataSource.a_2] instance to be used by the built player.
         * @param bandwidthMeter the [q] instance to be used by the built player.
         * @return The current Builder instance.
         */
        open fun setDataSourceFactory(factory: DataSource.a_2, bandwidthMeter: q): Builder {
            this.factory = factory
            this.bandwidthMeter = bandwidthMeter
            return this
        }

        open fun setMediaRequestTimeout(
            connectTimeoutMs: Long?,
            readTimeoutMs: Long?,
            writeTimeoutMs: Long?,
            completionTimeoutMs: Long?
        ): Builder {
            connectTimeoutMs?.let {
                streamConfig.setConnectTimeoutMs(it)
            }
            readTimeoutMs?.let {
                streamConfig.setReadTimeoutMs(it)
            }
            writeTimeoutMs?.let {
                streamConfig.setWriteTimeoutMs(it)
            }
            completionTimeoutMs?.let {
                streamConfig.setCompletionTimeoutMs(it)
            }
            return this
        }

        /**
         * Sets the bandwidth meter to be used by the player. If none is set a default instance will be built.
         * @param bandwidthMeter the [q] instance to be used by the built player.
         * @return The current Builder instance.
         */
        open fun setDefaultBandwidthMeter(bandwidthMeter: q): Builder {
            this.bandwidthMeter = bandwidthMeter
            return this
        }

        /**
         * Sets the [MediaSourceCreator] instance to be used by the player.
         * @param mediaSourceCreator the [MediaSourceCreator] instance to be used by the built player.
         * @return The current Builder instance.
         */
        open fun setMediaSourceCreator(mediaSourceCreator: MediaSourceCreator): Builder {
            this.mediaSourceCreator = mediaSourceCreator
            return this
        }

        /**
         * Sets the [RenderersFactory] instance to be used by the player. If none is set,
         * [createRenderersFactory] is used.
         * @param renderersFactory the [RenderersFactory] instance to be used by the built player.
         * @return The current Builder instance.
         */
        open fun setRenderersFactory(renderersFactory: RenderersFactory): Builder {
            this.renderersFactory = renderersFactory
            return this
        }

        open fun setDrmSessionManager(sessionManager: DrmSessionManager): Builder {
            drmSessionManager = sessionManager
            return this
        }

        /**
         * Sets whether tunneled video playback should be used.
         *
         * @param enableTunneledVideoPlayback should tunneled video playback be used.
         * @return The current builder instance.
         */
        open fun setEnableTunneledVideoPlayback(enableTunneledVideoPlayback: Boolean): Builder {
            this.enableTunneledVideoPlayback = enableTunneledVideoPlayback
            return this
        }

        open fun setDrmInfoProvider(drmInfoProvider: DeviceDrmStatus): Builder {
            this.drmInfoProvider = drmInfoProvider
            return this
        }

        open fun setCookieManager(manager: CookieManager): Builder {
            cookieManager = manager
            return this
        }

        /**
         * Use the BAMTrackSelection logic for adaptive track selection and chunk download monitoring.
         *
         * @param shouldUseBamTrackSelection use BAM selection logic. Default value is false.
         * @return fluent setter
         */
        open fun setUseBAMTrackSelectionLogic(shouldUseBamTrackSelection: Boolean): Builder {
            useBAMTrackSelectionLogic = shouldUseBamTrackSelection
            return this
        }

        private fun shouldUseBAMTrackSelectionLogic(): Boolean {
            return useBAMTrackSelectionLogic
        }

        open fun setBamAdaptiveTrackSelectionConfiguration(
            bamAdaptiveTrackSelectionConfiguration: BamAdaptiveTrackSelectionConfiguration
        ): Builder {
            this.bamAdaptiveTrackSelectionConfiguration = bamAdaptiveTrackSelectionConfiguration
            return this
        }

        /**
         * Sets how the load control buffers media during playback.
         * @param bufferDurationsConfig [BufferDurationsConfig] instance to be used.
         * @return The updated Builder instance.
         */
        open fun setBufferDurationsConfig(bufferDurationsConfig: BufferDurationsConfig): Builder {
            this.bufferDurationsConfig = bufferDurationsConfig
            return this
        }

        /**
         * Sets the [HttpCookieEntry] that will be used by the player.
         * @param authCookie the [HttpCookieEntry] to use during the use of the player.
         * @return The updated Builder instance.
         */
        open fun setAuthCookie(authCookie: HttpCookieEntry): Builder {
            this.authCookie = authCookie
            return this
        }

        /**
         * Sets whether a DRM session should be used for clear video.
         * @param shouldUseDrmSessionForClearVideo true to use a DRM session for clear video
         * @return The updated Builder instance.
         */
        open fun setShouldUseDrmSessionForClearVideo(shouldUseDrmSessionForClearVideo: Boolean): Builder {
            streamConfig.setShouldUseDrmSessionForClearVideo(shouldUseDrmSessionForClearVideo)
            return this
        }

        /**
         * @param excessiveBufferingTimeoutS  the excessive buffering timeout, in seconds
         * @return The updated Builder instance
         */
        open fun setExcessiveBufferingTimeoutS(excessiveBufferingTimeoutS: Int): Builder {

            streamConfig.setExcessiveBufferingTimeoutS(excessiveBufferingTimeoutS)

            return this
        }

        open fun setMediaStuckConfiguration(mediaStuckConfiguration: MediaStuckConfiguration): Builder {
            streamConfig.setMediaStuckErrorEnabled(mediaStuckConfiguration.enabled)
            streamConfig.setMediaStuckCheckFrequencyMs(mediaStuckConfiguration.mediaStuckCheckFrequencyMs)
            streamConfig.setMediaStuckFailedCheckBeforeError(mediaStuckConfiguration.mediaStuckFailedCheckBeforeError)
            streamConfig.setMediaStuckErrorConsiderVideoBuffer(mediaStuckConfiguration.considerVideoBuffer)
            streamConfig.setMediaStuckErrorConsiderAudioBuffer(mediaStuckConfiguration.considerAudioBuffer)
            streamConfig.setMediaStuckErrorConsiderTimeline(mediaStuckConfiguration.considerTimeline)

            return this
        }

        /**
         * Set the ads bookmark position correction offset.
         *
         * @param offsetMs offset in milliseconds
         * @return fluent setter
         */
        open fun setAdsBookmarkPositionCorrectionOffset(offsetMs: Long): Builder {
            streamConfig.setAdsBookmarkPositionCorrectionMs(offsetMs)

            return this
        }

        /**
         * Determine whether chunkless preparation should be enabled
         *
         * @param allowChunklessPerparation set to true to allow, false otherwise.
         * @return fluent setter
         */
        open fun setAllowChunklessPreparation(allowChunklessPerparation: Boolean): Builder {
            streamConfig.setAllowChunklessPreparation(allowChunklessPerparation)

            return this
        }

        /**
         * Creates all of the objects required by [.buildVideoPlayer].
         */
        private fun buildDefaults() {
            // The cookie manager is installed before the player and its data sources are built.
            buildCookieManager()
            buildExoPlayer()
        }

        private fun buildCookieManager() {
            if (cookieManager == null) {
                cookieManager = CookieManager()
                cookieManager!!.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
            }
            // CookieHandler.setDefault is process-wide. It replaces the cookie handler for all
            // HttpURLConnection traffic in the app.
            if (CookieHandler.getDefault() !== cookieManager) {
                CookieHandler.setDefault(cookieManager)
            }

            // The auth cookie is only added when the default handler is a CookieManager. Otherwise
            // it is logged and skipped.
            if (authCookie != null) {
                val cookieHandler = CookieHandler.getDefault()
                if (cookieHandler is CookieManager) {
                    val manager: CookieManager = cookieHandler
                    manager.getCookieStore().add(authCookie!!.uri, authCookie!!.cookie)
                } else {
                    Timber.e("Trying to set authCookie but CookieHandler.getDefault() is not a CookieManager")
                }
            }
        }

        private fun buildExoPlayer() {
            var chunkDownloadMonitor: ChunkDownloadMonitor? = null
            if (shouldUseBAMTrackSelectionLogic()) {
                // BAM track selection needs a download monitor config. Defaults are used when none
                // came from the stream config or a setter.
                if (downloadMonitorConfig == null) {
                    downloadMonitorConfig = DownloadMonitorConfig()
                }
                // Provider defers reading videoPlayer, which is only assigned after build()
                // returns from buildVideoPlayer.
                chunkDownloadMonitor = ChunkDownloadMonitor(
                    Provider { videoPlayer },
                    events,
                    Clock.a,
                    bufferDurationsConfig,
                    downloadMonitorConfig!!
                )
            }

            // The bandwidth meter and track selector must exist before the player is created
            // below, which dereferences both with !!. Both need the same chunkDownloadMonitor.
            buildBandwidthMeter(chunkDownloadMonitor)
            buildTrackSelector(chunkDownloadMonitor)

            // The default data source factory routes transfers through transferListenerWrapper.
            // This is how the bandwidth meter and download monitor registered in
            // buildBandwidthMeter receive transfer events.
            if (factory == null) {
                factory = r.a_2(
                    application, s.b_2()
                        .d(appName)
                        .c(transferListenerWrapper)
                )
                    .c(transferListenerWrapper)
            }
            if (mediaSourceEvents == null) {
                mediaSourceEvents = AdaptiveMediaSourceEvents(events, trackFactory, chunkDownloadMonitor)
            }
            if (adsManager == null) {
                // Provider defers reading player, which is still null at this point.
                adsManager = BtmpAdsManager(dateRangeParser, Provider { player }, events, events.adEvents())
            }
            // The media source creator needs factory, adsManager and mediaSourceEvents, so it is
            // built after them.
            if (mediaSourceCreator == null) {
                mediaSourceCreator = MediaSourceCreator(
                    drmSessionManager,
                    factory!!,
                    adsManager!!,
                    handler,
                    mediaSourceEvents!!,
                    streamConfig.allowChunklessPreparation,
                    atmosEvaluator.deviceSupportsAtmos()
                )
            }
            if (renderersFactory == null) {
                renderersFactory = createRenderersFactory()
            }

            val builder: u.a_2 = u.a_2()

            // Without a buffer config, the load control builder keeps its own defaults.
            if (bufferDurationsConfig != null) {
                builder.b(
                    bufferDurationsConfig!!.minBufferMs,
                    bufferDurationsConfig!!.maxBufferMs,
                    bufferDurationsConfig!!.bufferForPlaybackMs,
                    bufferDurationsConfig!!.bufferForPlaybackAfterRebufferMs
                )
                builder.c(bufferDurationsConfig!!.maxBufferByteSize)
            }

            // A player is only created once per builder. The event logger listeners are only added
            // when the player is created here.
            if (player == null) {
                player = AnotherExoPlayer.create(
                    application,
                    streamConfig,
                    renderersFactory!!,
                    defaultTrackSelector!!,
                    BamLoadControl(
                        builder.a(),
                        seekToCurrentPositionAfterPausing
                    ),
                    bandwidthMeter!!,
                    chunkDownloadMonitor
                )
                if (eventLogger == null) {
                    eventLogger = EventLogger(application, player!!, defaultTrackSelector!!)
                }
                player!!.addListener(eventLogger!!)
                player!!.addAnalyticsListener(eventLogger!!)
            }

            // The ads manager listeners are added on every call, whether the player was just
            // created or already set.
            player!!.addListener(adsManager!!.playerListener)
            player!!.addAnalyticsListener(adsManager!!.analyticsListener)
        }

        /**
         * Setup the track selector to be used by the play back engine.
         */
        private fun buildTrackSelector(chunkDownloadMonitor: ChunkDownloadMonitor?) {
            // BAM track selection logic uses its own adaptive factory, otherwise the default one is used.
            videoTrackSelectionFactory = if (shouldUseBAMTrackSelectionLogic()) {
                if (bamAdaptiveTrackSelectionConfiguration == null) {
                    bamAdaptiveTrackSelectionConfiguration = BamAdaptiveTrackSelectionConfiguration()
                }

                val configuration = bamAdaptiveTrackSelectionConfiguration!!
                BamAdaptiveTrackSelection.BamFactory(
                    events, chunkDownloadMonitor, configuration.minDurationForQualityIncreaseMs,
                    configuration.bitrateHistoryDurationMs,
                    configuration.minDurationToRetainAfterDiscardMs,
                    configuration.bandwidthFraction,
                    configuration.minTimeBetweenBufferReevaluationMs
                )
            } else {
                com.google.android.exoplayer2.trackselection.a_2.b_2()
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
            // When parameters were supplied through setDefaultTrackSelectorParameters,
            // initializeTrackSelectorParameterBuilder is skipped entirely.
            if (defaultTrackSelectorParameters == null) {
                defaultTrackSelectorParameters = m.d_2.a_2(application).let {
                    initializeTrackSelectorParameterBuilder(it)
                    it.A()
                }
            }
            defaultTrackSelector!!.setParameters(defaultTrackSelectorParameters!!)
        }

        /**
         * Creates the [RenderersFactory] used by the player: a [BAMRenderersFactory] when the Dolby optimized
         * buffer, the BAM video renderer, the DSS JS text renderer or tunneled playback is used, the default one
         * otherwise.
         *
         * @return The [RenderersFactory] instance to be used by the created playback engine instance.
         */
        fun createRenderersFactory(): RenderersFactory {
            val useDolbyOptimizedBuffer = streamConfig.useDolbyOptimizedBuffer()
            val useBamMediaCodecVideoRenderer = streamConfig.useBamMediaCodecVideoRenderer
            val useDssJsRenderer =
                streamConfig.textRenderer().isDssJsRenderer && WebUtils.isWebViewEnabled
            // The default renderers factory is used only when none of the four features is
            // requested. Any one of them switches to BAMRenderersFactory.
            return if (!useDolbyOptimizedBuffer && !useBamMediaCodecVideoRenderer && !useDssJsRenderer &&
                !enableTunneledVideoPlayback
            ) {
                w(application)
            } else {
                BAMRenderersFactory(
                    application,
                    events,
                    useDolbyOptimizedBuffer,
                    useDssJsRenderer,
                    enableTunneledVideoPlayback,
                    streamConfig.minUHDCompressionRatio
                )
            }
        }

        private fun createAdThrowableInterceptor(): ThrowableInterceptor {
            return ThrowableInterceptor { throwable ->
                if (videoPlayer.isPlayingAd() && !videoPlayer.isDone && videoPlayer.isPrepared()) {
                    events.adEvents().suppressErrorWhenPlayingAd(throwable)
                    return@ThrowableInterceptor true
                }

                false
            }
        }

        /**
         * Builds the [ExoPlaybackEngine] to be used.
         *
         * @return the ExoPlaybackEngine that was constructed.
         */
        open fun build(): ExoPlaybackEngine {
            Timber.d("Build engine with %s", streamConfig)

            // The session stream config is stored before the player is built from it.
            streamConfigStore.setSessionStreamConfig(streamConfig)

            // videoPlayer must be assigned before buildExoPlaybackEngine, which reads it.
            videoPlayer = buildVideoPlayer()

            return buildExoPlaybackEngine()
        }

        open fun buildExoPlaybackEngine(): ExoPlaybackEngine {

            return ExoPlaybackEngine(
                application,
                videoPlayer,
                events,
                drmInfoProvider,
                preferences,
                streamConfig,
                playbackEngineStore,
                EngineProperties.fromBuilder(this),
                ampProvider
            )
        }

        fun buildVideoPlayer(): ExoVideoPlayer {
            // Defaults are built first, so every value passed below has been filled in, except any
            // the caller supplied.
            buildDefaults()
            return ExoVideoPlayer(
                player,
                bandwidthMeter,
                mediaSourceCreator,
                defaultTrackSelector,
                factory,
                streamConfig,
                events,
                dateRangeParser,
                adsManager,
                createAdThrowableInterceptor(),
                trackFactory,
                bufferDurationsConfig
            )
        }

        open fun setOpenMeasurementSdkPartnerName(partnerName: String): Builder {
            openMeasurementSdkPartnerName = partnerName

            return this
        }

        open fun setOpenMeasurementSdkEnabled(enabled: Boolean): Builder {
            streamConfig.setOpenMeasurementSdkEnabled(enabled)

            return this
        }

        /**
         * Configures whether Atmos is allowed and which checks are used to detect Atmos support.
         * @return fluent setter
         */
        open fun setAtmosConfig(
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
        ): Builder {
            streamConfig.setAllowAtmos(allowAtmos)
            streamConfig.setAllowAtmosOnTvBuiltInSpeaker(allowAtmosOnTvBuiltInSpeaker)
            streamConfig.setForceAtmosFormatHandled(forceAtmosFormatHandled)
            streamConfig.setAtmosCheckUseLegacyChecksAsFallback(atmosCheckUseLegacyChecksAsFallback)
            streamConfig.setAtmosCheckHDMIEncodingsContainAtmos(atmosCheckHDMIEncodingsContainAtmos)
            streamConfig.setAtmosCheckHDMIFormatsContainAtmos(atmosCheckHDMIFormatsContainAtmos)
            streamConfig.setAtmosCheckHDMIARCFormatsContainAtmos(atmosCheckHDMIARCFormatsContainAtmos)
            streamConfig.setAtmosCheckHDMIeARCFormatsContainAtmos(atmosCheckHDMIeARCFormatsContainAtmos)
            streamConfig.setAtmosCheckHDMIFormatsDoesNotOnlyContainPCM(atmosCheckHDMIFormatsDoesNotOnlyContainPCM)
            streamConfig.setAtmosCheckAudioCapabilitiesSupportJOC(atmosCheckAudioCapabilitiesSupportJOC)
            streamConfig.setAtmosCheckBuildInTvSpeakerSupportJOC(atmosCheckBuildInTvSpeakerSupportJOC)

            return this
        }

        /**
         * Sets whether the audio channel count should be constrained to mobile device capabilities.
         *
         * @return fluent setter
         */
        open fun setConstrainAudioChannelCountToMobileDeviceCapabilities(enabledConstraint: Boolean): Builder {
            streamConfig.setConstrainAudioChannelCountToMobileDeviceCapabilities(enabledConstraint)

            return this
        }

        open fun setTextRendererType(textRendererTypeType: TextRendererType): Builder {
            streamConfig.setTextRendererType(textRendererTypeType.name)

            return this
        }

        open fun setMaxVideoFrameRate(maxVideoFrameRate: Int): Builder {
            streamConfig.setMaxVideoFrameRate(maxVideoFrameRate)

            return this
        }

        open fun setMaxResolutionHeight(maxResolutionHeight: Int): Builder {
            this.maxResolutionHeight = maxResolutionHeight

            return this
        }

        open fun setMinResolutionHeight(minResolutionHeight: Int): Builder {
            this.minResolutionHeight = minResolutionHeight

            return this
        }

        open fun setMinResolutionWidth(minResolutionWidth: Int): Builder {
            this.minResolutionWidth = minResolutionWidth

            return this
        }

        /**
         * Sets whether the Dolby optimized buffer should be used.
         * @param useDolbyOptimizedBuffer true to use the Dolby optimized buffer
         * @return fluent setter
         */
        open fun setUseDolbyOptimizedBuffer(useDolbyOptimizedBuffer: Boolean): Builder {
            streamConfig.setUseDolbyOptimizedBuffer(useDolbyOptimizedBuffer)

            return this
        }

        /**
         * configures liveTailEdge thresholds
         * @return fluent setter
         */
        open fun setLiveTailEdgeThresholds(
            liveTailEdgeThresholdMs: Long?,
            liveTailEdgeWarningResetThresholdMs: Long?
        ): Builder {
            liveTailEdgeThresholdMs?.let {
                streamConfig.setLiveTailEdgeThresholdMs(it)
            }
            liveTailEdgeWarningResetThresholdMs?.let {
                streamConfig.setLiveTailEdgeWarningResetThresholdMs(it)
            }

            return this
        }

        open fun setLiveTimeThresholdsMs(
            closeToLiveEdgeThresholdMs: Long?,
            liveEdgeThresholdMs: Long?
        ): Builder {
            closeToLiveEdgeThresholdMs?.let {
                streamConfig.setCloseToLiveEdgeThresholdMs(it)
            }
            liveEdgeThresholdMs?.let {
                streamConfig.setLiveEdgeThresholdMs(it)
            }
            return this
        }

        open fun setDisableSpatialization(disable: Boolean): Builder {
            streamConfig.setDisableSpatialization(disable)

            return this
        }

        open fun setDetermineRoutedAudioDevice(determineRoutedAudioDevice: Boolean): Builder {
            streamConfig.setDetermineRoutedAudioDevice(determineRoutedAudioDevice)

            return this
        }

        private fun buildBandwidthMeter(chunkDownloadMonitor: ChunkDownloadMonitor?) {
            if (bandwidthMeter == null) {
                val startingBitratesKbps = this.startingBitratesKbps
                bandwidthMeter = if (startingBitratesKbps != null) {
                    // A null estimate flag counts as false, and then the second (default) startup
                    // bitrate is used.
                    val startingBitrate = if (useBestMatchingBitrateEstimate == true) {
                        bandwidthTracker.getBestMatchingStartUpBitrate(
                            startingBitratesKbps.first,
                            startingBitratesKbps.second
                        ).toLong()
                    } else {
                        startingBitratesKbps.second.toLong() * 1000
                    }
                    q.b_2(application).d(startingBitrate).a()
                } else {
                    // Without startup bitrates, one shared meter is built lazily and reused by
                    // every builder in the process.
                    if (BANDWIDTH_METER == null) {
                        buildDefaultBandwidthMeter(application)
                    }
                    BANDWIDTH_METER
                }
            }

            bandwidthMeter?.let {
                // The contains check keeps the meter from being registered twice when the builder
                // builds again.
                if (!transferListenerWrapper.listeners.contains(it)) {
                    transferListenerWrapper.listeners.add(it)
                }
            }

            // The download monitor is only added as transfer listener when BAM's track selection logic is used.
            if (shouldUseBAMTrackSelectionLogic() && chunkDownloadMonitor != null &&
                !transferListenerWrapper.listeners.contains(chunkDownloadMonitor)
            ) {
                transferListenerWrapper.listeners.add(chunkDownloadMonitor)
            }
        }

        companion object {

            /**
             * Synchronized on the companion, so concurrent builders do not each assign
             * BANDWIDTH_METER at the same time.
             */
            @Synchronized
            private fun buildDefaultBandwidthMeter(context: Context) {
                BANDWIDTH_METER = q.b_2(context).a()
            }
        }
    }

    companion object {

        /**
         * Process-wide shared meter, set by buildDefaultBandwidthMeter.
         */
        var BANDWIDTH_METER: q? = null

        /**
         * Kbps values are capped at this before multiplying by 1000. 2147483 * 1000 =
         * 2,147,483,000, which is just under Int.MAX_VALUE (2,147,483,647), so the bits-per-second
         * result cannot overflow Int.
         */
        const val MAX_KBPS: Int = 2147483

        /**
         * Identity wrapper that returns the media source unchanged.
         */
        val DEFAULT_WRAPPER: Function<MediaSource, MediaSource> =
            Function<MediaSource, MediaSource> { mediaSource -> mediaSource }
    }

    /**
     * Facilitates the creation of an engine from the injected dependencies.
     */
    class EngineProvider @javax.inject.a_2 constructor(
        var application: Application,
        var deviceDrmStatus: DeviceDrmStatus,
        var atmosEvaluator: AtmosEvaluator,
        var streamConfigStore: StreamConfigStore,
        var playbackEngineStore: PlaybackEngineStore,
        var bandwidthTracker: BandwidthTracker,
        var ampProvider: a_2?,
        var routedAudioDevice: RoutedAudioDevice
    ) {

        fun getEngine(
            appName: String,
            appliedSettings: Function1<Builder, Unit> = {}
        ): ExoPlaybackEngine {
            val builder = Builder(
                appName,
                application,
                deviceDrmStatus,
                atmosEvaluator,
                streamConfigStore,
                playbackEngineStore,
                bandwidthTracker,
                ampProvider,
                routedAudioDevice
            )
            // Settings run on the builder before build(), so they can override values from the
            // base stream config.
            appliedSettings.invoke(builder)
            return builder.build()
        }

        fun getEngineFromStore(): ExoPlaybackEngine? {
            val engine = playbackEngineStore.engine
            // A stored engine that is not an ExoPlaybackEngine yields null, but the store is still
            // cleared.
            val value = if (engine is ExoPlaybackEngine) {
                engine
            } else {
                null
            }
            // Clear the engine so that any future requests that may call this method do not receive
            // the same instance back.
            playbackEngineStore.clear()
            return value
        }
    }
}
