/*
 * Builds and sends the requests that start a playback session, keep it alive, and fetch a shield
 * response for an airing or a VOD. Each public entry point parses a source URL and fails its
 * callback at once if that fails. Otherwise it resolves an advertising id and PAL nonce pair
 * asynchronously, then a private overload builds the form body from fixed fields, location, the
 * URL's own query parameters and advertising fields. Replies go through ResponseFetcherCallback,
 * which rewrites Set-Cookie attribute names and decodes the JSON body with Moshi. One NonceLoader
 * is shared by all requests of an instance.
 */
package com.solrotix.watchespn.sdk

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import android.util.Pair

import com.solrotix.watchespn.sdk.LogUtils.LOGD
import com.solrotix.watchespn.sdk.LogUtils.LOGE
import com.solrotix.watchespn.sdk.LogUtils.makeLogTag
import com.google.ads.interactivemedia.pal.ConsentSettings
import com.google.ads.interactivemedia.pal.NonceLoader
import com.squareup.moshi.Moshi

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import okhttp3.Call
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Response

/**
 * The DRM config, the shield API key, its per-model overrides and the extra shield params all come
 * from the constructor; any of them marked nullable may be absent.
 */
class SessionFetcher(
    private val application: Application,
    client: OkHttpClient,
    moshi: Moshi,
    private val partner: String,
    private val platform: String,
    private val configurationUtils: ConfigurationUtils,
    private val configDrm: ConfigResponse.ConfigDrm?,
    private val advertisingUtils: AdvertisingUtils,
    private val advertisingFetcher: AdvertisingFetcher,
    private val shieldApiKey: String,
    private val shieldApiKeyModelOverrides: Map<String, List<String>>?,
    private val shieldParamsOverrides: Map<String, String>?
) : BaseFetcher(client, moshi) {

    /**
     * Deferred so the NonceLoader is built on first subscription rather than at construction;
     * cacheWithInitialCapacity replays that single instance to every later subscriber, and
     * firstOrError turns it back into a Single delivered on the main thread.
     */
    private val nonceLoaderSingle: Single<NonceLoader> = Single.defer {
        // Storage is disallowed through the consent settings passed to the loader.
        val nonceLoader = NonceLoader(
            application,
            ConsentSettings.builder().allowStorage(false).build()
        )
        Single.just(nonceLoader)
    }.toObservable().cacheWithInitialCapacity(1).firstOrError().observeOn(AndroidSchedulers.mainThread())

    /**
     * Same flow as requestStartSession, except that the tokenType form field carries
     * TokenType.DEVICE.value instead of TokenType.ADOBEPASS.value.
     */
    fun requestStartIpAuthSession(airing: Airing, token: String, resource: String, advertisingData: AdvertisingData?,
                                  sessionAffiliateAnalyticsCallback: SessionAffiliateAnalyticsCallback?,
                                  completionFetcherCallback: CookieFetcherCallback<StartSessionResponse>) {
        LOGD(TAG, "Request Start IP Auth Session")
        requestStartSession(
            airing,
            token,
            TokenType.DEVICE.value,
            resource,
            advertisingData,
            sessionAffiliateAnalyticsCallback,
            completionFetcherCallback
        )
    }

    fun requestStartSession(
        airing: Airing,
        token: String,
        resource: String,
        advertisingData: AdvertisingData?,
        sessionAffiliateAnalyticsCallback: SessionAffiliateAnalyticsCallback?,
        completionFetcherCallback: CookieFetcherCallback<StartSessionResponse>
    ) {
        LOGD(TAG, "Request Start Session")
        requestStartSession(
            airing,
            token,
            TokenType.ADOBEPASS.value,
            resource,
            advertisingData,
            sessionAffiliateAnalyticsCallback,
            completionFetcherCallback
        )
    }

    /**
     * Parses the airing URL, then waits for the advertising id and nonce before building the body.
     * The Disposable that subscribe returns is not kept, so the request cannot be cancelled from
     * here.
     */
    @SuppressLint("CheckResult")
    private fun requestStartSession(
        airing: Airing, token: String, tokenType: String, resource: String,
        advertisingData: AdvertisingData?,
        sessionAffiliateAnalyticsCallback: SessionAffiliateAnalyticsCallback?,
        completionFetcherCallback: CookieFetcherCallback<StartSessionResponse>
    ) {
        LOGD(TAG, "Request Start Session: Token Type: $tokenType")
        val sourceUrl = airing.sourceUrl()
        var httpUrl: HttpUrl? = null

        // toHttpUrlOrNull gives null for a URL it cannot parse; the catch covers an
        // IllegalArgumentException as well, so both cases end in the null check below.
        try {
            httpUrl = sourceUrl.toHttpUrlOrNull()
        } catch (ignore: IllegalArgumentException) {
        }

        if (httpUrl == null) {
            LOGE(TAG, "Request Start Session: Source url null or mal-formed")
            completionFetcherCallback.onFailure()
            return
        }

        // The builder starts as a copy of the parsed URL; finalizeFormFields later removes the
        // query parameters from it.
        val urlBuilder = httpUrl.newBuilder()

        // Success passes the fetched pair on; error still sends the request, using the fixed
        // values in the second lambda instead of failing the callback.
        val advertisingIdAndPalNonceData = buildAdvertisingIdAndPalNonceData(advertisingData)
        advertisingIdAndPalNonceData.subscribe({ adIdAndPalNonceDataPair ->
            val advertisingId = adIdAndPalNonceDataPair.first
            val palNonce = adIdAndPalNonceDataPair.second
            requestStartSession(
                httpUrl,
                urlBuilder,
                token,
                tokenType,
                resource,
                advertisingId,
                palNonce,
                advertisingData,
                sessionAffiliateAnalyticsCallback,
                completionFetcherCallback
            )
        }, {
            // Used only when the advertising id or nonce lookup emits an error.
            val advertisingId = "00000000-0000-0000-0000-000000000000"
            val palNonce = ""
            requestStartSession(
                httpUrl,
                urlBuilder,
                token,
                tokenType,
                resource,
                advertisingId,
                palNonce,
                advertisingData,
                sessionAffiliateAnalyticsCallback,
                completionFetcherCallback
            )
        })
    }

    /**
     * A malformed sourceUrl leaves httpUrl null; the callback is then told of the failure once,
     * and no request is sent.
     */
    @SuppressLint("CheckResult")
    fun requestMaintainSession(
        sourceUrl: String, token: String, isMp4: Boolean,
        completionFetcherCallback: CookieFetcherCallback<MaintainSessionResponse>
    ) {
        LOGD(TAG, "Request Maintain Session")
        var httpUrl: HttpUrl? = null
        try {
            httpUrl = sourceUrl.toHttpUrlOrNull()
        } catch (ignored: IllegalArgumentException) {
        }

        if (httpUrl == null) {
            LOGE(TAG, "Request Maintain Session: Source url null or mal-formed")
            completionFetcherCallback.onFailure()
            return
        }

        requestMaintainSession(
            httpUrl,
            httpUrl.newBuilder(),
            token,
            isMp4,
            completionFetcherCallback
        )
    }

    /**
     * A null tokenType takes the same branch as every type other than DSS and JWT when the token
     * fields are added.
     */
    @SuppressLint("CheckResult")
    fun requestShield(
        airing: Airing,
        token: String,
        tokenType: TokenType?,
        resource: String,
        advertisingData: AdvertisingData?,
        sessionAffiliateAnalyticsCallback: SessionAffiliateAnalyticsCallback?,
        completionFetcherCallback: CookieFetcherCallback<ShieldResponse>,
        entitlementsForAds: String
    ) {
        LOGD(TAG, "Request Shield")
        val sourceUrl = airing.sourceUrl()
        var httpUrl: HttpUrl? = null
        try {
            httpUrl = sourceUrl.toHttpUrlOrNull()
        } catch (ignored: IllegalArgumentException) {
        }

        if (httpUrl == null) {
            LOGE(TAG, "Request Shield: Source url null or mal-formed")
            completionFetcherCallback.onFailure()
            return
        }

        val urlBuilder = httpUrl.newBuilder()

        // Same asynchronous lookup as in requestStartSession; an error also falls back to the
        // fixed values below rather than failing.
        val advertisingIdAndPalNonceData = buildAdvertisingIdAndPalNonceData(advertisingData)
        advertisingIdAndPalNonceData.subscribe({ adIdAndPalNonceDataPair ->
            val advertisingId = adIdAndPalNonceDataPair.first
            val palNonce = adIdAndPalNonceDataPair.second
            requestShield(
                httpUrl,
                urlBuilder,
                token,
                tokenType,
                resource,
                advertisingId,
                palNonce,
                advertisingData,
                sessionAffiliateAnalyticsCallback,
                completionFetcherCallback,
                entitlementsForAds
            )
        }, {
            val advertisingId = "00000000-0000-0000-0000-000000000000"
            val palNonce = ""
            requestShield(
                httpUrl,
                urlBuilder,
                token,
                tokenType,
                resource,
                advertisingId,
                palNonce,
                advertisingData,
                sessionAffiliateAnalyticsCallback,
                completionFetcherCallback,
                entitlementsForAds
            )
        })
    }

    /**
     * Unlike requestShield, the query parameters stay on the URL, because finalizeFormFields is
     * not called. The POST body is empty and no bearer token is sent; only the API key and the
     * stored IP address preference are added.
     */
    fun requestShieldForVod(
        vod: VOD,
        completionFetcherCallback: CookieFetcherCallback<ShieldResponse>
    ) {
        LOGD(TAG, "Request Shield for VOD")
        val sourceUrl = vod.normalSource.authorizationUrl
        var httpUrl: HttpUrl? = null
        try {
            httpUrl = sourceUrl.toHttpUrlOrNull()
        } catch (ignored: IllegalArgumentException) {
        }

        if (httpUrl == null) {
            LOGE(TAG, "Request Shield: Source url null or mal-formed")
            completionFetcherCallback.onFailure()
            return
        }

        val urlBuilder = httpUrl.newBuilder()

        populateShieldApiKey(urlBuilder)

        // Null when no IP address preference is stored; it is passed as given.
        val ipAddress = configurationUtils.retrievePreference("ip_address")
        requestRawPostResponse(
            urlBuilder.toString(),
            FormBody.Builder().build(),
            true,
            ResponseFetcherCallback<ShieldResponse>(
                ShieldResponse::class.java,
                completionFetcherCallback
            ),
            null,
            ipAddress
        )
    }

    /**
     * Without advertising data, or without GDPR consent under the "pal" key, an empty pair is
     * returned at once and nothing is fetched. Otherwise zip waits for both sources. The
     * advertising id is fetched on the io scheduler and becomes an empty string on error. The
     * nonce comes from the shared NonceLoader on the computation scheduler, and an error there
     * reaches the caller's error branch.
     */
    private fun buildAdvertisingIdAndPalNonceData(advertisingData: AdvertisingData?): Single<Pair<String, String>> {
        if (advertisingData == null || !AdvertisingUtils.gdprConsentGiven(advertisingData, PARAM_CUSTOM_KEY_GDPR_PAL)) {
            // early return if Pal is not allowed
            return Single.just(Pair("", ""))
        }
        return Single.zip(
            advertisingFetcher.fetchAdvertisingId().onErrorReturnItem("")
                .subscribeOn(Schedulers.io()), nonceLoaderSingle.flatMap { nonceLoader ->
                advertisingUtils.generatePalNonce(nonceLoader, advertisingData)
                    .subscribeOn(Schedulers.computation())
            }) { advertisingId, palNonce -> Pair.create(advertisingId, palNonce) }
    }

    /**
     * Field order: advertising id, token fields, DRM field, location, parameter overrides, then
     * the source URL's query parameters, then advertising fields. FormBody.Builder.add appends, so
     * a key written twice is sent twice rather than replaced.
     */
    private fun requestShield(
        httpUrl: HttpUrl?, urlBuilder: HttpUrl.Builder, token: String, tokenType: TokenType?,
        resource: String, advertisingId: String, palNonce: String,
        advertisingData: AdvertisingData?,
        sessionAffiliateAnalyticsCallback: SessionAffiliateAnalyticsCallback?,
        completionFetcherCallback: CookieFetcherCallback<ShieldResponse>,
        entitlementsForAds: String
    ) {
        LOGD(TAG, "Request Shield")
        val formBodyBuilder = FormBody.Builder()
        formBodyBuilder.add(FORM_PARAM_AD_ID, advertisingId)

        // DSS sends the token raw as sessionToken. JWT puts nothing in the body and sends the
        // token as a bearer header below. Any other type, or null, sends the token and resource
        // Base64-encoded, for example "abc" becomes "YWJj"; NO_WRAP keeps the value on one line.
        if (tokenType == TokenType.DSS) {
            formBodyBuilder.add(FORM_PARAM_SESSION_TOKEN, token)
        } else if (tokenType != TokenType.JWT) {
            formBodyBuilder.add(
                FORM_PARAM_ADOBE_TOKEN,
                Base64.encodeToString(token.toByteArray(), Base64.NO_WRAP)
            )
            formBodyBuilder.add(
                FORM_PARAM_ADOBE_RESOURCE,
                Base64.encodeToString(resource.toByteArray(), Base64.NO_WRAP)
            )
        }

        // Adds at most one DRM field; see populateShieldDrmField.
        populateShieldDrmField(formBodyBuilder)

        // Stored latitude and longitude are used only when both are non-empty. Otherwise the last
        // known network-provider location is read, and nothing is added when it is null or
        // location permission is denied.
        val latitude = configurationUtils.retrievePreference("location_latitude")
        val longitude = configurationUtils.retrievePreference("location_longitude")

        if (!latitude.isNullOrEmpty() && !longitude.isNullOrEmpty()) {
            LOGD(TAG, "Found Forced Location [latitude=$latitude, longitude=$longitude]")
            formBodyBuilder.add(FORM_PARAM_LATITUDE, latitude)
            formBodyBuilder.add(FORM_PARAM_LONGITUDE, longitude)
        } else {
            LOGD(TAG, "Did Not Find Forced Location")
            try {
                val locationManager = application.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
                if (locationManager != null) {
                    @SuppressLint("MissingPermission") val location: Location? =
                        locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                    if (location != null) {
                        formBodyBuilder.add(FORM_PARAM_LONGITUDE, location.longitude.toString())
                        formBodyBuilder.add(FORM_PARAM_LATITUDE, location.latitude.toString())
                    }
                }
            } catch (exception: SecurityException) {
                LOGD(TAG, "Unable to access latitude and longitude: User denied permission")
            }
        }
        // @formatter:off
        if (shieldParamsOverrides != null) {
            // Each override is added only when both key and value are non-empty. Because these
            // come before the URL's query parameters and the advertising fields, a matching key
            // later on is appended as a second entry.
            shieldParamsOverrides.forEach { (paramKey, paramVal) ->
                addNonEmptyFormField(
                    formBodyBuilder, paramKey,
                    paramVal
                )
            }
        }
        // @formatter:on


        finalizeFormFields(httpUrl, formBodyBuilder, urlBuilder)

        // Runs after finalizeFormFields, so advertising fields follow the URL's parameters in the
        // body.
        if (advertisingData != null) {
            advertisingUtils.populateFormFields(
                formBodyBuilder,
                advertisingData,
                advertisingId,
                sessionAffiliateAnalyticsCallback,
                palNonce
            )
        }

        // Added after finalizeFormFields on purpose: if the source URL already carried an apikey
        // parameter, adding the key first would let finalizeFormFields strip it from the URL
        // again.
        populateShieldApiKey(urlBuilder)
        val ipAddress = configurationUtils.retrievePreference("ip_address")
        // Only JWT produces a header value, formatted as "Bearer <token>"; every other type sends
        // none.
        val bearerToken: String?
        if (tokenType === TokenType.JWT) {
            bearerToken = java.lang.String.format(BEARER_HEADER, token)
            LOGD(TAG, "Token type = JWT and clientIpAddress = $ipAddress")
        } else {
            bearerToken = null
        }

        // @formatter:off
        requestRawPostResponse(urlBuilder.toString(), formBodyBuilder.build(), true, ResponseFetcherCallback<
            ShieldResponse>(ShieldResponse::class.java, completionFetcherCallback
        ), bearerToken, ipAddress)
        // @formatter:on
    }

    /**
     * The model override map is searched in its iteration order. The first entry whose model list
     * contains Build.MODEL and whose key is non-empty supplies the apikey query parameter, for
     * example {"k1": ["Pixel 7"]} on a Pixel 7 gives apikey=k1. If no entry matches, shieldApiKey
     * is used.
     */
    private fun populateShieldApiKey(urlBuilder: HttpUrl.Builder) {
        if (shieldApiKeyModelOverrides != null) {
            for ((key, value) in shieldApiKeyModelOverrides!!) {
                if (value != null && value.contains(Build.MODEL)) {
                    if (!TextUtils.isEmpty(key)) {
                        urlBuilder.addQueryParameter(FORM_PARAM_API_KEY, key)
                        return
                    }
                }
            }
        }
        // fallback to default
        urlBuilder.addQueryParameter(FORM_PARAM_API_KEY, shieldApiKey)
    }

    /**
     * With no configDrm nothing is added. The first override whose models contain Build.MODEL
     * decides alone; an override that is disabled or has empty fields adds nothing and still stops
     * the defaults from being used. With no match, the configDrm defaults go through the same
     * setFormField checks.
     */
    private fun populateShieldDrmField(formBodyBuilder: FormBody.Builder) {
        if (configDrm != null) {
            if (configDrm.overrides != null) {
                for (drmOverride in configDrm.overrides!!) {
                    if (drmOverride != null && drmOverride!!.models != null &&
                        drmOverride!!.models!!.contains(Build.MODEL)) {
                        setFormField(
                            formBodyBuilder, drmOverride!!.enabled, drmOverride!!.paramKey, drmOverride!!.paramValue
                        )
                        return
                    }
                }
            }
            // fallback to default
            setFormField(
                formBodyBuilder,
                configDrm.enabled,
                configDrm.paramKey,
                configDrm.paramValue
            )
        }
    }

    /**
     * Sends partner, platform, advertising id, version, the Base64 token, the token type and the
     * Base64 resource, then location, the URL's query parameters and advertising fields. The POST
     * carries no bearer token and no IP address.
     */
    private fun requestStartSession(
        httpUrl: HttpUrl?, urlBuilder: HttpUrl.Builder?,
        token: String, tokenType: String, resource: String, advertisingId: String,
        palNonce: String, advertisingData: AdvertisingData?,
        sessionAffiliateAnalyticsCallback: SessionAffiliateAnalyticsCallback?,
        completionFetcherCallback: CookieFetcherCallback<StartSessionResponse>
    ) {
        val formBodyBuilder = FormBody.Builder()
        formBodyBuilder.add(FORM_PARAM_PARTNER, partner)
        formBodyBuilder.add(FORM_PARAM_PLATFORM, platform)
        formBodyBuilder.add(FORM_PARAM_AD_ID, advertisingId)
        formBodyBuilder.add(FORM_PARAM_VERSION, FORM_PARAM_VALUE_VERSION)
        formBodyBuilder.add(
            FORM_PARAM_TOKEN,
            Base64.encodeToString(token.toByteArray(), Base64.NO_WRAP)
        )
        formBodyBuilder.add(FORM_PARAM_TOKEN_TYPE, tokenType)
        formBodyBuilder.add(
            FORM_PARAM_RESOURCE,
            Base64.encodeToString(resource.toByteArray(), Base64.NO_WRAP)
        )

        val latitude = configurationUtils.retrievePreference("location_latitude")
        val longitude = configurationUtils.retrievePreference("location_longitude")

        if (!latitude.isNullOrEmpty() && !longitude.isNullOrEmpty()) {
            LOGD(TAG, "Found Forced Location [latitude=$latitude, longitude=$longitude]")
            formBodyBuilder.add(FORM_PARAM_LATITUDE, latitude)
            formBodyBuilder.add(FORM_PARAM_LONGITUDE, longitude)
        } else {
            LOGD(TAG, "Did Not Find Forced Location")
            try {
                val locationManager = application.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
                if (locationManager != null) {
                    @SuppressLint("MissingPermission") val location = locationManager.getLastKnownLocation(
                        LocationManager.NETWORK_PROVIDER
                    )
                    if (location != null) {
                        formBodyBuilder.add(FORM_PARAM_LONGITUDE, location.longitude.toString())
                        formBodyBuilder.add(FORM_PARAM_LATITUDE, location.latitude.toString())
                    }
                }
            } catch (exception: SecurityException) {
                LOGD(TAG, "Unable to access latitude and longitude: User denied permission")
            }
        }

        // The public path always passes a non-null builder, so the !! assertion holds there.
        finalizeFormFields(httpUrl, formBodyBuilder, urlBuilder!!)

        if (advertisingData != null) {
            advertisingUtils.populateFormFields(
                formBodyBuilder,
                advertisingData,
                advertisingId,
                sessionAffiliateAnalyticsCallback,
                palNonce
            )
        }

        // @formatter:off
        requestRawPostResponse(urlBuilder.toString(), formBodyBuilder.build(), true, ResponseFetcherCallback<StartSessionResponse>(
            StartSessionResponse::class.java, completionFetcherCallback
        ), null, null)
        // @formatter:on
    }

    /**
     * The token is sent as-is here, not Base64-encoded as in the start session request.
     */
    private fun requestMaintainSession(
        httpUrl: HttpUrl, urlBuilder: HttpUrl.Builder,
        token: String, isMp4: Boolean,
        completionFetcherCallback: CookieFetcherCallback<MaintainSessionResponse>
    ) {
        // For MP4 the fields are appended to the URL as query parameters and sent with
        // requestRawResponse, and the source URL's own parameters stay on it. Otherwise they go in
        // a POST body, and finalizeFormFields moves the URL's parameters into that body as well.
        if (isMp4) {
            urlBuilder.addQueryParameter(FORM_PARAM_PARTNER, partner)
            urlBuilder.addQueryParameter(FORM_PARAM_PLATFORM, platform)
            urlBuilder.addQueryParameter(FORM_PARAM_VERSION, FORM_PARAM_VALUE_VERSION)
            urlBuilder.addQueryParameter(FORM_PARAM_TOKEN, token)
            requestRawResponse(
                urlBuilder.toString(),
                true,
                ResponseFetcherCallback<MaintainSessionResponse>(
                    MaintainSessionResponse::class.java,
                    completionFetcherCallback
                )
            )
        } else {
            val formBodyBuilder = FormBody.Builder()
            formBodyBuilder.add(FORM_PARAM_PARTNER, partner)
            formBodyBuilder.add(FORM_PARAM_PLATFORM, platform)
            formBodyBuilder.add(FORM_PARAM_VERSION, FORM_PARAM_VALUE_VERSION)
            formBodyBuilder.add(FORM_PARAM_TOKEN, token)

            finalizeFormFields(httpUrl, formBodyBuilder, urlBuilder)
            // @formatter:off
            requestRawPostResponse(urlBuilder.toString(), formBodyBuilder.build(), true, ResponseFetcherCallback<
                MaintainSessionResponse>(
                MaintainSessionResponse::class.java, completionFetcherCallback
            ), null, null)
            // @formatter:on
        }
    }

    /**
     * Adapts a raw OkHttp response to a CookieFetcherCallback of the decoded type T. It is shared
     * by the start, maintain and shield requests, so its log text names start session for all of
     * them.
     */
    inner class ResponseFetcherCallback<T>(
        private val clazz: Class<T>,
        private val cookieFetcherCallback: CookieFetcherCallback<T>
    ) : FetcherCallback<Response> {
        override fun onFailure() {
            LOGE(TAG, "Request Start Session: Raw Response Failure")
            cookieFetcherCallback.onFailure()
        }

        @Throws(IOException::class)
        override fun onSuccess(call: Call, response: Response) {
            LOGD(TAG, "Request Start Session: Raw Response Received")
            val setCookieHeaderValueList: MutableList<String?> = ArrayList<String?>()
            // Each Set-Cookie value has only its first lowercase "domain", "path" and "expires"
            // capitalised, for example "a=b; domain=.x.com; path=/" becomes "a=b; Domain=.x.com;
            // Path=/". Every other character is kept.
            for (tmpCookieHeader in response.headers.values(SET_COOKIE_HEADER)) {
                setCookieHeaderValueList.add(
                    tmpCookieHeader.replaceFirst("domain".toRegex(), "Domain")
                        .replaceFirst("path".toRegex(), "Path")
                        .replaceFirst("expires".toRegex(), "Expires")
                )
            }
            val responseBody = response.body
            if (responseBody != null) {
                // fromJson may yield null, and that null goes to onSuccess as it is. The URL
                // passed along is the one actually requested, after query parameters were moved.
                val adapter = mMoshi.adapter(clazz)
                cookieFetcherCallback.onSuccess(
                    adapter.fromJson(responseBody.source()),
                    call.request().url.toString(),
                    setCookieHeaderValueList
                )
            } else {
                // A missing body counts as failure even though the HTTP call completed.
                cookieFetcherCallback.onFailure()
            }
        }
    }

    companion object {
        private val TAG: String = makeLogTag(SessionFetcher::class.java)

        private const val FORM_PARAM_PARTNER = "partner"
        private const val FORM_PARAM_PLATFORM = "platform"
        private const val FORM_PARAM_AD_ID = "advertisingId"
        private const val FORM_PARAM_VERSION = "v"
        /**
         * Sent as the v field in start and maintain session requests.
         */
        private const val FORM_PARAM_VALUE_VERSION = "2.0.0"
        private const val FORM_PARAM_TOKEN = "token"
        private const val FORM_PARAM_TOKEN_TYPE = "tokenType"
        private const val FORM_PARAM_RESOURCE = "resource"
        private const val FORM_PARAM_ADOBE_TOKEN = "adobeToken"
        private const val FORM_PARAM_ADOBE_RESOURCE = "adobeResource"
        private const val FORM_PARAM_SESSION_TOKEN = "sessionToken"
        private const val FORM_PARAM_LATITUDE = "latitude"
        private const val FORM_PARAM_LONGITUDE = "longitude"
        private const val FORM_PARAM_API_KEY = "apikey"

        // authorization header
        private const val BEARER_HEADER = "Bearer %s"
        /**
         * Header name read from each response before the body is decoded.
         */
        private const val SET_COOKIE_HEADER = "Set-Cookie"

        // gdpr
        private const val PARAM_CUSTOM_KEY_GDPR_PAL = "pal"

        private fun finalizeFormFields(
            httpUrl: HttpUrl?,
            formBodyBuilder: FormBody.Builder,
            urlBuilder: HttpUrl.Builder
        ) {
            // remove the query parameters from the url and place them in the post's form body data
            for (currKey in httpUrl!!.queryParameterNames) {
                val tmpValue: String? = httpUrl.queryParameter(currKey)
                if (!TextUtils.isEmpty(tmpValue)) {
                    formBodyBuilder.add(currKey, tmpValue!!)
                }
                urlBuilder.removeAllQueryParameters(currKey)
            }
        }

        /**
         * Adds the pair only when enabled is true and both key and value are non-empty; otherwise
         * the form is left unchanged.
         */
        private fun setFormField(
            formBodyBuilder: FormBody.Builder,
            enabled: Boolean,
            paramKey: String,
            paramValue: String
        ) {
            // ensure that key is included, enabled, and both fields are not empty
            if (enabled && !TextUtils.isEmpty(paramKey)) {
                if (!TextUtils.isEmpty(paramValue)) {
                    formBodyBuilder.add(paramKey, paramValue)
                }
            }
        }

        /**
         * Like setFormField but with no enabled flag; an empty key or value is skipped.
         */
        private fun addNonEmptyFormField(
            formBodyBuilder: FormBody.Builder,
            paramKey: String,
            paramValue: String
        ) {
            if (!TextUtils.isEmpty(paramKey) && !TextUtils.isEmpty(paramValue)) {
                formBodyBuilder.add(paramKey, paramValue)
            }
        }
    }
}
