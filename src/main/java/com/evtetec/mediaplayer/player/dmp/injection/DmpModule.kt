/*
 * Builds the player's dependencies: ad-parameter and analytics providers, the playback service
 * manager, signpost-based trackers and Adobe auth pieces. A DmpAdParametersProvider is exposed as
 * AdInfoSource and is also passed into DmpAnalyticsAppDataCallback. That callback is exposed as
 * AnalyticsConfig, and AnalyticsConfig then supplies the Conviva values when the playback service
 * manager is built. Several providers only return their argument under an interface type. The V2
 * Adobe auth flow is switched off: its flag returns false and its provider throws.
 */
package com.evtetec.mediaplayer.player.dmp.injection

import android.app.Application
import android.webkit.WebSettings
import com.evtetec.ConnectivityService
import com.evtetec.DarkModeService
import com.evtetec.advertising.id.AdvertisingIdService
import com.evtetec.common.DeviceInfo
import com.evtetec.common.DeviceInformationContext
import com.evtetec.dependencyinjection.AppVersion
import com.evtetec.dependencyinjection.ApplicationScope
import com.evtetec.dmp.ConvivaServiceParameters
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.pcs.PcsClientConfig
import com.evtetec.dmp.service.MediaXPlaybackService
import com.evtetec.mediaplayer.data.CohortsRepository
import com.evtetec.mediaplayer.player.dmp.ad.DmpAdParametersProvider
import com.evtetec.mediaplayer.player.dmp.ad.DmpAgeBandProvider
import com.evtetec.mediaplayer.player.dmp.analytics.DmpAnalyticsAppDataCallback
import com.evtetec.mediaplayer.player.dmp.analytics.DmpAnalyticsRepository
import com.evtetec.mediaplayer.privacy.MarketingPrivacy
import com.evtetec.model.core.NestedInt
import com.evtetec.mydisney.OneIdService
import com.jalnovo.sdk.edge.EdgeSdk
import com.jalnovo.sdk.error.ErrorApi
import com.jalnovo.sdk.events.EventsSdk
import com.jalnovo.sdk.internal.media.adengine.DefaultAdvertisingIdProvider
import com.jalnovo.sdk.media.MediaCapabilitiesProvider
import com.jalnovo.sdk.orchestration.common.Session
import com.solrotix.api.watch.graph.WatchGraphSwidProvider
import com.solrotix.auth.adobe.core.observability.AuthEventListener
import com.solrotix.auth.adobe.domain.usecase.V2AdobeAuthUseCase
import com.solrotix.auth.adobe.injection.AdobeAuthInjector
import com.solrotix.auth.adobe.insights.SignpostAdobeAuthObserver
import com.solrotix.disney.media.player.analytics.AnalyticsConfig
import com.solrotix.disney.media.player.analytics.AnalyticsSessionManager
import com.solrotix.disney.media.player.analytics.PlayerAnalytics
import com.solrotix.disney.media.player.analytics.trackers.TrackerDelegate
import com.solrotix.entitlements.SessionEntitlements
import com.solrotix.framework.insights.signpostmanager.SignpostManager
import com.solrotix.media.init.AuthorizingPlaybackService
import com.solrotix.media.init.CaptionPreferences
import com.solrotix.media.init.DMPPlaybackServiceManager
import com.solrotix.media.init.PlaybackFlowListener
import com.solrotix.media.init.TvePlaybackHolder
import com.solrotix.media.init.ad.AdInfoSource
import com.solrotix.media.init.tve.TVEPlayback
import com.solrotix.media.init.tve.TvePlaybackProvider
import com.solrotix.watchespn.sdk.VODUtils
import io.reactivex.Observable
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher

class DmpModule {

    /**
     * A tablet device gets the tablet partner default and any other device the mobile one. The
     * result is used only to build the PcsClientConfig in providePlaybackServiceManager.
     */
    private fun getPcsPartner(deviceInfo: DeviceInfo): PcsClientConfig.PartnerDefaults =
        when (deviceInfo.tablet) {
            true -> PcsClientConfig.PartnerDefaults.ESPN_TABLET
            false -> PcsClientConfig.PartnerDefaults.ESPN_MOBILE
        }

    /**
     * Reads the platform's default WebView user-agent string for this application context.
     */
    fun provideUserAgent(application: Application): String {
        return WebSettings.getDefaultUserAgent(application)
    }

    /**
     * The nested app version is turned into a String with toString. Note that the constructor
     * takes marketingPrivacy before watchGraphSwidProvider, the reverse of this method's parameter
     * order, so keep that order when editing.
     */
    @ApplicationScope
    fun provideDmpAdParametersProvider(
        @AppVersion appVersion: NestedInt,
        userAgent: String,
        watchGraphSwidProvider: WatchGraphSwidProvider,
        marketingPrivacy: MarketingPrivacy,
        authFlowProvider: AdobeAuthInjector,
        dmpAgeBandProvider: DmpAgeBandProvider,
    ): DmpAdParametersProvider {
        return DmpAdParametersProvider(
            appVersion.toString(),
            userAgent,
            marketingPrivacy,
            watchGraphSwidProvider,
            authFlowProvider,
            dmpAgeBandProvider
        )
    }

