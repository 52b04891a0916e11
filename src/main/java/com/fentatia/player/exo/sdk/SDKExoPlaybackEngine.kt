/*
 * Wraps the base ExoPlayer engine with an SDK player adapter and a session store, so that media
 * items are fetched and playback sessions are run through the SDK. The nested Builder mirrors each
 * base setter and casts the result back to its own type. Its buildExoPlaybackEngine then builds
 * the adapter and hands it, with the video player, to the constructor. The constructor's defaults
 * share the adapter, the session store and one scrubbing wrapper between the controller delegates
 * and the base class. EngineProvider either builds a fresh engine from injected services or takes
 * one out of the engine store. Fetching an item goes through the session store; the block attached
 * to the result publishes the session to the AMP provider and then reports the item to ad events.
 */
package com.fentatia.player.exo.sdk

import android.app.Application
import android.net.Uri

import com.fentatia.player.ControllerDelegates
import com.fentatia.player.PlaybackEngineStore
import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerPreferences
import com.fentatia.player.ScrubbingObserverWrapper
import com.fentatia.player.delegates.MediaStuckConfiguration
import com.fentatia.player.error.BTMPErrorMapper
import com.fentatia.player.exo.EngineProperties
import com.fentatia.player.exo.ExoPlaybackEngine
import com.fentatia.player.exo.ExoVideoPlayer
import com.fentatia.player.exo.framework.BufferDurationsConfig
import com.fentatia.player.exo.framework.MediaSourceCreator
import com.fentatia.player.exo.sdk.session.SessionStore
import com.fentatia.player.exo.trackselector.BamAdaptiveTrackSelectionConfiguration
import com.fentatia.player.services.bandwidth.BandwidthTracker
import com.fentatia.player.services.capabilitiesprovider.AtmosEvaluator
import com.fentatia.player.services.capabilitiesprovider.RoutedAudioDevice
import com.fentatia.player.services.mediadrm.DeviceDrmStatus
import com.fentatia.player.stream.config.StreamConfig
import com.fentatia.player.stream.config.StreamConfigStore
import com.fentatia.player.subtitle.TextRendererType
import com.fentatia.player.util.HttpCookieEntry
import com.jalvivik.androidmediaplugin.a_2
import com.jalnovo.sdk.media.MediaApi
import com.jalnovo.sdk.media.MediaDescriptor
import com.jalnovo.sdk.media.MediaItem
import com.jalnovo.sdk.media.PlaybackContextOptions
import com.jalnovo.sdk.media.PlaybackIntent
import com.jalnovo.sdk.media.SlugDuration
import com.jalnovo.sdk.media.adapters.exoplayer.ExoPlayerAdapter
import com.jalnovo.sdk.media.qoe.ProductType
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.m
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.q

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function

import java.net.CookieManager

/**
 * Kotlin evaluates default arguments in order, so the defaults may use earlier parameters. The
 * default sessionStore takes its error mapper's Dolby flag and its restart retry limit from
 * streamConfig. The default controllerDelegates receive that same sessionStore and
 * scrubbingObserverWrapper. The wrapper instance is also passed to the base class, so delegates
 * and base observe one object unless a caller overrides either default.
 */
