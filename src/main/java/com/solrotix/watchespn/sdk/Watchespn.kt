/*
 * Builds and runs a media SDK. A Builder collects the app's settings, fills in defaults and
 * creates a Watchespn. That object's init assembles one shared OkHttpClient, a Moshi instance and
 * a config fetcher. initialize fetches a ConfigResponse, wraps it in a WatchespnImplementor that
 * constructs the fetchers, trackers and stream-limit helpers from that config, and stores the
 * response in preferences under config_response. Most public methods forward to the implementor
 * through getWatchespnImplementor. When no implementor is set, that method rebuilds one from the
 * stored config, and it fails with SDK Not Initialized if no config was ever stored. Playback
 * entry points check their inputs and log missing advertising data. They then let the implementor
 * build live multi-auth sessions or standard VOD sessions, whose analytics wiring is chosen by the
 * modular analytics flag.
 */
package com.solrotix.watchespn.sdk

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.provider.Settings
import android.text.TextUtils

import androidx.core.os.ConfigurationCompat

import com.conviva.sdk.ConvivaAnalytics
import com.conviva.sdk.ConvivaSdkConstants
import com.solrotix.disney.media.player.analytics.providers.AnalyticsTrackerProvider
import com.solrotix.analytics.videosession.AiringVideoSession
import com.solrotix.analytics.videosession.AnalyticsSessionParams
import com.solrotix.analytics.videosession.VodVideoSession
import com.solrotix.api.watch.graph.VODCallback
import com.solrotix.api.watch.graph.AiringIdentifier
import com.solrotix.api.watch.graph.AiringsCallback
import com.solrotix.api.watch.graph.VODIdentifier
import com.solrotix.watchespn.sdk.concurrencymonitor.cmConfigureLog
import com.solrotix.watchespn.sdk.concurrencymonitor.adobecm.PrimetimeConcurrencyMetadata
import com.solrotix.watchespn.sdk.concurrencymonitor.adobecm.PrimetimeConcurrencyMonitor
import com.solrotix.watchespn.sdk.concurrencymonitor.adobecm.PrimetimeConcurrencyService
import com.solrotix.watchespn.sdk.concurrencymonitor.adobecm.createPrimetimeConcurrencyService
import com.solrotix.watchespn.sdk.progress.NoOpProgressTracker
import com.solrotix.watchespn.sdk.progress.PlaybackProgressRepository
import com.solrotix.watchespn.sdk.progress.PlayerProgressCallback
import com.solrotix.watchespn.sdk.progress.ProgressTracker
import com.solrotix.watchespn.sdk.progress.RealProgressTracker
import com.solrotix.watchespn.sdk.progress.buildPlaybackProgressRepository
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import java.util.Locale

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Holds the builder's settings for the life of the SDK and owns the network and JSON objects that
 * both implementor creation paths pass on. The private constructor means instances come only from
 * Builder.build. The two nullable Boolean parameters are folded into the var flags in init.
 * networkUserAgent is not kept as a field; only the request interceptor captures it.
 */