    /**
     * Returns the provider it is given, unchanged, as an AdInfoSource, so ad info and the
     * analytics callback below can share that object.
     */
    @ApplicationScope
    fun provideDmpAdParameters(
        dmpAdParametersProvider: DmpAdParametersProvider
    ): AdInfoSource = dmpAdParametersProvider

    /**
     * Constructor order differs from this parameter list: deviceInformationContext comes second
     * and connectivityService comes before sessionInfo. Match the constructor, not this list, when
     * adding arguments.
     */
    @ApplicationScope
    fun provideDmpAnalyticsAppDataCallback(
        application: Application,
        dmpAnalyticsRepository: DmpAnalyticsRepository,
        watchGraphSwidProvider: WatchGraphSwidProvider,
        darkModeService: DarkModeService,
        advertisingIdService: AdvertisingIdService,
        oneIdService: OneIdService,
        sessionInfo: Observable<Session>,
        deviceInformationContext: DeviceInformationContext,
        connectivityService: ConnectivityService,
        dmpAdParametersProvider: DmpAdParametersProvider,
        entitlementsRepository: SessionEntitlements,
        cohortsRepository: CohortsRepository,
    ): DmpAnalyticsAppDataCallback {
        return DmpAnalyticsAppDataCallback(
            application,
            deviceInformationContext,
            dmpAnalyticsRepository,
            watchGraphSwidProvider,
            darkModeService,
            advertisingIdService,
            oneIdService,
            connectivityService,
            sessionInfo,
            dmpAdParametersProvider,
            entitlementsRepository,
            cohortsRepository,
        )
    }

    /**
     * The callback doubles as AnalyticsConfig, which supplies the Conviva key, URL, app name and
     * version to the playback service manager.
     */
    @ApplicationScope
    fun provideAnalyticsAppDataCallback(dmpAnalyticsAppDataCallback: DmpAnalyticsAppDataCallback): AnalyticsConfig {
        return dmpAnalyticsAppDataCallback
    }

    // The provider never resolves a TVE playback.
    fun providePlaybackServiceManagerFactory(): TvePlaybackHolder = TvePlaybackHolder(
        object : TvePlaybackProvider {
            override suspend fun invoke(input: String): TVEPlayback? = null
        }
    )

    /**
     * Wraps a MediaXPlaybackService with MediaX log level "info" in a DMPPlaybackServiceManager.
     * It also gets caption preferences, the holder's TVE provider, a PCS config chosen by device
     * type, and Conviva parameters.
     */
    @ApplicationScope
    fun providePlaybackServiceManager(
        factory: TvePlaybackHolder,
        application: Application,
        eventsSDk: EventsSdk,
        deviceInfo: DeviceInfo,
        edgeSdk: EdgeSdk,
        mediaCapabilitiesProvider: MediaCapabilitiesProvider,
        errorApi: ErrorApi,
        analyticsData: AnalyticsConfig
    ): AuthorizingPlaybackService {
        // A null Conviva customer key becomes "" through orEmpty, while the URL, name and version
        // pass through as given. Each call makes its own single-thread executor, so coroutines on
        // this dispatcher run one at a time.
        return DMPPlaybackServiceManager(
            MediaXPlaybackService(
                application,
                edgeSdk,
                errorApi,
                eventsSDk,
                mediaCapabilitiesProvider,
                DefaultAdvertisingIdProvider(application),
                overrideMediaxLogLevel = "info"
            ),
            CaptionPreferences(application),
            factory.tvePlaybackProvider,
            PcsClientConfig(getPcsPartner(deviceInfo)),
            convivaServiceParameters = ConvivaServiceParameters(
                convivaCustomerKey = analyticsData.convivaCustomerKey.orEmpty(),
                convivaGatewayUrl = analyticsData.convivaURL,
                applicationName = analyticsData.appName,
                appVersion = analyticsData.versionName,
                plt = PlaybackSession.Platform.ANDROID
            ),
            dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        )
    }

    /**
     * VODUtils is built around the given SignpostManager.
     */
    fun provideVodUtils(
        signpostManager: SignpostManager
    ): VODUtils = VODUtils(signpostManager)


    /**
     * TrackerDelegate is returned as the PlaybackFlowListener, also built from a SignpostManager.
     */
    fun providePlaybackFlowTracker(
        signpostManager: SignpostManager
    ): PlaybackFlowListener = TrackerDelegate(
        signpostManager
    )

    /**
     * Returns the AnalyticsSessionManager itself as PlayerAnalytics.
     */
    fun provideAnalyticsDataCallback(
        analyticsDataCallback: AnalyticsSessionManager
    ): PlayerAnalytics = analyticsDataCallback

    /**
     * Adobe auth events go to a SignpostAdobeAuthObserver built on the SignpostManager.
     */
    fun provideAdobeAuthObservabilityListener(
        signpostManager: SignpostManager
    ): AuthEventListener = SignpostAdobeAuthObserver(signpostManager)

    /**
     * error() throws IllegalStateException, so anything that resolves V2AdobeAuthUseCase fails at
     * that point.
     */
    fun provideV2AdobeAuthFlow(): V2AdobeAuthUseCase {
        error("V2AdobeAuthFlow is not configured for Fantasy")
    }

    /**
     * Always false, matching the V2 Adobe auth provider above, which throws.
     */
    fun adobeAuthFlowEnabled(): Boolean = false
}
