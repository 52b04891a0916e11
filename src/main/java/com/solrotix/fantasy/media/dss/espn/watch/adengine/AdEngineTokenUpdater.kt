/*
 * Sends the ad-engine setToken request for a playing item. Construction injects the session and
 * HTTP client, then builds a Retrofit client whose interceptor can overwrite query parameters from
 * a defaults map. setAdEngineToken waits for the advertising ID and the account ID, then fills the
 * request from conviva tracking data, the user, the device and the two maps in adsDataMapList.
 * That list is shared by the interceptor and setAdEngineToken and is read when each runs; index 0
 * holds DTC values and index 1 holds defaults.
 */
package com.solrotix.fantasy.media.dss.espn.watch.adengine

import android.content.Context
import android.os.Build
import com.jalnovo.sdk.Session
import com.jalnovo.sdk.media.MediaAnalyticsKey
import com.jalnovo.sdk.media.MediaItem
import com.solrotix.fantasy.ESPNFantasyApplication
import com.solrotix.fantasy.inapppurchase.ConfigManagerProvider
import com.solrotix.fantasy.inapppurchase.UserManager
import com.solrotix.fantasy.inapppurchase.WatchFlavorUtils
import com.solrotix.fantasy.media.dss.espn.Utils
import com.solrotix.utilities.LogHelper
import com.solrotix.watchespn.sdk.Airing
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class AdEngineTokenUpdater constructor(context: Context) {
    @Inject
    lateinit var bamsdkSession: Session
    @Inject
    lateinit var okHttpClient: OkHttpClient

    private val LOG_TAG: String = this.javaClass.canonicalName
    private val baseUrl: String = "http://aeng.svcs.example/settoken/v1/"
    val URL_KEY = "adEngineBaseHREF"
    private val adEngineService: AdEngineService
    private val advertisingIdManager: AdvertisingIdManager
    val context: Context = context
    /**
     * Entry DTC_MAP_POSITION supplies idtype, url, isAutoplay, isMute and vps, and entry
     * DEFAULT_MAP_POSITION supplies tfcd, msid, an and npa. While DTC SSAI is enabled, the
     * interceptor also merges the defaults entry into the request URL.
     */
    var adsDataMapList : List<HashMap<String, String>>? = null

    init {
        // Injection runs first so bamsdkSession is set, but the injected okHttpClient is then
        // replaced inside provideAdEngineService.
        WatchFlavorUtils.bamComponent.inject(this)
        adEngineService = provideAdEngineService()
        advertisingIdManager = AdvertisingIdManager(this.context)
    }

    private fun provideAdEngineService(): AdEngineService {
        val configManager: ConfigManagerProvider = ConfigManagerProvider.getInstance()
        // The config value is cast to String, and one that does not parse as an HTTP(S) URL falls
        // back to baseUrl.
        var url: String = configManager.paywallManager.setTokenHREF as String

        if(url.toHttpUrlOrNull() == null) {
            LogHelper.e(LOG_TAG, "Invalid setToken url in config. Instead got: $url")
            url = baseUrl
        }
        // Retrofit needs a base URL ending in '/', so ".../v1" becomes ".../v1/".
        val finalUrl = validateBaseUrl(url)
        val okHttpClientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
                .cookieJar(JavaNetCookieJar(WatchFlavorUtils.cookieManager))

        okHttpClientBuilder.addInterceptor{ chain ->
            var request = chain.request()
            // With DTC SSAI disabled, or with no map list set, the request goes out unchanged.
            // Otherwise the defaults map is merged in, so its non-empty values win over the
            // arguments setToken was called with.
            if (ESPNFantasyApplication.IS_GOOGLE_DTC_SSAI_ENABLED != true) {
                chain.proceed(request)
            } else {
                adsDataMapList?.let {
                    val adsDefaultMap = it[DEFAULT_MAP_POSITION]
                    adsDefaultMap?.let {
                        request  = request.newBuilder().url(appendDefaultQueryParams(request.url.newBuilder(), adsDefaultMap).build()).build()
                        return@let chain.proceed(request)
                    }
                } ?: run {
                    return@addInterceptor chain.proceed(request)
                }
            }
        }

        // Overwrites the injected client field with this cookie-aware client, so later reads of
        // okHttpClient see this one.
        okHttpClient = okHttpClientBuilder.build()
        return Retrofit.Builder()
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(finalUrl)
                .build()
                .create(AdEngineService::class.java)
    }

    /**
     * Each non-empty value removes every same-named parameter and then re-adds it at the end. For
     * example, "?tfcd=0&an=x" with {tfcd=1, an=""} becomes "?an=x&tfcd=1", because the empty value
     * is skipped.
     */
    private fun appendDefaultQueryParams(
        urlBuilder: HttpUrl.Builder,
        adsDefaultMap: HashMap<String, String>
    ): HttpUrl.Builder {
        for (queryName in adsDefaultMap.keys) {
            val queryValue = adsDefaultMap.get(queryName)
            queryValue?.let {
                if (!it.isNullOrEmpty()) {
                    // remove existing query param
                    urlBuilder.removeAllQueryParameters(queryName)
                    // add query param with the default value
                    urlBuilder.addQueryParameter(queryName, it)
                }
            }
        }

        return urlBuilder
    }

    private fun validateBaseUrl(url: String): String {
        if (url.last() != '/') { return "$url/" }
        return url
    }

    /**
     * Returns an already-completed Completable only when adEngineEnabled is the string "false";
     * any other value sends the request.
     */
    fun setAdEngineToken(mediaItem: MediaItem, airing: Airing): Completable? {
        val configManager: ConfigManagerProvider = ConfigManagerProvider.getInstance()
        val adEngineEnabled = configManager.paywallManager.adEngineEnabled
        if (adEngineEnabled == "false") {
            return Completable.complete()
        }

        // Both maps are null while adsDataMapList is unset, and the fields then use the literal
        // fallbacks after "?:".
        val adsDataMapDTC = this.adsDataMapList?.get(DTC_MAP_POSITION)
        val adsDefaultMap = this.adsDataMapList?.get(DEFAULT_MAP_POSITION)
        val trackingData = mediaItem.getTrackingData(MediaAnalyticsKey.conviva)

        // zip emits once both sources have emitted. Only the advertising ID (first) is used, and
        // it is sent as devid.
        return Observable.zip(
            advertisingIdManager.getAdvertisingId(),
            getAccountObservable(),
            BiFunction<String, String, Pair<String, String>> { adId, accountId -> Pair(adId, accountId) })
            .flatMapCompletable {
                // Arguments bind by position, so they must stay in setToken's parameter order. The
                // nullIfDtcAdsDisable fields are dropped when SSAI is off, while ssess, devid, cdn
                // and corigin are always sent.
                adEngineService.setToken(
                    getSiteSectionCode(airing),
                    nullIfDtcAdsDisable(if (ESPNFantasyApplication.getSingleton().isLimitedAdTrackingEnabled) ONE else ZERO),
                    nullIfDtcAdsDisable(ESPNFantasyApplication.getSingleton().getGoogleAdvertisingId()),
                    ESPNFantasyApplication.getSingleton().getGoogleAdvertisingId(),
                    nullIfDtcAdsDisable(UserManager.getInstance().espnCredentialSwid),
                    nullIfDtcAdsDisable(adsDataMapDTC?.get("idtype") ?: "adid"),
                    nullIfDtcAdsDisable(adsDataMapDTC?.get("url")),
                    nullIfDtcAdsDisable(adsDefaultMap?.get("tfcd") ?: "0"),
                    nullIfDtcAdsDisable(UserManager.getLocalization().language),
                    nullIfDtcAdsDisable(adsDefaultMap?.get("msid") ?: "com.solrotix.score_center"),
                    nullIfDtcAdsDisable(adsDefaultMap?.get("an")),
                    nullIfDtcAdsDisable(android.os.Build.VERSION.RELEASE),
                    nullIfDtcAdsDisable(Utils.getDeviceType()),
                    "",
                    nullIfDtcAdsDisable(adsDataMapDTC?.get("isAutoplay") ?: "0"),
                    nullIfDtcAdsDisable(adsDataMapDTC?.get("isMute") ?: "0"),
                    nullIfDtcAdsDisable(adsDataMapDTC?.get("vps") ?: Utils.defaultVps),
                    nullIfDtcAdsDisable(""),
                    nullIfDtcAdsDisable("com.google"),
                    nullIfEmpty(UserManager.getInstance().espnCredentialSwid),
                    nullIfEmpty(UserManager.getInstance().espnCredentialSwid),
                    getFguid(trackingData),
                    it.first,
                    getCdnValue(trackingData),
                    getCdnOriginValue(trackingData),
                    nullIfDtcAdsDisable(adsDefaultMap?.get("npa") ?: "0")
                )
            }.observeOn(Schedulers.io())
    }

    /**
     * With SSAI enabled, empty strings also turn into null so Retrofit leaves the parameter out;
     * for example, "" gives null and "0" stays "0".
     */
    private fun nullIfDtcAdsDisable(item : String?) : String? {
        return if (ESPNFantasyApplication.IS_GOOGLE_DTC_SSAI_ENABLED) {
            nullIfEmpty(item)
        } else {
            return null
        }
    }

    private fun nullIfEmpty(item : String?) : String? {
        return if (item == null || item.isEmpty()) {
            null
        } else {
            item
        }
    }

    /**
     * Errors from the session also resume with "", so this source never makes the zip in
     * setAdEngineToken fail.
     */
    private fun getAccountObservable(): Observable<String> {
        // The session's account names the account; a session without one fails over to "".
        return bamsdkSession.session
            .map { it.account!!.id }
            .toObservable()
            .onErrorResumeNext(Function<Throwable, Observable<String>> { Observable.just("") })
    }

    /**
     * The fguid entry of the conviva tracking map must be a String, since it is cast directly.
     */
    private fun getFguid(trackingData: Map<String, Any?>): String {
        return trackingData["fguid"] as String
    }

    private fun getCdnValue(trackingData: Map<String, Any?>): String {
        return trackingData["cdnName"] as String
    }

    private fun getCdnOriginValue(trackingData: Map<String, Any?>): String {
        // Keeps the text before the first underscore, so "east_1" gives "east"; a name without '_'
        // is kept whole.
        return (trackingData["locationName"] as String).split("_").first()
    }

    private fun getSiteSectionCode(airing: Airing): String {
        return ""
    }
}

/**
 * Indices into adsDataMapList, used by both the interceptor and setAdEngineToken.
 */
const val DTC_MAP_POSITION: Int = 0
const val DEFAULT_MAP_POSITION: Int = 1