class SDKExoPlaybackEngine(
        application: Application,
        val exoVideoPlayer: ExoVideoPlayer,
        val playerAdapter: ExoPlayerAdapter,
        events: PlayerEvents,
        deviceDrmStatus: DeviceDrmStatus?,
        preferences: PlayerPreferences,
        streamConfig: StreamConfig,
        playbackEngineStore: PlaybackEngineStore,
        engineProperties: EngineProperties,
        ampProvider: a_2?,
        val sessionStore: SessionStore = SessionStore(
                exoVideoPlayer,
                playerAdapter,
                events,
                BTMPErrorMapper(streamConfig.useDolbyOptimizedBuffer()),
                streamConfig.sessionRestartTimeoutRetryLimit
        ),
        scrubbingObserverWrapper: ScrubbingObserverWrapper = ScrubbingObserverWrapper(),
        controllerDelegates: ControllerDelegates = SDKExoControllerDelegates(
            application,
            streamConfig,
            scrubbingObserverWrapper,
            exoVideoPlayer,
            exoVideoPlayer.nativePlayer,
            playerAdapter,
            sessionStore,
                preferences,
                events,
                engineProperties,
                deviceDrmStatus,
                ampProvider
        )
) : ExoPlaybackEngine(
        application,
        exoVideoPlayer,
        events,
        deviceDrmStatus,
        preferences,
        streamConfig,
        playbackEngineStore,
        engineProperties,
        ampProvider,
        scrubbingObserverWrapper,
        controllerDelegates
) {

    // Kept as its own step so that every session creation path registers the adapter's listeners
    // before a session exists.
    private fun ensureListenersAreSet() {
        playerAdapter.setListeners()
    }

    // Delegates entirely to the session store; the returned Observable comes from there, and the
    // clean-up work is whatever that Observable carries.
    fun cleanUpForNextSession(playbackIntent: PlaybackIntent): Observable<Unit> {
        return sessionStore.cleanUpForNextSession(playbackIntent)
    }

    // The order is fixed: listeners are set first, then a session is created only if none exists,
    // then the return strategy is set from the store. Calling this repeatedly does not create a
    // second session through this path.
    fun createPlaybackSessionIfMissingAndSetReturnStrategy() {
        timber.log.Timber.d("playback: createPlaybackSessionIfMissingAndSetReturnStrategy")
        ensureListenersAreSet()
        sessionStore.createPlaybackSessionIfMissing()
        setPlaybackReturnStrategy(sessionStore)

    }

    // Convenience overload that packs loose arguments into PlaybackContextOptions and forwards to
    // the three-argument fetchMediaItem below, so the same session-store call and post-fetch block
    // apply.
    fun fetchMediaItem(
            descriptor: MediaDescriptor,
            mediaApi: MediaApi,
            playbackIntent: PlaybackIntent,
            productType: ProductType,
            isPreBuffering: Boolean,
            isOffline: Boolean,
            playbackSnapshotsEnabled: Boolean,
            contentKeys: Map<String, String>,
            data: Map<String, Any?>,
            interactionId: String?,
            startupContext: Map<String, Any?>?,
            pqmVersion: String?,
            pqmGroupId: String?
    ): Single<out MediaItem> {
        // The arguments are positional and their order differs from this method's parameter list:
        // interactionId comes before contentKeys, and playbackSnapshotsEnabled comes after data.
        // contentKeys and data are both maps, and interactionId, pqmVersion and pqmGroupId are all
        // nullable strings, so a reordering would still compile while assigning values to the
        // wrong fields.
        return fetchMediaItem(
                descriptor,
                mediaApi,
                PlaybackContextOptions(
                        playbackIntent,
                        productType,
                        isPreBuffering,
                        isOffline,
                        interactionId,
                        contentKeys,
                        data,
                        playbackSnapshotsEnabled,
                        startupContext,
                        pqmVersion,
                        pqmGroupId
                )
        )
    }

    // Builder subclass whose overrides only narrow the return type so that chained calls keep
    // access to SDK-only setters such as setDrmMultiSession. The actual configuration lives in the
    // base builder's state, which buildPlayerAdapter reads.
    class Builder : ExoPlaybackEngine.Builder {

        /**
         * Never reassigned in this builder, so every adapter built here is first wrapped with
         * DEFAULT_WRAPPER; callers change wrapping afterwards through the engine's
         * setMediaSourceWrapper.
         */
        private val wrapper: Function<MediaSource, MediaSource> = ExoPlaybackEngine.DEFAULT_WRAPPER
        /**
         * Read only in buildPlayerAdapter, where it goes both to the adapter builder and to the
         * online media source creator. It must therefore be set before build to take effect.
         */
        private var isDrmMultiSession = false

        /**
         * Both arguments are forced non-null with !!, so passing null throws a
         * NullPointerException here instead of reaching the base builder.
         */
        constructor(appName: String?, application: Application?) : super(appName!!, application!!)

        constructor(appName: String, application: Application, drmInfoProvider: DeviceDrmStatus, atmosEvaluator: AtmosEvaluator, streamConfigStore: StreamConfigStore, playbackEngineStore: PlaybackEngineStore, bandwidthTracker: BandwidthTracker, ampProvider: a_2, routedAudioDevice: RoutedAudioDevice)
            : super(appName, application, drmInfoProvider, atmosEvaluator, streamConfigStore, playbackEngineStore, bandwidthTracker, ampProvider, routedAudioDevice)

        /**
         * Like setDisableSpatialization, this override is declared to return
         * ExoPlaybackEngine.Builder. A chain that continues after it sees only base methods until
         * it is cast back.
         */
        override fun enableSeekToCurrentPositionAfterPausing(seekToCurrentPositionAfterPausing: Boolean): ExoPlaybackEngine.Builder {
            return super.enableSeekToCurrentPositionAfterPausing(seekToCurrentPositionAfterPausing) as SDKExoPlaybackEngine.Builder
        }

        /**
         * Each override of this kind calls the base setter and casts its result to Builder. The
         * cast succeeds only if the base setter returns this same builder; any other object would
         * raise a ClassCastException.
         */
        override fun setAdsBookmarkPositionCorrectionOffset(offsetMs: Long): Builder {
            return super.setAdsBookmarkPositionCorrectionOffset(offsetMs) as Builder
        }

        override fun setAtmosConfig(allowAtmos: Boolean, allowAtmosOnTvBuiltInSpeaker: Boolean, forceAtmosFormatHandled: Boolean, atmosCheckUseLegacyChecksAsFallback: Boolean, atmosCheckHDMIEncodingsContainAtmos: Boolean?, atmosCheckHDMIFormatsContainAtmos: Boolean?, atmosCheckHDMIARCFormatsContainAtmos: Boolean?, atmosCheckHDMIeARCFormatsContainAtmos: Boolean?, atmosCheckHDMIFormatsDoesNotOnlyContainPCM: Boolean?, atmosCheckAudioCapabilitiesSupportJOC: Boolean?, atmosCheckBuildInTvSpeakerSupportJOC: Boolean?): Builder {
            return super.setAtmosConfig(allowAtmos, allowAtmosOnTvBuiltInSpeaker, forceAtmosFormatHandled, atmosCheckUseLegacyChecksAsFallback, atmosCheckHDMIEncodingsContainAtmos, atmosCheckHDMIFormatsContainAtmos, atmosCheckHDMIARCFormatsContainAtmos, atmosCheckHDMIeARCFormatsContainAtmos, atmosCheckHDMIFormatsDoesNotOnlyContainPCM, atmosCheckAudioCapabilitiesSupportJOC, atmosCheckBuildInTvSpeakerSupportJOC) as Builder
        }

        override fun setAllowChunklessPreparation(allowChunklessPerparation: Boolean): Builder {
            return super.setAllowChunklessPreparation(allowChunklessPerparation) as Builder
        }

        override fun setAuthCookie(authCookie: HttpCookieEntry): Builder {
            return super.setAuthCookie(authCookie) as Builder
        }

        override fun setBamAdaptiveTrackSelectionConfiguration(bamAdaptiveTrackSelectionConfiguration: BamAdaptiveTrackSelectionConfiguration): Builder {
            return super.setBamAdaptiveTrackSelectionConfiguration(bamAdaptiveTrackSelectionConfiguration) as Builder
        }

        override fun setBufferDurationsConfig(bufferDurationsConfig: BufferDurationsConfig): Builder {
            return super.setBufferDurationsConfig(bufferDurationsConfig) as Builder
        }

        override fun setConstrainAudioChannelCountToMobileDeviceCapabilities(enabledConstraint: Boolean): Builder {
            return super.setConstrainAudioChannelCountToMobileDeviceCapabilities(enabledConstraint) as Builder
        }

        override fun setCookieManager(manager: CookieManager): Builder {
            return super.setCookieManager(manager) as Builder
        }

        override fun setDataSourceFactory(factory: DataSource.a_2, bandwidthMeter: q): Builder {
            return super.setDataSourceFactory(factory, bandwidthMeter) as Builder
        }

        override fun setDefaultBandwidthMeter(bandwidthMeter: q): Builder {
            return super.setDefaultBandwidthMeter(bandwidthMeter) as Builder
        }

        override fun setDefaultTrackSelectorParameters(defaultTrackSelectorParameters: m.d_2): Builder {
            return super.setDefaultTrackSelectorParameters(defaultTrackSelectorParameters) as Builder
        }

        override fun setDetermineRoutedAudioDevice(determineRoutedAudioDevice: Boolean): Builder {
            return super.setDetermineRoutedAudioDevice(determineRoutedAudioDevice) as Builder
        }

        /**
         * Returns the base result without a cast, so this call ends the SDK-typed chain.
         */
        override fun setDisableSpatialization(disable: Boolean): ExoPlaybackEngine.Builder {
            return super.setDisableSpatialization(disable)
        }

        override fun setDrmInfoProvider(drmInfoProvider: DeviceDrmStatus): Builder {
            return super.setDrmInfoProvider(drmInfoProvider) as Builder
        }

        override fun setDrmSessionManager(sessionManager: DrmSessionManager): Builder {
            return super.setDrmSessionManager(sessionManager) as Builder
        }

        /**
         * Unlike the overrides, this setter has no base counterpart; it stores the flag locally
         * and returns this builder directly.
         */
        fun setDrmMultiSession(isDrmMultiSession: Boolean): Builder {
            this.isDrmMultiSession = isDrmMultiSession
            return this
        }

        override fun setEnableRetry(enableRetry: Int?, enableRetryDelayMs: Long?, decoderFailureRetryLimit: Int?, decoderFailureRetryDelayMs: Long?, sessionRestartTimeoutRetryLimit: Int?): Builder {
            return super.setEnableRetry(enableRetry, enableRetryDelayMs, decoderFailureRetryLimit, decoderFailureRetryDelayMs, sessionRestartTimeoutRetryLimit) as Builder
        }

        override fun setEnableTunneledVideoPlayback(enableTunneledVideoPlayback: Boolean): Builder {
            return super.setEnableTunneledVideoPlayback(enableTunneledVideoPlayback) as Builder
        }

        override fun setExcessiveBufferingTimeoutS(excessiveBufferingTimeoutS: Int): Builder {
            return super.setExcessiveBufferingTimeoutS(excessiveBufferingTimeoutS) as Builder
        }

        override fun setInitialMaxBitrate(kbps: Int): Builder {
            return super.setInitialMaxBitrate(kbps) as Builder
        }

        override fun setLiveTailEdgeThresholds(liveTailEdgeThresholdMs: Long?, liveTailEdgeWarningResetThresholdMs: Long?): Builder {
            return super.setLiveTailEdgeThresholds(liveTailEdgeThresholdMs, liveTailEdgeWarningResetThresholdMs) as Builder
        }

        override fun setLiveTimeThresholdsMs(closeToLiveEdgeThresholdMs: Long?, liveEdgeThresholdMs: Long?): Builder {
            return super.setLiveTimeThresholdsMs(closeToLiveEdgeThresholdMs, liveEdgeThresholdMs) as Builder
        }

        override fun setMaxAudioChannels(maxAudioChannels: Int): Builder {
            return super.setMaxAudioChannels(maxAudioChannels) as Builder
        }

        override fun setMaxBitrateKbps(maxBitrateKbps: Int): Builder {
            return super.setMaxBitrateKbps(maxBitrateKbps) as Builder
        }

        override fun setMaxResolutionHeight(maxResolutionHeight: Int): Builder {
            return super.setMaxResolutionHeight(maxResolutionHeight) as Builder
        }

        override fun setMaxVideoFrameRate(maxVideoFrameRate: Int): Builder {
            return super.setMaxVideoFrameRate(maxVideoFrameRate) as Builder
        }

        override fun setMediaRequestTimeout(connectTimeoutMs: Long?, readTimeoutMs: Long?, writeTimeoutMs: Long?, completionTimeoutMs: Long?): Builder {
            return super.setMediaRequestTimeout(connectTimeoutMs, readTimeoutMs, writeTimeoutMs, completionTimeoutMs) as Builder
        }

        override fun setMediaSourceCreator(mediaSourceCreator: MediaSourceCreator): Builder {
            return super.setMediaSourceCreator(mediaSourceCreator) as Builder
        }

        override fun setMediaStuckConfiguration(mediaStuckConfiguration: MediaStuckConfiguration): Builder {
            return super.setMediaStuckConfiguration(mediaStuckConfiguration) as Builder
        }

        override fun setMinBitrateKbps(minBitrateKbps: Int): Builder {
            return super.setMinBitrateKbps(minBitrateKbps) as Builder
        }

        override fun setMinResolutionHeight(minResolutionHeight: Int): Builder {
            return super.setMinResolutionHeight(minResolutionHeight) as Builder
        }

        override fun setMinResolutionWidth(minResolutionWidth: Int): Builder {
            return super.setMinResolutionWidth(minResolutionWidth) as Builder
        }

        override fun setOpenMeasurementSdkEnabled(enabled: Boolean): Builder {
            return super.setOpenMeasurementSdkEnabled(enabled) as Builder
        }

        override fun setOpenMeasurementSdkPartnerName(partnerName: String): Builder {
            return super.setOpenMeasurementSdkPartnerName(partnerName) as Builder
        }

        override fun setPreferredLanguages(preferredAudioLanguage: String?, preferredSubtitleLanguage: String?): Builder {
            return super.setPreferredLanguages(preferredAudioLanguage, preferredSubtitleLanguage) as Builder
        }

        override fun setRenderersFactory(renderersFactory: RenderersFactory): Builder {
            return super.setRenderersFactory(renderersFactory) as Builder
        }

        override fun restrictVideoPlaybackResolutionToDeviceDisplaySize(restrict: Boolean): Builder {
            return super.restrictVideoPlaybackResolutionToDeviceDisplaySize(restrict) as Builder
        }

        override fun setShouldUseDrmSessionForClearVideo(shouldUseDrmSessionForClearVideo: Boolean): Builder {
            return super.setShouldUseDrmSessionForClearVideo(shouldUseDrmSessionForClearVideo) as Builder
        }

        /**
         * Passes the enum's name string, or null when slugDuration is null, because the base
         * setter takes a string.
         */
        fun setSlugDuration(slugDuration: SlugDuration?): SDKExoPlaybackEngine.Builder {
            return super.setSlugDuration(slugDuration?.name) as SDKExoPlaybackEngine.Builder
        }

        override fun setStartingBitrate(lowStartupKbps: Int, defaultStartupKbps: Int, useBitrateEstimator: Boolean): Builder {
            return super.setStartingBitrate(lowStartupKbps, defaultStartupKbps, useBitrateEstimator) as Builder
        }

        override fun setTextRendererType(textRendererTypeType: TextRendererType): Builder {
            return super.setTextRendererType(textRendererTypeType) as Builder
        }

        override fun setUseBAMTrackSelectionLogic(shouldUseBamTrackSelection: Boolean): Builder {
            return super.setUseBAMTrackSelectionLogic(shouldUseBamTrackSelection) as Builder
        }

        override fun setUseDolbyOptimizedBuffer(useDolbyOptimizedBuffer: Boolean): Builder {
            return super.setUseDolbyOptimizedBuffer(useDolbyOptimizedBuffer) as Builder
        }

        /**
         * The cast holds only when the base build produces its engine through
         * buildExoPlaybackEngine below, which always constructs an SDKExoPlaybackEngine.
         */
        override fun build(): SDKExoPlaybackEngine {
            return super.build() as SDKExoPlaybackEngine
        }

        /**
         * Builds the adapter first, because the engine constructor needs it. The remaining engine
         * inputs come from base builder state, and EngineProperties is captured from this builder
         * at this moment.
         */
        override fun buildExoPlaybackEngine(): ExoPlaybackEngine {
            // Throws a NullPointerException if the base builder has no player by this point.
            val playerAdapterBuilder = ExoPlayerAdapter.builder(player!!)
            val playerAdapter = buildPlayerAdapter(playerAdapterBuilder)
            // Runs on each prepare reported by the adapter: the video player is reset first, then
            // listeners receive the new media URI parsed from the adapter's string.
            playerAdapter.setPlayerPreparedListener { uri: String ->
                videoPlayer.resetBeforePrepare()
                events.newMedia(Uri.parse(uri))
            }

            // Only application through ampProvider are passed, so the constructor's defaults
            // create the session store, scrubbing wrapper and controller delegates for this
            // engine.
            return SDKExoPlaybackEngine(
                    application,
                    videoPlayer,
                    playerAdapter,
                    events,
                    drmInfoProvider,
                    preferences,
                    streamConfig,
                    playbackEngineStore,
                    EngineProperties.fromBuilder(this),
                    ampProvider
            )
        }

        /**
         * Requires mediaSourceEvents, bandwidthMeter and adsManager to be set on the builder; each
         * is forced with !!, and a missing one throws a NullPointerException. Timeouts and the
         * clear-video DRM flag are copied from streamConfig as it stands at build time.
         */
        fun buildPlayerAdapter(builder: ExoPlayerAdapter.Builder): ExoPlayerAdapter {
            builder
                    .eventListener(mediaSourceEvents!!)
                    .drmMultiSession(isDrmMultiSession)
                    .bandwidthMeter(bandwidthMeter!!)
                    .transferListener(transferListenerWrapper)
                    .useDrmSessionsForClearVideo(streamConfig.shouldUseDrmSessionForClearVideo)
                    .videoPlayerVersion("BTMP Android 88.6")
                    .mediaRequestTimeout(
                            streamConfig.connectTimeoutMs,
                            streamConfig.readTimeoutMs,
                            streamConfig.writeTimeoutMs,
                            streamConfig.completionTimeoutMs)
            // The creator receives Atmos support as one Boolean evaluated now, so later changes in
            // the audio route are not reflected in sources it creates. It uses the same adsManager
            // for both the manager and its metadata provider.
            builder.onlineSourceCreator(
                    BtmpOnlineMediaSourceCreator(
                            streamConfig.allowChunklessPreparation,
                            isDrmMultiSession,
                            adsManager!!,
                            streamConfig.wrapMediaSourceForAds,
                            atmosEvaluator.deviceSupportsAtmos(),
                            handler,
                            adsManager!!.adMetadataProvider))
            // The same flag was already passed to the creator above; this also enables chunkless
            // preparation on the adapter builder itself.
            if (streamConfig.allowChunklessPreparation) {
                builder.allowChunklessPreparation()
            }

            // Only an HttpDataSource.Factory is handed to the adapter; a factory of any other type
            // is not passed on here.
            factory.let {
                if (it is HttpDataSource.Factory) {
                    builder.dataSourceFactory(it)
                }
            }

            // The adapter always skips pause/resume events.
            skipPauseResumeEventsInAdapter = true
            // The flag is assigned before build and applied to the built adapter's listener below,
            // so adapters from this builder always skip pause and resume events whatever the flag
            // held before.
            val exoPlayerAdapter = builder.build()
            // Wrapping happens after build because it is applied to the adapter instance rather
            // than its builder.
            exoPlayerAdapter.wrapMediaSource(wrapper)
            exoPlayerAdapter.exoPlayerListener.setSkipPauseResumeEvents(skipPauseResumeEventsInAdapter)

            return exoPlayerAdapter
        }
    }

    // Does nothing when ampProvider is null. Otherwise each call creates a new playback session
    // and a new interstitial controller and passes them to the provider, so repeated fetches
    // publish fresh objects each time.
    fun publishSessionToAMP() {
        ampProvider?.c(this.createBtmpPlaybackSession())
        ampProvider?.b(createBtmpInterstitialController())
    }

    // Holds the injected services, so callers only supply an app name and optional settings when
    // requesting an engine.
    class EngineProvider @javax.inject.a_2 constructor(
            var application: Application,
            var drmInfoProvider: DeviceDrmStatus,
            var atmosEvaluator: AtmosEvaluator,
            var streamConfigStore: StreamConfigStore,
            var playbackEngineStore: PlaybackEngineStore,
            var bandwidthTracker: BandwidthTracker,
            var ampProvider: a_2,
            var routedAudioDevice: RoutedAudioDevice
    ) {
        /**
         * The settings lambda runs on a new Builder before build, and it defaults to doing
         * nothing. Every call therefore yields a newly built engine, never a cached one.
         */
        fun getEngine(
                appName: String,
                appliedSettings: Builder.() -> Unit = {})
                : SDKExoPlaybackEngine {
            return Builder(appName, application, drmInfoProvider, atmosEvaluator, streamConfigStore, playbackEngineStore, bandwidthTracker, ampProvider, routedAudioDevice)
                    .apply { appliedSettings.invoke(this) }
                    .build()
        }

        /**
         * Hands out the stored engine at most once. The store is cleared right after reading, even
         * when the stored engine is not an SDKExoPlaybackEngine, in which case null is returned
         * and that engine is dropped from the store.
         */
        fun getEngineFromStore(): SDKExoPlaybackEngine? {
            val engine = playbackEngineStore.getEngine() as? SDKExoPlaybackEngine
            playbackEngineStore.clear()
            return engine
        }
    }

    // Releases the SDK-side state, first the session store and then the adapter, before the base
    // class runs its own teardown.
    override fun lifecycleDestroy() {
        sessionStore.clear()
        playerAdapter.clean()
        super.lifecycleDestroy()
    }

    // Applies the wrapper to both the video player and the adapter so both wrap media sources the
    // same way; updating only one would leave them wrapping differently.
    fun setMediaSourceWrapper(wrapper: Function<MediaSource, MediaSource>) {
        exoVideoPlayer.setMediaSourceWrapper(wrapper)
        playerAdapter.wrapMediaSource(wrapper)
    }

    // The session store does the fetch. The block attached to its result publishes the session to
    // the AMP provider before it reports the item to ad events, so ad listeners are told of the
    // item after publishing has been attempted.
    fun fetchMediaItem(descriptor: MediaDescriptor, mediaApi: MediaApi, playbackContextOptions: PlaybackContextOptions): Single<out MediaItem> {
        return sessionStore.fetchMediaItem(descriptor, mediaApi, playbackContextOptions)
                .t {
                    publishSessionToAMP()
                    events.adEvents().mediaItemFetched(it)
                }
    }
}