class Watchespn private constructor(internal val application: Application,
                                    internal val appVersion: String?,
                                    protected val configure: Configure,
                                    protected val userId: String?,
                                    @JvmField internal val edition: String?,
                                    @JvmField protected val swid: String?,
                                    protected val allowReplays: Boolean,
                                    protected val userLanguage: String?,
                                    protected val countryCode: String?,
                                    networkUserAgent: String?,
                                    protected val locationProvider: LocationProvider?,
                                    internal val dataPrivacyComplianceProvider: DataPrivacyComplianceProvider?,
                                    protected val adobeHeartbeatTrackerProvider: AdobeHeartbeatTrackerProvider?,
                                    protected val deportesContentProvider: DeportesContentProvider?,
                                    protected val testServiceUrl: String?,
                                    protected val testKey: String?,
                                    protected val coroutineScope: CoroutineScope?,
                                    protected val coroutineDispatcher: CoroutineDispatcher?,
                                    protected val analyticsTrackerProviders: List<AnalyticsTrackerProvider>,
                                    modularizedAnalytics: Boolean?,
                                    useAdobePassStagingConfiguration: Boolean?,
                                    protected var checkIfUnderGDPR: CheckIfUnderGDPR?) {
    // Read without a lock on the fast path of getWatchespnImplementor, so @Volatile is what makes
    // a write by setWatchespnImplementor on one thread visible to readers on others. It stays null
    // until initialize succeeds or getWatchespnImplementor rebuilds an implementor from the stored
    // config.
    @Volatile
    protected var mWatchespnImplementor: WatchespnImplementor? = null
    // One client with a disk cache, the User-Agent interceptor and the logger. It is handed to the
    // config fetcher and to each WatchespnImplementor, so all SDK requests share the same cache
    // and header rule.
    protected val okHttpClient: OkHttpClient
    protected val moshi: Moshi
    protected val configResponseJsonAdapter: JsonAdapter<ConfigResponse>
    // This is the outer object's own preference helper, and getWatchespnImplementor reads the
    // stored config_response through it. Each implementor builds a separate ConfigurationUtils
    // over the same application and moshi.
    internal val configurationUtils: ConfigurationUtils
    // Chosen once in init and never replaced. initialize is the only caller in this class, so the
    // choice between custom and standard config URLs is fixed for the life of the object.
    internal val configFetcher: BaseConfigFetcher
    // Copied into each implementor when it is constructed. When true, implementor init skips
    // ConvivaAnalytics setup and sessions get Modular analytics params. Changing it later affects
    // only implementors built afterwards, either by initialize or by a rebuild in
    // getWatchespnImplementor.
    var modularizedAnalytics: Boolean = false
    var useAdobePassStagingConfiguration: Boolean = false

    init {
        // Builder leaves both flags null unless isAnalyticsRefactoringEnabled and
        // useAdobePassStagingConfiguration were called, and a null flag is taken as false.
        this.modularizedAnalytics = modularizedAnalytics ?: false
        this.useAdobePassStagingConfiguration = useAdobePassStagingConfiguration ?: false

        val loggingInterceptor = HttpLoggingInterceptor().apply {
            // BODY logs the full headers and bodies of every request and response whenever
            // configure.debug() is true. NONE turns the logger off entirely.
            level = if (configure.debug()) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        }

        // Sets the User-Agent header only when the app supplied one
        val interceptor = Interceptor { chain ->
            return@Interceptor when {
                // header() replaces any User-Agent already on the request rather than adding a
                // second one. A null or empty networkUserAgent leaves the request as it came. The
                // rebuilt request goes through OkHttp3Instrumentation.build before chain.proceed.
                !TextUtils.isEmpty(networkUserAgent) -> chain.proceed(
                    OkHttp3Instrumentation.build(chain.request().newBuilder()
                        .header(USER_AGENT_HEADER, networkUserAgent!!)))
                else -> chain.proceed(chain.request())
            }
        }

        okHttpClient = OkHttpClient.Builder().run {
            // The cache lives in the app's cache directory. OkHttp's maxSize is in bytes, so
            // CACHE_SIZE caps it at 10 MiB.
            cache(Cache(
                directory = application.cacheDir,
                maxSize = CACHE_SIZE
            ))
            // Lets OkHttp follow redirects that switch between HTTPS and HTTP.
            followSslRedirects(true)
            // Application interceptors run in the order they are added, so the logger added next
            // sees the request after the User-Agent header has been set.
            addInterceptor(interceptor)
            addInterceptor(loggingInterceptor)
            build()
        }

        moshi = Moshi.Builder().build()
        configResponseJsonAdapter =
            moshi.adapter(ConfigResponse::class.java)
        // Created after moshi because it takes the Moshi instance. getWatchespnImplementor depends
        // on it to reload the stored config.
        configurationUtils = ConfigurationUtils(application, moshi)
        // LogUtils debug output follows the same configure.debug() flag that sets the HTTP logger
        // level above.
        LogUtils.configure(configure.debug())

        // When customConfigUrl() is true, the fetcher gets only baseConfigUrl(). Otherwise
        // ConfigFetcher also receives configVersion, configPlatform and configPartner.
        configFetcher = when {
            configure.customConfigUrl() -> CustomConfigFetcher(okHttpClient, moshi,
                configure.baseConfigUrl())
            else -> ConfigFetcher(okHttpClient, moshi, configure.baseConfigUrl(),
                configure.configVersion(), configure.configPlatform(), configure.configPartner())
        }
    }

    // Called only from genericPlaybackSession, after its auth-type check. Resolving the
    // implementor here can rebuild it from the stored config, or throw SDK Not Initialized.
    private fun newMultiAuthPlaybackSession(soonToBeLiveAiring: Airing,
                                            multipleAuthPlaybackListener: AuthenticatedSessionCallback,
                                            shieldAuthCallback: SessionAuthCallback,
                                            tveAuthCallback: SessionAuthCallback,
                                            sessionAnalyticsCallback: SessionAnalyticsCallback,
                                            sessionAffiliateAnalyticsCallback: SessionAffiliateAnalyticsCallback,
                                            progressCallback: PlayerProgressCallback,
                                            advertisingData: AdvertisingData?,
                                            profile: AiringVideoSession,
                                            callerId: String,
                                            appAuthorId: String) = getWatchespnImplementor()
        .newMultiAuthPlaybackSession(soonToBeLiveAiring, multipleAuthPlaybackListener,
            shieldAuthCallback, tveAuthCallback, sessionAnalyticsCallback,
            sessionAffiliateAnalyticsCallback, progressCallback, advertisingData,
            profile, callerId, appAuthorId)

    // Reached only from the full vodPlaybackSession overload. It forwards every argument unchanged
    // to the implementor, which sets the video session's analytics params before building the
    // session.
    private fun newStandardPlaybackSession(swid: String,
                                           airingId: String,
                                           advertisingData: AdvertisingData?,
                                           token: String?,
                                           analyticsUsesComscore: Boolean,
                                           useVanillaComscore: Boolean,
                                           standardPlaybackListener: StandardSessionCallback,
                                           sessionAnalyticsCallback: SessionAnalyticsCallback,
                                           sessionAffiliateAnalyticsCallback: SessionAffiliateAnalyticsCallback,
                                           videoSession: VodVideoSession,
                                           callerId: String,
                                           appAuthorId: String,
                                           vodUtils: VODUtils) = getWatchespnImplementor()
        .newStandardPlaybackSession(
            swid,
            airingId,
            advertisingData,
            token,
            analyticsUsesComscore,
            useVanillaComscore,
            standardPlaybackListener,
            sessionAnalyticsCallback,
            sessionAffiliateAnalyticsCallback,
            videoSession,
            callerId,
            appAuthorId,
            vodUtils)

    fun application(): Application = application

    // Writes empty strings to the stored latitude and longitude keys rather than removing them.
    fun clearLocation() = getWatchespnImplementor().clearLocation()

    // Stores null under the ip_address preference through the implementor.
    fun clearShieldIpAddress() = getWatchespnImplementor().clearShieldIpAddress()

    // Goes through getWatchespnImplementor, so even a plain accessor like this can rebuild the
    // implementor or throw SDK Not Initialized before any config is stored.
    fun clientEventTracker(): ClientEventTracker =
        WatchespnImplementor.getClientEventTracker(getWatchespnImplementor())

    /**
     * This method will only return config response from shared preferences, if the SDK has been
     * initialized.
     */
    fun configResponse(): ConfigResponse? = getWatchespnImplementor().configResponse()

    // Returns the implementor's own ConfigurationUtils instance, not the configurationUtils field
    // of this class.
    fun configurationUtils(): ConfigurationUtils =
        WatchespnImplementor.getConfigurationUtils(getWatchespnImplementor())

    fun configure(): Configure = configure

    /**
     * Creates a [BaseAuthPlaybackSession] for the given airing. The airing must have at least one auth type.
     */
    fun genericPlaybackSession(soonToBeLiveAiring: Airing,
                               multipleAuthPlaybackListener: AuthenticatedSessionCallback,
                               shieldAuthCallback: SessionAuthCallback,
                               tveAuthCallback: SessionAuthCallback,
                               sessionAnalyticsCallback: SessionAnalyticsCallback,
                               sessionAffiliateAnalyticsCallback: SessionAffiliateAnalyticsCallback,
                               progressCallback: PlayerProgressCallback,
                               advertisingData: AdvertisingData?,
                               profile: AiringVideoSession,
                               callerId: String,
                               appAuthorId: String): BaseAuthPlaybackSession {
        // Missing advertising data only logs a warning; the session is still created.
        if (advertisingData == null) {
            LogUtils.LOGW(TAG,
                "***** AdvertisingData is Null: Ads Data Will Not Be Populated For This Session *****")
        }

        // Proceeds only when authTypes is non-null and has at least one entry. A null or empty
        // list falls to the IllegalArgumentException below.
        if (!(soonToBeLiveAiring.authTypes.isNullOrEmpty() ?: true)) {
            return newMultiAuthPlaybackSession(soonToBeLiveAiring,
                multipleAuthPlaybackListener,
                shieldAuthCallback,
                tveAuthCallback,
                sessionAnalyticsCallback,
                sessionAffiliateAnalyticsCallback,
                progressCallback,
                advertisingData,
                profile,
                callerId,
                appAuthorId)
        } else {
            throw IllegalArgumentException("Airing Has No Auth Types Available to Create an Appropriate Session")
        }
    }

    // Defaults refactoringEnabled to false. Each two-argument getAiringsFrom overload in this
    // class does the same before reaching the implementor.
    fun getAiringsFromId(id: String, airingsCallback: AiringsCallback) =
        getAiringsFromId(id, airingsCallback, false)

    // Forwards to the implementor's ContentFetcher.fetchAiringsById. Results and errors reach the
    // caller through airingsCallback, not through a return value.
    fun getAiringsFromId(id: String, airingsCallback: AiringsCallback, refactoringEnabled: Boolean) {
        getWatchespnImplementor().getAiringsFromId(id, airingsCallback, refactoringEnabled)
    }

    /**
     * This is a convenience method for retrieving the URL from which to fetch a customized background logo.
     */
    fun getBaseBackgroundLogoUrl(): String = StringBuilder()
        .append(
            configResponse()!!.stitcherUrl)
        .append("/watch/clients/")
        .append(configure.logoServicePartner())
        .append("-")
        .append(configure.configPlatform())
        .append("/providers")
        .toString()

    /**
     * This is a convenience method for retrieving the URL from which to fetch a customized logo.
     */
    fun getBaseLogoUrl(): String = configResponse()!!.provider.logoServiceUrl

    // Reads authenticationUrl from the implementor's in-memory ConfigResponse, not the copy in
    // preferences, and appends four parameters with '&'. Example: partial URL U, platform P, lang
    // en, region us and country US give U&platform=P&lang=en&region=us&country=US. The arguments
    // are appended as given, with no URL encoding.
    fun getDtciTveAuthenticationUrl(lang: String, region: String, country: String): String {
        val partialUrl: String? = WatchespnImplementor.getConfigResponse(getWatchespnImplementor())
            .dtciTveAuthenticator
            .authenticationUrl
        return partialUrl + "&platform=" + configure().configPlatform() + "&lang=" + lang + "&region=" + region + "&country=" + country
    }

    // Built the same way as getDtciTveAuthenticationUrl, but starts from chooseProviderUrl.
    fun getDtciTveChooseProviderUrl(lang: String, region: String, country: String): String {
        val partialUrl: String? = WatchespnImplementor.getConfigResponse(getWatchespnImplementor())
            .dtciTveAuthenticator
            .chooseProviderUrl
        return partialUrl + "&platform=" + configure().configPlatform() + "&lang=" + lang + "&region=" + region + "&country=" + country
    }

    // Also read from the in-memory config, so it reflects the response the current implementor was
    // built with.
    fun getDtciTveEntitlementApiUrl() = WatchespnImplementor.getConfigResponse(getWatchespnImplementor())
        .dtciTveEntitlementApi
        .serviceUrl

    // Returns the builder's edition. updateEdition changes only the stored preference, not this
    // value.
    fun getEdition(): String? = edition

    fun getMediaInfo(airing: Airing,
                     sessionAffiliateAnalyticsCallback: SessionAffiliateAnalyticsCallback,
                     shieldAuthCallback: SessionAuthCallback?,
                     mediaInfoCallback: MediaInfoCallback,
                     dtciAuthHeaders: Map<String, String>,
                     deviceId: String,
                     exoplayerEnabled: Boolean,
                     useVanillaComscore: Boolean,
                     drmInfo: String,
                     useShieldApiKey: String,
                     shieldEndpoint: String,
                     context: Context,
                     advertisingData: AdvertisingData?,
                     callerId: String,
                     appAuthorId: String,
                     mediaAuthType: TokenType?) {
        // Same warning as in genericPlaybackSession, worded for a cast session; the call still
        // goes ahead.
        if (advertisingData == null) {
            LogUtils.LOGW(TAG,
                "***** AdvertisingData is Null: Ads Data Will Not Be Populated For This Cast Session *****")
        }
        // Same auth-type rule as genericPlaybackSession. With no auth types the call throws before
        // anything reaches mediaInfoCallback.
        if (!(airing.authTypes.isNullOrEmpty() ?: true)) {
            getWatchespnImplementor().getMediaInfo(airing,
                sessionAffiliateAnalyticsCallback,
                shieldAuthCallback,
                mediaInfoCallback,
                dtciAuthHeaders,
                deviceId,
                exoplayerEnabled,
                useVanillaComscore,
                drmInfo,
                useShieldApiKey,
                shieldEndpoint,
                context,
                advertisingData,
                callerId,
                appAuthorId,
                mediaAuthType)

        } else {
            throw IllegalArgumentException("Airing Has No Auth Types Available to Create an Appropriate Cast Session")
        }
    }

    // Returns watchapi.nlNetworks from the implementor's in-memory config rather than from the
    // stored preference.
    fun getNlNetworksList(): String? {
        val response: ConfigResponse? = WatchespnImplementor.getConfigResponse(getWatchespnImplementor())
        return response?.let {
            it.watchapi.nlNetworks
        }
    }

    // Returns an empty string when no config is stored or its package logo template is empty; see
    // the implementor's getPackageLogo.
    fun getPackageLogo(packageId: String): String = getWatchespnImplementor().getPackageLogo(packageId)

    // Returns an empty string, not null, when SwidManager has no SWID yet. getUnid below applies
    // the same rule to the UNID.
    fun getSwid(): String = getWatchespnImplementor().getSwid()

    fun getUnid(): String = getWatchespnImplementor().getUnid()

    fun getVodFromDeepLink(deepLink: String, vodCallback: VODCallback) =
        getWatchespnImplementor().getVodFromDeepLink(deepLink, vodCallback)

    /**
     * Returns the current implementor. If none is set yet, one is rebuilt from the config response stored in
     * preferences and the SDK is initialized again in the background.
     */
    fun getWatchespnImplementor(): WatchespnImplementor =
        mWatchespnImplementor ?: synchronized(this) {
            // The second check runs inside the lock because another thread may have set the
            // implementor while this one waited. That implementor must be returned, not replaced.
            mWatchespnImplementor ?: run {
                // The rebuild path reads the config stored by the last successful initialize. With
                // none stored, checkNotNull throws IllegalStateException with SDK Not Initialized,
                // which is what callers see before the first initialize has completed.
                val configResponse = checkNotNull(
                    configurationUtils.retrievePreference("config_response",
                        ConfigResponse::class.java))
                { "SDK Not Initialized" }

                // This argument list must stay in step with the one in initialize. The two paths
                // differ only in where the ConfigResponse comes from.
                val implementor = WatchespnImplementor(application,
                    appVersion,
                    configure,
                    okHttpClient,
                    moshi,
                    configResponse,
                    userId,
                    swid,
                    edition,
                    allowReplays,
                    userLanguage,
                    countryCode,
                    locationProvider,
                    dataPrivacyComplianceProvider,
                    adobeHeartbeatTrackerProvider,
                    deportesContentProvider,
                    testServiceUrl,
                    testKey,
                    coroutineScope,
                    coroutineDispatcher,
                    analyticsTrackerProviders,
                    modularizedAnalytics,
                    checkIfUnderGDPR)
                // Stored before initialize runs, so later callers find this implementor instead of
                // rebuilding again. setWatchespnImplementor locks the same monitor, which the
                // current thread already holds, so the call does not block.
                setWatchespnImplementor(implementor)

                // Refreshes the config. If the fetch succeeds, initialize installs a new
                // implementor that replaces the one returned here, and callers still holding this
                // reference keep the older config.
                initialize(object : InitializeCallback {
                    override fun onSuccess() {
                        LogUtils.LOGD(TAG, "Successfully Reinitialized SDK")
                    }

                    override fun onFailure() {
                        LogUtils.LOGE(TAG, "Failed to Reinitialize SDK")
                    }
                })
                // Returned whether or not the refresh succeeds; a failed refresh is only logged.
                implementor
            }
        }

    /**
     * Fetches basic configuration data.
     */
    fun initialize(initializeCallback: InitializeCallback) =
        configFetcher.fetchConfig(object : OutcomeCallbackWith<ConfigResponse> {
            // Runs when the config fetch succeeds. The new implementor replaces any earlier one,
            // including an implementor rebuilt from preferences.
            override fun onSuccess(configResponse: ConfigResponse) {
                LogUtils.LOGD(TAG, "Setting Up Watchespn Implementor")

                // Built from the fresh response with the same arguments as the rebuild path in
                // getWatchespnImplementor.
                setWatchespnImplementor(WatchespnImplementor(application,
                    appVersion,
                    configure,
                    okHttpClient,
                    moshi,
                    configResponse,
                    userId,
                    swid,
                    edition,
                    allowReplays,
                    userLanguage,
                    countryCode,
                    locationProvider,
                    dataPrivacyComplianceProvider,
                    adobeHeartbeatTrackerProvider,
                    deportesContentProvider,
                    testServiceUrl,
                    testKey,
                    coroutineScope,
                    coroutineDispatcher,
                    analyticsTrackerProviders,
                    modularizedAnalytics,
                    checkIfUnderGDPR))
                // Stores the response under config_response. getWatchespnImplementor rebuilds from
                // this copy, and the implementor's configResponse() reads it for tracker and logo
                // lookups.
                getWatchespnImplementor().configResponse(configResponse)

                // Initialization succeeds whether or not the anonymous SWID could be fetched
                getWatchespnImplementor().fetchInitialAnonymousSwid(object : OutcomeCallback {
                    override fun onSuccess() {
                        LogUtils.LOGD(TAG, "Successfully Fetched Anonymous SWID")
                        initializeCallback.onSuccess()
                    }

                    override fun onFailure() {
                        LogUtils.LOGE(TAG, "Failed to Fetched Anonymous SWID")
                        // A failed SWID fetch still reports success, so callers cannot tell the
                        // two outcomes apart from initializeCallback.
                        initializeCallback.onSuccess()
                    }
                })
            }

            // A failed config fetch changes nothing: any existing implementor and stored config
            // stay in place.
            override fun onFailure() {
                initializeCallback.onFailure()
            }
        })

    // Validity is decided by AiringIdentifier(deepLink).isValid() alone; no network request is
    // made.
    fun isValidAiringDeepLink(deepLink: String): Boolean =
        getWatchespnImplementor().isValidAiringDeepLink(deepLink)

    fun isValidVodDeepLink(deepLink: String): Boolean =
        getWatchespnImplementor().isValidVodDeepLink(deepLink)

    fun moshi(): Moshi = moshi

    /**
     * Passes the Nielsen opt-out URL on to the video playback trackers.
     *
     * @param url Nielsen Opt-Out url provided by Nielsen.
     */
    fun nielsenUserOptOut(url: String): Boolean {
        // The opt-out URL is forwarded to the main tracker factory only.
        getWatchespnImplementor().nielsenUserOptOut(url)
        // The result is always true; it does not report whether the opt-out took effect.
        return true
    }

    fun providorFetcher(): ProvidorFetcher =
        WatchespnImplementor.getProvidorFetcher(getWatchespnImplementor())

    /**
     * Notify Conviva that the app is in the background.
     */
    fun reportAppBackgrounded() =
        if (dataPrivacyComplianceProvider!!.hasConvivaConsent()) {
            // The !! above requires Builder.dataPrivacyComplianceProvider to have been set.
            // Without Conviva consent the event is only logged and not reported.
            LogUtils.LOGD(TAG, "reportAppBackgrounded")
            ConvivaAnalytics.reportAppBackgrounded()
        } else {
            LogUtils.LOGD(TAG, "Cannot reportAppBackgrounded | Conviva consent is not given")
        }

    /**
     * Notify Conviva that the app is in the foreground.
     */
    fun reportAppForegrounded() =
        if (dataPrivacyComplianceProvider!!.hasConvivaConsent()) {
            // Same consent gate as reportAppBackgrounded, using the same provider.
            LogUtils.LOGD(TAG, "reportAppForegrounded")
            ConvivaAnalytics.reportAppForegrounded()
        } else {
            LogUtils.LOGD(TAG, "Cannot reportAppForegrounded | Conviva consent is not given")
        }

    fun setLocation(latitude: String, longitude: String) =
        getWatchespnImplementor().setLocation(latitude, longitude)

    fun setShieldIpAddress(ipAddress: String?) =
        getWatchespnImplementor().setShieldIpAddress(ipAddress)

    fun setUserDataCollectionConsent(consent: Boolean) =
        getWatchespnImplementor().setUserDataCollectionConsent(consent)

    // Locks on this, the same monitor getWatchespnImplementor uses, so an explicit set and a
    // rebuild cannot interleave. Readers on the fast path rely on the field being @Volatile
    // instead.
    @Synchronized
    fun setWatchespnImplementor(watchespnImplementor: WatchespnImplementor) {
        mWatchespnImplementor = watchespnImplementor
    }

    // Event tracking calls go to the implementor's ClientEventTracker, which was built from the
    // newrelic section of its config.
    fun trackAuthenticating() = getWatchespnImplementor().trackAuthenticating()

    fun trackLoginSuccess(method: String) =
        getWatchespnImplementor().trackLoginSuccess(method)

    fun trackProviderList() = getWatchespnImplementor().trackProviderList()

    // Stored under progress_cookie. RealProgressTracker reads this preference through its
    // getCookie lambda each time the lambda runs, so a cookie set later still reaches active
    // trackers.
    fun updateCookieForProgress(cookie: String) =
        getWatchespnImplementor().updateCookieForProgress(cookie)

    // Writes the edition preference only. Each time an implementor is constructed, its init writes
    // edition, edition_region and user_language again from the builder's values, replacing what
    // these update methods stored.
    fun updateEdition(edition: String) = getWatchespnImplementor().updateEdition(edition)

    // The same key is written from the builder's country code whenever an implementor is
    // constructed.
    fun updateEditionRegion(region: String) = getWatchespnImplementor().updateEditionRegion(region)

    fun updateNielsenConsent() = getWatchespnImplementor().updateNielsenConsent()

    fun updateSwid(swid: String) = getWatchespnImplementor().updateSwid(swid)

    fun updateUnid(unid: String) = getWatchespnImplementor().updateUnid(unid)

    fun updateUserLanguage(language: String) = getWatchespnImplementor().updateUserLanguage(language)

    fun userDataFetcher(): UserDataFetcher =
        WatchespnImplementor.getUserDataFetcher(getWatchespnImplementor())

    // This shortest overload sends no advertising data and no token, with analyticsUsesComscore
    // true and useComscoreVanilla false. It passes 13 arguments, so it goes straight to the full
    // overload.
    fun vodPlaybackSession(swid: String,
                           airingId: String,
                           standardPlaybackListener: StandardSessionCallback,
                           sessionAnalyticsCallback: SessionAnalyticsCallback,
                           sessionAffiliateAnalyticsCallback: SessionAffiliateAnalyticsCallback,
                           videoSession: VodVideoSession,
                           callerId: String,
                           appAuthorId: String,
                           vodUtils: VODUtils) =
        vodPlaybackSession(swid,
            airingId,
            null,
            null,
            true,
            false,
            standardPlaybackListener,
            sessionAnalyticsCallback,
            sessionAffiliateAnalyticsCallback,
            videoSession,
            callerId,
            appAuthorId,
            vodUtils)

    // Defaults refactoringEnabled to false.
    fun getAiringsFromDeepLink(airingDeepLink: String, airingsCallback: AiringsCallback) =
        getAiringsFromDeepLink(airingDeepLink, airingsCallback, false)

    fun getAiringsFromDeepLink(airingDeepLink: String, airingsCallback: AiringsCallback, refactoringEnabled: Boolean) {
        getWatchespnImplementor().getAiringsFromDeepLink(airingDeepLink, airingsCallback, refactoringEnabled)
    }

    // The list is treated as airing deep links by the implementor: invalid ones are dropped, and
    // an all-invalid list fails through the callback.
    fun getAiringsFromDeepLinks(vodDeepLinks: List<String>, airingsCallback: AiringsCallback) =
        getAiringsFromDeepLinks(vodDeepLinks, airingsCallback, false)

    fun getAiringsFromDeepLinks(vodDeepLinks: List<String>, airingsCallback: AiringsCallback, refactoringEnabled: Boolean) {
        getWatchespnImplementor().getAiringsFromDeepLinks(vodDeepLinks, airingsCallback, refactoringEnabled)
    }

    fun getAiringsFromChannel(channelId: String, airingsCallback: AiringsCallback) =
        getAiringsFromChannel(channelId, airingsCallback, false)

    fun getAiringsFromChannel(channelId: String, airingsCallback: AiringsCallback, refactoringEnabled: Boolean) {
        getWatchespnImplementor().getAiringsFromChannel(channelId, airingsCallback, refactoringEnabled)
    }

    fun getAiringsFromEventId(eventId: String, airingsCallback: AiringsCallback) =
        getAiringsFromEventId(eventId, airingsCallback, false)

    fun getAiringsFromEventId(eventId: String, airingsCallback: AiringsCallback, refactoringEnabled: Boolean) {
        getWatchespnImplementor().getAiringsFromEventId(eventId, airingsCallback, refactoringEnabled)
    }

    // Same defaults as the shortest overload, but keeps the caller's advertising data.
    fun vodPlaybackSession(swid: String,
                           airingId: String,
                           advertisingData: AdvertisingData?,
                           standardPlaybackListener: StandardSessionCallback,
                           sessionAnalyticsCallback: SessionAnalyticsCallback,
                           sessionAffiliateAnalyticsCallback: SessionAffiliateAnalyticsCallback,
                           videoSession: VodVideoSession,
                           callerId: String,
                           appAuthorId: String,
                           vodUtils: VODUtils) =
        vodPlaybackSession(swid,
            airingId,
            advertisingData,
            null,
            true,
            false,
            standardPlaybackListener,
            sessionAnalyticsCallback,
            sessionAffiliateAnalyticsCallback,
            videoSession,
            callerId,
            appAuthorId,
            vodUtils)

    // Passes the non-null token with the same Comscore defaults to the 12-argument token overload,
    // which then adds null advertising data.
    fun vodPlaybackSession(swid: String,
                           airingId: String,
                           token: String,
                           standardPlaybackListener: StandardSessionCallback,
                           sessionAnalyticsCallback: SessionAnalyticsCallback,
                           sessionAffiliateAnalyticsCallback: SessionAffiliateAnalyticsCallback,
                           videoSession: VodVideoSession,
                           callerId: String,
                           appAuthorId: String,
                           vodUtils: VODUtils) =
        vodPlaybackSession(swid,
            airingId,
            token,
            true,
            false,
            standardPlaybackListener,
            sessionAnalyticsCallback,
            sessionAffiliateAnalyticsCallback,
            videoSession,
            callerId,
            appAuthorId,
            vodUtils)

    // The cast makes the null resolve to the 12-argument overload whose third parameter is a
    // nullable token, keeping the caller's Comscore flags.
    fun vodPlaybackSession(swid: String,
                           airingId: String,
                           analyticsUsesComscore: Boolean,
                           useComscoreVanilla: Boolean,
                           standardPlaybackListener: StandardSessionCallback,
                           sessionAnalyticsCallback: SessionAnalyticsCallback,
                           sessionAffiliateAnalyticsCallback: SessionAffiliateAnalyticsCallback,
                           videoSession: VodVideoSession,
                           callerId: String,
                           appAuthorId: String,
                           vodUtils: VODUtils) =
        vodPlaybackSession(swid,
            airingId,
            null as String?,
            analyticsUsesComscore,
            useComscoreVanilla,
            standardPlaybackListener,
            sessionAnalyticsCallback,
            sessionAffiliateAnalyticsCallback,
            videoSession,
            callerId,
            appAuthorId,
            vodUtils)

    // Adds null advertising data and reaches the full overload.
    fun vodPlaybackSession(swid: String,
                           airingId: String,
                           token: String?,
                           analyticsUsesComscore: Boolean,
                           useComscoreVanilla: Boolean,
                           standardPlaybackListener: StandardSessionCallback,
                           sessionAnalyticsCallback: SessionAnalyticsCallback,
                           sessionAffiliateAnalyticsCallback: SessionAffiliateAnalyticsCallback,
                           videoSession: VodVideoSession,
                           callerId: String,
                           appAuthorId: String,
                           vodUtils: VODUtils) =
        vodPlaybackSession(swid,
            airingId,
            null,
            token,
            analyticsUsesComscore,
            useComscoreVanilla,
            standardPlaybackListener,
            sessionAnalyticsCallback,
            sessionAffiliateAnalyticsCallback,
            videoSession,
            callerId,
            appAuthorId,
            vodUtils)

    // Every vodPlaybackSession overload ends here. It logs when advertising data is null, then
    // builds the session through the implementor. Like the other entry points, it can rebuild the
    // implementor or throw SDK Not Initialized.
    fun vodPlaybackSession(swid: String,
                           airingId: String,
                           advertisingData: AdvertisingData?,
                           token: String?,
                           analyticsUsesComscore: Boolean,
                           useComscoreVanilla: Boolean,
                           standardPlaybackListener: StandardSessionCallback,
                           sessionAnalyticsCallback: SessionAnalyticsCallback,
                           sessionAffiliateAnalyticsCallback: SessionAffiliateAnalyticsCallback,
                           videoSession: VodVideoSession,
                           callerId: String,
                           appAuthorId: String,
                           vodUtils: VODUtils): StandardPlaybackSession {
        if (advertisingData == null) {
            LogUtils.LOGW(TAG,
                "***** AdvertisingData is Null: Ads Data Will Not Be Populated For This Session *****")
        }
        return newStandardPlaybackSession(swid,
            airingId,
            advertisingData,
            token,
            analyticsUsesComscore,
            useComscoreVanilla,
            standardPlaybackListener,
            sessionAnalyticsCallback,
            sessionAffiliateAnalyticsCallback,
            videoSession,
            callerId,
            appAuthorId,
            vodUtils)
    }

    // Holds one ConfigResponse and everything built from it: the fetchers, tracker factories,
    // stream limiting, progress storage and a preference store. The configResponse constructor
    // field stays as given. configResponse() instead reads the copy stored in preferences, and
    // that copy is what the tracker builders and getPackageLogo use. The two can differ until
    // initialize builds a new implementor and stores the fresh response.
    class WatchespnImplementor(
        private val application: Application,
        private val appVersion: String?,
        private val configure: Configure,
        client: OkHttpClient,
        private val moshi: Moshi,
        private val configResponse: ConfigResponse,
        userId: String?,
        swid: String?,
        edition: String?,
        private val allowReplays: Boolean,
        userLanguage: String?,
        countryCode: String?,
        locationProvider: LocationProvider?,
        private val dataPrivacyComplianceProvider: DataPrivacyComplianceProvider?,
        adobeHeartbeatTrackerProvider: AdobeHeartbeatTrackerProvider?,
        deportesContentProvider: DeportesContentProvider?,
        private val testServiceUrl: String?,
        private val testKey: String?,
        private val coroutineScope: CoroutineScope?,
        private val coroutineDispatcher: CoroutineDispatcher?,
        private val analyticsTrackerProviders: List<AnalyticsTrackerProvider>,
        private var modularizedAnalytics: Boolean,
        private val checkIfUnderGDPR: CheckIfUnderGDPR?
    ) {
        /**
         * A separate instance from the outer object's, built over the same application and moshi.
         */
        private val configurationUtils: ConfigurationUtils
        private val networkUtils: NetworkUtils
        /**
         * Created in init before the advertising, content, anonymous SWID, tracker and client
         * event objects, since each of them takes it.
         */
        private val swidManager: SwidManager
        /**
         * The cast allows null. Both session builders require a non-null value via !! when a
         * session is created.
         */
        private val connectivityManager: ConnectivityManager?
        private val advertisingUtils: AdvertisingUtils
        private val advertisingFetcher: AdvertisingFetcher
        private val contentFetcher: ContentFetcher
        private val anonymousSwidFetcher: AnonymousSwidFetcher
        private val sessionFetcher: SessionFetcher
        private val providorFetcher: ProvidorFetcher
        private val userDataFetcher: UserDataFetcher
        /**
         * This factory and ePlusVideoPlaybackTrackerFactory differ only in the Boolean passed to
         * the constructor, and they share one NielsenInstanceManager. Sessions receive this one;
         * the other is used here only by updateNielsenConsent.
         */
        private val videoPlaybackTrackerFactory: VideoPlaybackTrackerFactory
        private val ePlusVideoPlaybackTrackerFactory: VideoPlaybackTrackerFactory
        private val clientEventTracker: ClientEventTracker
        /**
         * Null when the config has no progress block or it is disabled. buildProgressTracker then
         * falls back to NoOpProgressTracker.
         */
        private val playbackProgressRepository: PlaybackProgressRepository?
        private val streamLimitFetcher: StreamLimitFetcher?
        private val primetimeConcurrencyService: PrimetimeConcurrencyService?
        private val primetimeConcurrencyMetadata: PrimetimeConcurrencyMetadata?
        private val eventOverErrorMessage: String
        /**
         * Both error messages are read from resources once in init and handed to each session
         * built by this implementor.
         */
        private val eventReplayErrorMessage: String

        init {
            // Must come first, because updateEdition, updateEditionRegion and updateUserLanguage
            // below write through it.
            configurationUtils = ConfigurationUtils(application, moshi)
            networkUtils = NetworkUtils(application)
            // Stores the builder's edition, country code (as edition_region) and language on every
            // construction, replacing values that earlier update calls stored.
            updateEdition(edition)
            updateEditionRegion(countryCode)
            updateUserLanguage(userLanguage)
            val liveconnect = configResponse.liveconnect
            swidManager = SwidManager(configurationUtils,
                liveconnect.identifierName, liveconnect.onceIdentifierName, swid)
            // getSystemService can return null, which the nullable cast keeps instead of throwing
            // here.
            connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            advertisingUtils = AdvertisingUtils(configurationUtils, configure.platformType(), swidManager,
                configure.adsMsid(), configure.adsClipsIuDev(), configure.adsClipsIuProd(), configure.adsPlatform(),
                configure.adsNielsenDeviceGroup(), checkIfUnderGDPR)
            advertisingFetcher = AdvertisingFetcher(application, configure.platformType())
            val watchapi = configResponse.watchapi
            val flagship = configResponse.flagship
            // Flagship handling is enabled only when the config has a flagship block and that
            // block is enabled.
            contentFetcher = ContentFetcher(configurationUtils, client, moshi,
                watchapi.serviceUrl, watchapi.apiKey, configure.deviceType(),
                configResponse.watchapi.networkSortOrder, swidManager,
                flagship != null && flagship.enabled)
            anonymousSwidFetcher = AnonymousSwidFetcher(swidManager, client, moshi,
                configResponse.liveconnect.identifierServiceUrl)
            // The API key comes from getShieldApiKey, so it is chosen by device form factor once
            // per implementor.
            sessionFetcher = SessionFetcher(application, client, moshi, configure.startSessionPartner(),
                configure.startSessionPlatform(), configurationUtils, configResponse.drm, advertisingUtils,
                advertisingFetcher, getShieldApiKey(configure, configResponse),
                configResponse.shieldApiKeyModelOverrides, configResponse.shieldParamsOverrides)
            val provider = configResponse.provider
            providorFetcher = ProvidorFetcher(client, moshi, provider.serviceUrl, provider.apiKey)
            userDataFetcher = UserDataFetcher(client, moshi, configResponse.userDataUrl)
            // Created once and passed to both tracker factories.
            val nielsenInstanceManager = NielsenInstanceManager(application, configResponse.nielsen,
                dataPrivacyComplianceProvider, configure.debug())
            val adobeheartbeat = configResponse.adobeheartbeat
            videoPlaybackTrackerFactory = VideoPlaybackTrackerFactory(application, configure,
                configurationUtils, adobeheartbeat.serviceUrl, adobeheartbeat.publisher, swidManager,
                nielsenInstanceManager, true, adobeheartbeat.tags, adobeHeartbeatTrackerProvider,
                dataPrivacyComplianceProvider, deportesContentProvider)
            ePlusVideoPlaybackTrackerFactory = VideoPlaybackTrackerFactory(application, configure,
                configurationUtils, adobeheartbeat.serviceUrl, adobeheartbeat.publisher, swidManager,
                nielsenInstanceManager, false, adobeheartbeat.tags, adobeHeartbeatTrackerProvider,
                dataPrivacyComplianceProvider, deportesContentProvider)
            val newrelic = configResponse.newrelic
            clientEventTracker = ClientEventTracker(application, configure, client, moshi, swidManager,
                newrelic.enabled, newrelic.serviceUrl, newrelic.accountId, newrelic.insertKey)
            // configure.configPlatform() goes into the parameter named userId, which
            // buildProgressRepository passes on as the platform.
            playbackProgressRepository = buildProgressRepository(configResponse, client, moshi,
                configure.configPlatform())
            // ConvivaAnalytics.init runs only in legacy analytics mode, and it runs again each
            // time a legacy implementor is constructed.
            if (!modularizedAnalytics) {
                configureConviva(configResponse, configure.debug(), testServiceUrl, testKey)
            }
            cmConfigureLog(configure.debug())
            // Adobe concurrency monitoring replaces the MaiTai stream limiter when it is configured
            val adobecm = configResponse.adobecm
            // An Adobe path needs the block enabled and a service URL. Exactly one limiter is left
            // set up: either streamLimitFetcher, or the concurrency service and its metadata.
            // Example: adobecm enabled but with a null serviceUrl takes the else branch, so
            // streamLimitFetcher is built.
            if (adobecm != null && adobecm.enabled && adobecm.serviceUrl != null) {
                streamLimitFetcher = null
                val service = createPrimetimeConcurrencyService(client, moshi, adobecm.serviceUrl!!)
                primetimeConcurrencyService = service
                primetimeConcurrencyMetadata = PrimetimeConcurrencyMetadata(configure.concurrencyPlatform(),
                    configure.isMobileDevice(), adobecm, service, locationProvider)
            } else {
                primetimeConcurrencyMetadata = null
                primetimeConcurrencyService = null
                val adobemaitai = configResponse.adobemaitai
                streamLimitFetcher = StreamLimitFetcher(client, moshi, adobemaitai.serviceUrl,
                    adobemaitai.applicationId, adobemaitai.programmer)
            }
            eventOverErrorMessage = application.getString(R.string.player_error_message_event_over)
            eventReplayErrorMessage = application.getString(R.string.player_error_message_event_replay)
        }

        /**
         * Called once per session build. Live sessions pass isLiveAiring true and derive
         * isReplayAiring from isShieldAuth. VOD sessions pass false for both. In legacy mode,
         * isLiveAiring picks which Comscore tracker is built.
         */
        private fun buildAnalyticsSessionParams(
            sessionAnalyticsCallback: SessionAnalyticsCallback,
            sessionAffiliateAnalyticsCallback: SessionAffiliateAnalyticsCallback,
            isLiveAiring: Boolean,
            isReplayAiring: Boolean,
        ): AnalyticsSessionParams {
            // Modular analytics hands tracking to the analytics module; otherwise the legacy trackers are built here
            return if (modularizedAnalytics) {
                 // Modular params require a DataPrivacyComplianceProvider, since its !! throws
                 // without one. They carry the builder's scope, dispatcher and providers, which
                 // may be null.
                 AnalyticsSessionParams.Modular(
                    application = this@WatchespnImplementor.application,
                    analyticsScope = coroutineScope,
                    analyticsDispatcher = coroutineDispatcher,
                    analyticsProviders = analyticsTrackerProviders,
                     configProviders = setOf(dataPrivacyComplianceProvider!!.provideConfigProvider()) ,
                    sessionAnalyticsCallback = sessionAnalyticsCallback,
                    sessionAffiliateAnalyticsCallback = sessionAffiliateAnalyticsCallback,
                    enabled = isReplayAiring,
                    configResponse = configResponse,
                    configure = configure,
                    convivaTestServiceUrl = testServiceUrl,
                    convivaTestServiceKey = testKey,
                    appVersion = appVersion,
                    swidManager = swidManager,
                    configUtils = configurationUtils,
                    mConvivaBrand = application.getString(R.string.conviva_app_brand),
                    mConvivaGenre = application.getString(R.string.conviva_app_genre))

            } else {
                // Live airings get ComScoreTracker and others get StandardComScoreTracker. Both
                // receive the callback's compliance flag and consent string.
                val comscoreTracker = if (isLiveAiring)
                    buildComscoreTracker(sessionAnalyticsCallback.needsUserCompliance(), sessionAnalyticsCallback.comscoreConsent())
                else
                    buildStandardComscoreTracker(sessionAnalyticsCallback.needsUserCompliance(), sessionAnalyticsCallback.comscoreConsent())

                // Passes false for isReplayAiring, so buildConvivaTracker uses the conviva.espn
                // endpoint for these sessions.
                val convivaTracker = buildConvivaTracker(false, sessionAnalyticsCallback )

                AnalyticsSessionParams.Legacy(
                    comscoreTracker,
                    convivaTracker
                )
            }
        }

        /**
         * Reads the stored config, not the constructor field. Returns null when nothing is stored
         * or analytics are modular.
         */
        private fun buildComscoreTracker(needsUserCompliance: Boolean, comscoreConsent: String): ComScoreTracker? {
            val configResponse = configResponse()
            return if (configResponse == null || modularizedAnalytics) {
                null
            } else {
                ComScoreTracker(
                    application,
                    configResponse.comscore.enabled,
                    configResponse.comscore.appName,
                    configResponse.comscore.id,
                    configResponse.comscore.platform,
                    needsUserCompliance,
                    comscoreConsent)
            }
        }

        /**
         * Flattens the comscore and nielsen sections of a config into a ConfigData. The argument
         * order must match the ConfigData constructor.
         */
        private fun buildConfigResponse(config: ConfigResponse) =
            ConfigData(
                config.comscore.enabled,
                config.comscore.appName,
                config.comscore.id,
                config.comscore.platform,
                config.nielsen.appId,
                config.nielsen.ePlusAppId,
                config.nielsen.dtvrEnabled,
                config.nielsen.dtvrSubbrand,
                config.nielsen.vcIdClips,
                config.nielsen.vcId,
                config.nielsen.clientId,
                config.nielsen.enabled,
                config.nielsen.sfCode)

        /**
         * A real ConvivaTracker needs a stored config with a conviva block, legacy analytics, and
         * an enabled endpoint: bam for replays, espn otherwise. Every other case returns a
         * NoOpConvivaTracker with empty names, so each path returns a tracker object.
         */
        private fun buildConvivaTracker(
            isReplayAiring: Boolean,
            sessionAnalyticsCallback: SessionAnalyticsCallback
        ): ConvivaTracker? {
            val configResponse = configResponse()
            return if (configResponse != null && configResponse.conviva != null && !modularizedAnalytics) {
                val convivaEndpoint = if (isReplayAiring) {
                    configResponse.conviva.bam
                } else {
                    configResponse.conviva.espn
                }

                if (convivaEndpoint != null && convivaEndpoint.enabled) {
                    ConvivaTracker(
                        convivaEndpoint.playerName,
                        application.getString(R.string.conviva_app_brand),
                        application.getString(R.string.conviva_app_genre),
                        configure.convivaPlatform(),
                        sessionAnalyticsCallback,
                        application)
                } else {
                    NoOpConvivaTracker(
                        "",
                        "",
                        "",
                        "",
                        sessionAnalyticsCallback,
                        application)
                }
            } else {
                NoOpConvivaTracker(
                    "",
                    "",
                    "",
                    "",
                    sessionAnalyticsCallback,
                    application)
            }
        }

        /**
         * Null when the config has no progress block (the safe call) or progress is disabled.
         * Otherwise it builds a repository from the configured base URL, business unit and content
         * source.
         */
        private fun buildProgressRepository(configResponse: ConfigResponse,
                                            okHttpClient: OkHttpClient,
                                            moshi: Moshi,
                                            userId: String) = configResponse.progress?.run {
            if (enabled) {
                buildPlaybackProgressRepository(baseUrl = baseURL,
                    businessUnit = businessUnit,
                    contentSource = contentSource,
                    platform = userId,
                    okHttpClient = okHttpClient,
                    moshi = moshi)
            } else {
                null
            }
        }

        private fun buildProgressTracker(airing: Airing,
                                         playerProgressCallback: PlayerProgressCallback): ProgressTracker {
            val configResponse = configResponse()
            // Progress is tracked only for non-live airings, and only when a stored config has a
            // progress block and init built the repository. If any of these is missing, the result
            // is NoOpProgressTracker.
            return if (configResponse == null || configResponse.progress == null || airing.live() || playbackProgressRepository == null) {
                NoOpProgressTracker()
            } else {
                val progressConfig = configResponse.progress
                // updateInterval is widened to Long. The getSwid and getCookie lambdas query
                // SwidManager and the progress_cookie preference only when invoked, not at
                // construction.
                return RealProgressTracker(contentId = airing.id,
                    seriesId = airing.seriesId,
                    playerProgressCallback = playerProgressCallback,
                    updateIntervalSeconds = progressConfig.updateInterval.toLong(),
                    minimumTimeSeconds = progressConfig.minimumTime,
                    completionPercentage = progressConfig.completionPercentage,
                    getSwid = { swidManager.getSwid(it) },
                    getCookie = { configurationUtils.retrievePreference("progress_cookie") },
                    progressRepository = playbackProgressRepository)
            }
        }

        /**
         * Same rules as buildComscoreTracker, but produces StandardComScoreTracker for VOD
         * sessions.
         */
        private fun buildStandardComscoreTracker(
            needsUserCompliance: Boolean,
            comscoreConsent: String
        ): StandardComScoreTracker? {
            val configResponse = configResponse()
            return if (configResponse == null || modularizedAnalytics) {
                null
            } else {
                StandardComScoreTracker(
                    application,
                    configResponse.comscore.enabled,
                    configResponse.comscore.appName,
                    configResponse.comscore.id,
                    configResponse.comscore.platform,
                    needsUserCompliance,
                    comscoreConsent)
            }
        }

        /**
         * Does nothing unless the config has a conviva block with an espn or bam endpoint.
         */
        private fun configureConviva(configResponse: ConfigResponse,
                                     touchstoneEnabled: Boolean,
                                     serviceUrl: String?,
                                     serviceKey: String?) {
            val convivaConfig = configResponse.conviva
            if (convivaConfig != null && (convivaConfig.espn != null || convivaConfig.bam != null)) {
                // Conviva Settings
                val settings = HashMap<String, Any>().apply {
                    // The settings always carry heartbeatInterval. DEBUG logging is added only
                    // when the flag passed as touchstoneEnabled, which is configure.debug(), is
                    // true.
                    this["heartbeatInterval"] = 5
                    if (touchstoneEnabled) {
                        this["logLevel"] = ConvivaSdkConstants.LogLevel.DEBUG
                    }
                }
                // A test gateway URL and key replace the configured customer key
                val customerKey = configResponse.conviva.espn.customerKey
                val customizedKey: String = when {
                    !TextUtils.isEmpty(serviceUrl) &&
                            !TextUtils.isEmpty(serviceKey) -> {
                        // Both test values must be non-empty. With only one of them set, the
                        // configured espn customer key is used and no gatewayUrl is added.
                        settings["gatewayUrl"] = serviceUrl!!
                        serviceKey!!
                    }
                    else -> customerKey
                }
                // A global SDK init, repeated for each legacy implementor that is constructed.
                ConvivaAnalytics.init(application, customizedKey, settings)
            }
        }

        /**
         * Fetch the Shield API Key based off if this is tablet or handset.
         */
        private fun getShieldApiKey(configure: Configure,
                                    configResponse: ConfigResponse): String =
            when {
                // The tablet key is used only when the device is a tablet and that key is
                // non-empty. Otherwise shieldApiKey is used.
                configure.isTablet() && !configResponse.shieldApiKeyTablet.isNullOrEmpty() ->
                    configResponse.shieldApiKeyTablet
                else -> configResponse.shieldApiKey
            }

        fun clearLocation() {
            configurationUtils.apply {
                updatePreference("location_latitude", "")
                updatePreference("location_longitude", "")
            }
        }

        fun clearShieldIpAddress() = configurationUtils.updatePreference("ip_address", null)

        /**
         * With an argument, this overload stores the response under config_response. The
         * no-argument overload reads it back and returns null when nothing is stored.
         */
        fun configResponse(config: ConfigResponse) = configurationUtils.updatePreference(
            "config_response", config, ConfigResponse::class.java)

        fun configResponse(): ConfigResponse? = configurationUtils.retrievePreference(
            "config_response", ConfigResponse::class.java)

        /**
         * The outcome reaches the callback. initialize reports success either way.
         */
        fun fetchInitialAnonymousSwid(onRetrieveAnonymousSwidCallback: OutcomeCallback) =
            anonymousSwidFetcher.fetchAnonymousSwid(onRetrieveAnonymousSwidCallback)

        fun getAiringsFromChannel(channelId: String,
                                  airingsCallback: AiringsCallback,
                                  refactoringEnabled: Boolean) = contentFetcher.fetchAiringsByChannel(
            channelId, airingsCallback, refactoringEnabled)

        /**
         * Resolves the airings for a single airing deep link; an invalid deep link is reported to the callback.
         */
        fun getAiringsFromDeepLink(airingDeepLink: String,
                                   airingsCallback: AiringsCallback,
                                   refactoringEnabled: Boolean) = AiringIdentifier(airingDeepLink)
            .run {
                // isValid is checked before any request. An invalid link ends in onFailure with a
                // fixed message and no fetch.
                if (isValid) contentFetcher.fetchAiringsFromIdentifier(this,
                    airingsCallback,
                    refactoringEnabled)
                else airingsCallback.onFailure("Airing identifier is invalid")
            }

        /**
         * Resolves all valid airing identifiers among the deep links in one request. Invalid deep links are skipped.
         */
        fun getAiringsFromDeepLinks(airingDeepLinks: List<String>,
                                    airingsCallback: AiringsCallback,
                                    refactoringEnabled: Boolean) = airingDeepLinks.map {
            // Invalid links are dropped without notice. Example: bad, good1 and good2 give one
            // fetch for two identifiers. An empty or all-invalid list calls onFailure instead.
            AiringIdentifier(it)
        }.filter {
            it.isValid
        }.let {
            if (it.isEmpty()) airingsCallback.onFailure("Valid airing identifiers is empty")
            else contentFetcher.fetchAiringsFromIdentifiers(it, airingsCallback, refactoringEnabled)
        }

        fun getAiringsFromEventId(eventId: String,
                                  airingsCallback: AiringsCallback,
                                  refactoringEnabled: Boolean) = contentFetcher.fetchAiringsByEventId(
            eventId, airingsCallback, refactoringEnabled)

        fun getAiringsFromId(id: String,
                             airingsCallback: AiringsCallback,
                             refactoringEnabled: Boolean) = contentFetcher.fetchAiringsById(
            id, airingsCallback, refactoringEnabled)

        /**
         * Gathers the media info needed to cast the given airing.
         */
        fun getMediaInfo(airing: Airing,
                         sessionAffiliateAnalyticsCallback: SessionAffiliateAnalyticsCallback,
                         shieldAuthCallback: SessionAuthCallback?,
                         mediaInfoCallback: MediaInfoCallback,
                         dtciAuthHeaders: Map<String, String>,
                         deviceId: String,
                         exoplayerEnabled: Boolean,
                         useVanillaComscore: Boolean,
                         drmInfo: String,
                         useShieldApiKey: String,
                         shieldEndpoint: String,
                         context: Context,
                         advertisingData: AdvertisingData?,
                         callerId: String,
                         appAuthorId: String,
                         mediaAuthType: TokenType?) = kotlin.run {
            // Passes this implementor's advertisingUtils to CastUtils.gatherMediaInfo, together
            // with the caller's arguments.
            LogUtils.LOGD(TAG, "getMediaInfo")
            CastUtils.gatherMediaInfo(
                airing,
                sessionAffiliateAnalyticsCallback,
                shieldAuthCallback,
                mediaInfoCallback,
                dtciAuthHeaders,
                deviceId,
                exoplayerEnabled,
                useVanillaComscore,
                drmInfo,
                useShieldApiKey,
                shieldEndpoint,
                context,
                advertisingUtils,
                advertisingData,
                callerId,
                appAuthorId,
                mediaAuthType)
        }

        fun getPackageLogo(packageID: String): String {
            val config = configResponse()

            // A missing stored config or an empty template gives an empty string rather than null.
            // Example: a template with one %s and packageID p1 gives the template with p1 in place
            // of %s.
            return if (config == null || config.packageLogoUrLTemplate.isNullOrEmpty()) {
                ""
            } else {
                String.format(config.packageLogoUrLTemplate, packageID)
            }
        }

        fun getSwid(): String = if (swidManager.swidAvailable()) swidManager.getSwid() else ""

        fun getUnid(): String = if (swidManager.unidAvailable()) swidManager.getUnid() else ""

        /**
         * Fetches the VOD content addressed by the deep link; an invalid deep link is reported to the callback.
         */
        fun getVodFromDeepLink(vodDeepLink: String, vodCallback: VODCallback) {
            // An invalid link calls onFailure(null) without a request. A valid one fetches by its
            // videoId.
            VODIdentifier(vodDeepLink).apply {
                when (isValid()) {
                    true -> contentFetcher.fetchVodById(videoId, vodCallback)
                    else -> vodCallback.onFailure(null)
                }
            }
        }

        fun isNielsenAllowedAndEnabled(isGDPR: Boolean, isEnabled: Boolean): Boolean {
            return if (!isGDPR && isEnabled) false else isEnabled
        }

        fun isValidAiringDeepLink(deepLink: String) = AiringIdentifier(deepLink).isValid()

        fun isValidVodDeepLink(deepLink: String) = VODIdentifier(deepLink).isValid()

        fun newMultiAuthPlaybackSession(soonToBeLiveAiring: Airing,
                                        multipleAuthPlaybackListener: AuthenticatedSessionCallback,
                                        shieldAuthCallback: SessionAuthCallback,
                                        tveAuthCallback: SessionAuthCallback,
                                        sessionAnalyticsCallback: SessionAnalyticsCallback,
                                        sessionAffiliateAnalyticsCallback: SessionAffiliateAnalyticsCallback,
                                        progressCallback: PlayerProgressCallback,
                                        advertisingData: AdvertisingData?,
                                        profile: AiringVideoSession,
                                        callerId: String,
                                        appAuthorId: String): MultipleAuthPlaybackSession {
            // Picks the stream limiter. PrimetimeConcurrencyMonitor is used when the adobecm block
            // is enabled and init created the service. StreamLimiter is used otherwise, including
            // when adobecm is absent. The metadata !! matches init, which sets service and
            // metadata together.
            val playbackSession =
                configResponse.adobecm?.let { adobecm ->
                    if (adobecm.enabled && primetimeConcurrencyService != null) {
                        SessionStreamLimitingHandler(PrimetimeConcurrencyMonitor(

                            metadata = primetimeConcurrencyMetadata!!,
                            config = configResponse.adobecm,
                            service = primetimeConcurrencyService,
                            moshi = moshi))
                    } else {
                        SessionStreamLimitingHandler(StreamLimiter(application,
                            moshi,
                            streamLimitFetcher,
                            configResponse.adobemaitai))
                    }
                } ?: SessionStreamLimitingHandler(
                    StreamLimiter(application, moshi, streamLimitFetcher, configResponse.adobemaitai))

            // Session params are set on the profile before the session is built. isReplayAiring is
            // true for airings that are not shield-authenticated.
            profile.setSessionParams(buildAnalyticsSessionParams(sessionAnalyticsCallback,
                sessionAffiliateAnalyticsCallback,
                true,
                !soonToBeLiveAiring.isShieldAuth()))

            // connectivityManager!! throws when the platform returned no ConnectivityManager. The
            // progress tracker is built fresh for each session from the stored config.
            return MultipleAuthPlaybackSession(soonToBeLiveAiring,
                multipleAuthPlaybackListener,
                eventOverErrorMessage,
                eventReplayErrorMessage,
                contentFetcher,
                tveAuthCallback,
                shieldAuthCallback,
                sessionAnalyticsCallback,
                sessionAffiliateAnalyticsCallback,
                clientEventTracker,
                sessionFetcher,
                providorFetcher,
                playbackSession,
                videoPlaybackTrackerFactory,
                networkUtils,
                connectivityManager!!,
                allowReplays,
                swidManager,
                anonymousSwidFetcher,
                moshi,
                application,
                advertisingFetcher,
                advertisingData,
                configResponse.shieldMediaAuthCookieName,
                configResponse.shieldMaintainSessionPath,
                configResponse.shieldMaintainSessionLengthMinutes,
                buildProgressTracker(soonToBeLiveAiring, progressCallback),
                profile,
                callerId,
                appAuthorId)
        }

        fun newStandardPlaybackSession(swid: String,
                                       airingId: String,
                                       advertisingData: AdvertisingData?,
                                       token: String?,
                                       analyticsUsesComscore: Boolean,
                                       useVanillaComscore: Boolean,
                                       standardPlaybackListener: StandardSessionCallback,
                                       sessionAnalyticsCallback: SessionAnalyticsCallback,
                                       sessionAffiliateAnalyticsCallback: SessionAffiliateAnalyticsCallback,
                                       videoSession: VodVideoSession,
                                       callerId: String,
                                       appAuthorId: String,
                                       vodUtils: VODUtils): StandardPlaybackSession {
            // VOD sessions pass false for both live and replay, which selects
            // StandardComScoreTracker in legacy mode.
            videoSession.setSessionParams(buildAnalyticsSessionParams(sessionAnalyticsCallback, sessionAffiliateAnalyticsCallback, false, false))
            return StandardPlaybackSession(
                swid,
                standardPlaybackListener,
                sessionAnalyticsCallback,
                sessionAffiliateAnalyticsCallback,
                eventOverErrorMessage,
                eventReplayErrorMessage,
                contentFetcher,
                advertisingFetcher,
                sessionFetcher,
                videoPlaybackTrackerFactory,
                networkUtils,
                connectivityManager!!,
                swidManager,
                advertisingUtils,
                anonymousSwidFetcher,
                airingId,
                token,
                analyticsUsesComscore,
                useVanillaComscore,
                advertisingData,
                videoSession,
                callerId,
                appAuthorId,
                vodUtils)
        }

        /**
         * Passes the Nielsen opt-out URL on to the [VideoPlaybackTrackerFactory].
         * @param assetName
         */
        fun nielsenUserOptOut(assetName: String) {
            // The parameter holds the opt-out URL despite its name. Only the main tracker factory
            // receives it.
            LogUtils.LOGD(TAG, "Nielsen Opt Out [url=$assetName]")
            videoPlaybackTrackerFactory.nielsenOptOut(assetName)
        }

        fun setLocation(latitude: String,
                        longitude: String) {
            // Both coordinates are stored as strings under separate keys. clearLocation empties
            // the same keys.
            configurationUtils.apply {
                updatePreference("location_latitude", latitude)
                updatePreference("location_longitude", longitude)
            }
        }

        fun setShieldIpAddress(ipAddress: String?) =
            configurationUtils.updatePreference("ip_address", ipAddress)

        fun setUserDataCollectionConsent(consent: Boolean) {
            LogUtils.LOGD(TAG, "Set User Data Collection Consent: $consent")
            // Stored under data_collection_consent.
            configurationUtils.updatePreference("data_collection_consent", consent)
        }

        /**
         * Tracks that the user started authenticating.
         */
        fun trackAuthenticating() = clientEventTracker.trackAuthenticatingEvent()

        /**
         * Tracks a successful login.
         *
         * @param method
         */
        fun trackLoginSuccess(method: String) = clientEventTracker.trackLoginSuccessEvent(method)

        /**
         * Tracks that the provider list was shown.
         */
        fun trackProviderList() = clientEventTracker.trackProviderListEvent()

        fun updateCookieForProgress(cookie: String) =
            configurationUtils.updatePreference("progress_cookie",
                cookie)

        fun updateEdition(edition: String?) {
            LogUtils.LOGD(TAG, "Update Edition")
            configurationUtils.updatePreference("edition", edition)
        }

        fun updateEditionRegion(region: String?) {
            LogUtils.LOGD(TAG, "Update Edition Region")
            configurationUtils.updatePreference("edition_region", region)
        }

        fun updateNielsenConsent() {
            // Both factories refresh consent. The safe calls skip a factory whose
            // nielsenInstanceManager is null.
            videoPlaybackTrackerFactory.nielsenInstanceManager?.updateNielsenConsent(configure.debug())
            ePlusVideoPlaybackTrackerFactory.nielsenInstanceManager?.updateNielsenConsent(configure.debug())
        }

        /**
         * Sets the app-supplied SWID on the shared SwidManager, which the content, advertising,
         * tracker and client event objects were built with.
         */
        fun updateSwid(swid: String) = swidManager.run {
            LogUtils.LOGD(TAG, "Update SWID")
            setAppSwid(swid)
        }

        fun updateUnid(unid: String) = swidManager.run {
            LogUtils.LOGD(TAG, "Update UNID")
            setAppUnid(unid)
        }

        fun updateUserLanguage(language: String?) {
            LogUtils.LOGD(TAG, "Update Language")
            configurationUtils.updatePreference("user_language", language)
        }

        companion object {
            @JvmStatic
            fun getClientEventTracker(implementor: WatchespnImplementor) = implementor.clientEventTracker

            @JvmStatic
            fun getConfigResponse(implementor: WatchespnImplementor) = implementor.configResponse

            @JvmStatic
            fun getConfigurationUtils(implementor: WatchespnImplementor) = implementor.configurationUtils

            @JvmStatic
            fun getProvidorFetcher(implementor: WatchespnImplementor) = implementor.providorFetcher

            @JvmStatic
            fun getSwidManager(implementor: WatchespnImplementor) = implementor.swidManager

            @JvmStatic
            fun getUserDataFetcher(implementor: WatchespnImplementor) = implementor.userDataFetcher
        }
    }

    // A mutable collector for Watchespn settings, where each setter returns the builder for
    // chaining. build checks the required settings, writes defaults into the builder's own fields
    // and constructs the SDK object.
    class Builder {
        private var application: Application? = null
        private var appVersion: String? = null
        private var configure: Configure? = null
        private var userId: String? = null
        private var edition: String? = null
        private var region: String? = null
        private var swid: String? = null
        private var allowReplays: Boolean = false
        private var userLanguage: String? = null
        private var networkUserAgent: String? = null
        private var locationProvider: LocationProvider? = null
        private var dataPrivacyComplianceProvider: DataPrivacyComplianceProvider? = null
        private var adobeHeartbeatTrackerProvider: AdobeHeartbeatTrackerProvider? = null
        private var deportesContentProvider: DeportesContentProvider? = null
        private var testServiceUrl: String? = null
        private var testKey: String? = null
        private var coroutineScope: CoroutineScope? = null
        private var coroutineDispatcher: CoroutineDispatcher? = null
        private var analyticsTrackerProviders: List<AnalyticsTrackerProvider>? = null
        private var isAnalyticsRefactoringEnabled: Boolean? = null
        private var useAdobePassStagingConfiguration: Boolean? = null
        private var checkIfUnderGDPR: CheckIfUnderGDPR? = null

        /**
         * A missing provider, or any exception it throws, gives null; the exception is only
         * logged. build calls this once, so the country code is fixed for the life of the
         * resulting Watchespn.
         */
        private fun getCountryCode(): String? {
            val locationProvider = this.locationProvider
            if (locationProvider != null) {
                try {
                    return locationProvider.getCountryCode()
                } catch (ex: Exception) {
                    LogUtils.LOGE(TAG, "Error getting country code from LocationProvider")
                }
            }
            return null
        }

        fun adobeHeartbeatTrackerProvider(adobeHeartbeatTrackerProvider: AdobeHeartbeatTrackerProvider?) =
            apply {
                this.adobeHeartbeatTrackerProvider = adobeHeartbeatTrackerProvider
            }

        /**
         * Whether off-air events may be played back as replays.
         */
        fun allowReplays(allowReplays: Boolean) = apply { this.allowReplays = allowReplays }

        fun analyticsCoroutineDispatcher(coroutineDispatcher: CoroutineDispatcher?) =
            apply { this.coroutineDispatcher = coroutineDispatcher }

        fun analyticsCoroutineScope(coroutineScope: CoroutineScope?) = apply { this.coroutineScope = coroutineScope }

        fun analyticsTrackerProviders(analyticsTrackerProviders: List<AnalyticsTrackerProvider>?) =
            apply { this.analyticsTrackerProviders = analyticsTrackerProviders }

        /**
         * The version of the consuming application.
         */
        fun appVersion(appVersion: String?) = apply { this.appVersion = appVersion }

        /**
         * The application that uses this SDK. It's required.
         */
        fun application(application: Application?) = apply { this.application = application }

        fun build(): Watchespn {
            // application and configure are the only required settings. checkNotNull throws
            // IllegalStateException with these messages when either is missing.
            val appCtx = checkNotNull(application) { "Application Required" }
            val config = checkNotNull(configure) { "Configure Required" }

            // Defaults are written back into the builder's fields, so a second build reuses them
            // instead of looking them up again.
            userId = userId ?: Settings.Secure.getString(appCtx.contentResolver,
                Settings.Secure.ANDROID_ID)
            analyticsTrackerProviders = analyticsTrackerProviders ?: emptyList()
            // Language fallback: first the first locale of the system Resources configuration,
            // then Locale.getDefault() if that lookup throws or yields no locale. Example: a
            // device whose first system locale is fr-CA gives fr.
            userLanguage = userLanguage ?: let {
                try {
                    val locale = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]
                    if (locale != null) userLanguage = locale.language
                } catch (e: Exception) {
                    LogUtils.LOGE(TAG, "Error Getting User Language")
                }
                userLanguage ?: Locale.getDefault().language
            }
            val countryCode = getCountryCode()
            return Watchespn(appCtx,
                appVersion,
                config,
                userId,
                edition,
                swid,
                allowReplays,
                userLanguage,
                countryCode,
                networkUserAgent,
                locationProvider,
                dataPrivacyComplianceProvider,
                adobeHeartbeatTrackerProvider,
                deportesContentProvider,
                testServiceUrl,
                testKey,
                coroutineScope,
                coroutineDispatcher,
                analyticsTrackerProviders!!,
                isAnalyticsRefactoringEnabled,
                useAdobePassStagingConfiguration,
                checkIfUnderGDPR)
        }

        /**
         * Passed through to the implementor, which hands it to AdvertisingUtils.
         */
        fun checkIfUnderGDPR(checkIfUnderGDPR: CheckIfUnderGDPR?) =
            apply { this.checkIfUnderGDPR = checkIfUnderGDPR }
        /**
         * Entire [Configure] object. It's required.
         */
        fun configure(configure: Configure?) = apply { this.configure = configure }

        /**
         * Conviva test gateway URL and key; when both are set they are used instead of the configured customer key.
         */
        fun convivaTouchstone(testServiceUrl: String?, testKey: String?) = apply {
            // Stored as given. configureConviva uses them only when both are non-empty, while
            // Modular analytics params receive them unchanged.
            this.testServiceUrl = testServiceUrl
            this.testKey = testKey
        }

        fun dataPrivacyComplianceProvider(dataPrivacyComplianceProvider: DataPrivacyComplianceProvider?) =
            apply {
                this.dataPrivacyComplianceProvider = dataPrivacyComplianceProvider
            }

        fun deportesContentProvider(deportesContentProvider: DeportesContentProvider?) =
            apply { this.deportesContentProvider = deportesContentProvider }

        fun edition(edition: String?) = apply { this.edition = edition }

        /**
         * Flag to check if analytics refactoring is enabled or not.
         */
        fun isAnalyticsRefactoringEnabled(isAnalyticsRefactoringEnabled: Boolean) = apply { this.isAnalyticsRefactoringEnabled = isAnalyticsRefactoringEnabled }

        /**
         * Supplies the country code and is passed on to concurrency monitoring.
         */
        fun locationProvider(locationProvider: LocationProvider?) =
            apply { this.locationProvider = locationProvider }

        /**
         * Sent as the User-Agent header of network requests.
         */
        fun networkUserAgent(networkUserAgent: String?) =
            apply { this.networkUserAgent = networkUserAgent }

        fun region(region: String?) = apply { this.region = region?.lowercase() }

        fun swid(swid: String?) = apply { this.swid = swid }

        fun useAdobePassStagingConfiguration(useAdobePassStagingConfiguration: Boolean) =
            apply { this.useAdobePassStagingConfiguration = useAdobePassStagingConfiguration }

        /**
         * Defaults to the device's Android ID when not set.
         */
        fun userId(userId: String?) = apply { this.userId = userId }

        /**
         * Defaults to the language of the system locale when not set.
         */
        fun userLanguage(language: String?) = apply { this.userLanguage = language?.lowercase() }
    }

    // TAG is shared by the outer object, WatchespnImplementor and Builder for log lines.
    // CACHE_SIZE is the OkHttp disk cache limit in bytes, 10 × 1024 × 1024.
    companion object {
        @JvmField
        internal val TAG: String = LogUtils.makeLogTag(Watchespn::class.java)
        private const val CACHE_SIZE = 10485760L

        private const val USER_AGENT_HEADER = "User-Agent"
    }
}
