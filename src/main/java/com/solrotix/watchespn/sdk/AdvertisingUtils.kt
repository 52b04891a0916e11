/*
 * Builds the advertising parameters sent with ad and video requests, and writes them into OkHttp
 * form bodies, URL query strings or a JSON object for cast sessions. Each public builder reads the
 * caller's AdvertisingData, the injected identity and platform values and, for the ad map, a
 * stored ConfigResponse, and skips any value that is null or empty. The private helpers in the
 * companion object wrap every single write in its own try/catch, so one bad value is logged and
 * dropped while the rest still get through. The builders do not throw: on failure they return
 * whatever was built so far, an empty nonce, or null. generatePalNonce is separate and returns a
 * Single; the nonce it emits is later passed as the nonce argument of the map builders.
 */
package com.solrotix.watchespn.sdk

import android.os.Build
import android.text.TextUtils
import androidx.collection.ArraySet
import com.solrotix.watchespn.sdk.LogUtils.LOGD
import com.solrotix.watchespn.sdk.LogUtils.LOGE
import com.solrotix.watchespn.sdk.LogUtils.LOGW
import com.google.ads.interactivemedia.pal.NonceLoader
import com.google.ads.interactivemedia.pal.NonceRequest
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.json.JSONObject
import java.util.HashMap

/**
 * Holds only injected, read-only values, so an instance keeps no state between calls. msid is
 * written under several keys in each builder, clipsIuDev and clipsIuProd are picked per VOD
 * request by devEnvironment, and a null checkIfUnderGDPR changes how the
 * restricted-data-processing value is handled.
 */
class AdvertisingUtils @Inject constructor(
    private val configurationUtils: ConfigurationUtils,
    private val platformType: PlatformType,
    private val swidManager: SwidManager,
    private val msid: String,
    private val clipsIuDev: String,
    private val clipsIuProd: String,
    private val platform: String,
    private val nielsenDeviceGroup: String,
    private val checkIfUnderGDPR: CheckIfUnderGDPR?
) {
    /**
     * Fills a form body from the shared ad map. The callback may be null here, and then no
     * authentication-partner field is added. Errors are logged and not thrown, so the builder may
     * end up with only some of the fields or none of them.
     */
    fun populateFormFields(
        formBuilder: FormBody.Builder,
        advertisingData: AdvertisingData,
        adId: String,
        sessionAffiliateAnalyticsCallback: SessionAffiliateAnalyticsCallback?,
        nonce: String
    ) {
        // buildAdDataMap catches its own errors and returns a partial map, so this catch is mostly
        // reached when the form builder itself fails outside the per-entry guards.
        try {
            val adDataMap = buildAdDataMap(advertisingData, adId, sessionAffiliateAnalyticsCallback, nonce)
            safeUpdateFormFields(formBuilder, adDataMap)
        } catch (e: Exception) {
            LOGE(TAG, "Error Populating Form Fields", e)
        }
    }

    /**
     * Writes the same map that populateFormFields uses as query parameters. The callback is
     * non-null here, but buildAdDataMap still accepts null.
     */
    fun populateQueryParams(
        urlBuilder: HttpUrl.Builder,
        advertisingData: AdvertisingData,
        adId: String,
        sessionAffiliateAnalyticsCallback: SessionAffiliateAnalyticsCallback,
        nonce: String
    ) {
        try {
            val adDataMap = buildAdDataMap(advertisingData, adId, sessionAffiliateAnalyticsCallback, nonce)
            safeUpdateHttpUrl(urlBuilder, adDataMap)
        } catch (e: Exception) {
            LOGE(TAG, "Error Populating Query Params", e)
        }
    }

    /**
     * Fills a HashMap of "ad." keys and custom keys in a fixed order. Later writes to the same key
     * replace earlier ones, which gives additionalValues the final say. If an exception occurs,
     * the map filled up to that point is returned.
     */
    private fun buildAdDataMap(
        advertisingData: AdvertisingData,
        adId: String,
        sessionAffiliateAnalyticsCallback: SessionAffiliateAnalyticsCallback?,
        nonce: String
    ) : Map<String, String> {
        val adDataMap =  HashMap<String, String>(27)

        try {
            safeUpdateMap(adDataMap, PARAM_CUSTOM_KEY_PLATFORM, platform)
            safeUpdateMap(adDataMap, PARAM_CUSTOM_KEY_DEVICE_OS, Build.VERSION.RELEASE)
            safeUpdateMap(adDataMap, PARAM_CUSTOM_KEY_DEVICE_TYPE, PARAM_VALUE_DEVICE_TYPE)
            // Always sent as "0". No input changes this value.
            safeUpdateMap(adDataMap, PARAM_KEY_NON_PERSONALIZED_ADS, PARAM_VALUE_NON_PERSONALIZED_ADS_ZERO)
            safeUpdateMap(adDataMap, PARAM_CUSTOM_KEY_IS_AUTO_PLAY, if (advertisingData.isAutoPlay) "1" else "0")
            safeUpdateMap(adDataMap, PARAM_CUSTOM_KEY_IS_MUTE, if (advertisingData.isMute) "1" else "0")

            // Any platform other than GOOGLE or AMAZON leaves the ID-type key out entirely. The
            // limit-tracking and ID values below are still sent.
            when (platformType) {
                PlatformType.GOOGLE -> safeUpdateMap(adDataMap, PARAM_KEY_RESETTABLE_ID_TYPE, PARAM_VALUE_RESETTABLE_ID_TYPE_ANDROID)
                PlatformType.AMAZON -> safeUpdateMap(adDataMap, PARAM_KEY_RESETTABLE_ID_TYPE, PARAM_VALUE_RESETTABLE_ID_TYPE_AMAZON)
                else -> {}
            }

            // Example: a normal advertising ID gives is_lat "0" and rdid set to that ID. An adId
            // that contains the all-zero UUID string gives is_lat "1" and rdid set to the all-zero
            // string.
            if (isAdvertisementIdValid(adId)) {
                safeUpdateMap(adDataMap, PARAM_KEY_LIMIT_AD_TRACKING, PARAM_VALUE_AD_TRACKING_NOT_LIMITED)
                safeUpdateMap(adDataMap, PARAM_KEY_RESETTABLE_ID_VALUE, adId)
            } else {
                safeUpdateMap(adDataMap, PARAM_KEY_LIMIT_AD_TRACKING, PARAM_VALUE_AD_TRACKING_LIMITED)
                safeUpdateMap(adDataMap, PARAM_KEY_RESETTABLE_ID_VALUE, "00000000-0000-0000-0000-000000000000")
            }

            // The same msid value goes under four keys: app name, app identifier, url and
            // bundleId.
            safeUpdateMap(adDataMap, PARAM_KEY_APPLICATION_NAME, msid)
            safeUpdateMap(adDataMap, PARAM_KEY_APPLICATION_IDENTIFIER, msid)
            safeUpdateMap(adDataMap, PARAM_KEY_URL, msid)
            safeUpdateMap(adDataMap, PARAM_CUSTOM_KEY_BUNDLE_ID, msid)
            // The nonce is written even when generatePalNonce returned an empty string on failure.
            safeUpdateMap(adDataMap, PARAM_KEY_PAL, nonce)

            // The no-argument getSwid() and getSwid(false) are read separately because they take
            // different places in the PPID fallback below, and only the no-argument value is used
            // for the swid key.
            val swid = swidManager.getSwid(false)
            val swidDefault = swidManager.getSwid()
            val unid = swidManager.unid

            // PPID precedence is the caller's ppid, then getSwid(false), then unid, then
            // getSwid(), taking the first one that is non-empty. Only one of them is written; if
            // all four are empty, only a warning is logged.
            if (!advertisingData.ppid.isNullOrEmpty()) {
                safeUpdateMap(adDataMap, PARAM_KEY_PUBLISHER_PROVIDED_IDENTIFIER, advertisingData.ppid)
            } else if (!swid.isNullOrEmpty()) {
                safeUpdateMap(adDataMap, PARAM_KEY_PUBLISHER_PROVIDED_IDENTIFIER, swid)
            } else if (!unid.isNullOrEmpty()) {
                safeUpdateMap(adDataMap, PARAM_KEY_PUBLISHER_PROVIDED_IDENTIFIER, unid)
            } else if (!swidDefault.isNullOrEmpty()) {
                safeUpdateMap(adDataMap, PARAM_KEY_PUBLISHER_PROVIDED_IDENTIFIER, swidDefault)
            } else {
                LOGW(TAG, "PPID Not Available To Be Set")
            }

            if (!advertisingData.fcap.isNullOrEmpty()) {
                safeUpdateMap(adDataMap, PARAM_CUSTOM_KEY_FREQUENCY_CAPPING, advertisingData.fcap)
            }

            // Unlike the PPID, the swid key always takes the no-argument getSwid() value, so the
            // two keys can carry different identities.
            if (!swidDefault.isNullOrEmpty()) {
                safeUpdateMap(adDataMap, PARAM_CUSTOM_KEY_SWID, swidDefault)
            } else {
                LOGW(TAG, "SWID Not Available To Be Set")
            }

            if (!unid.isNullOrEmpty()) {
                safeUpdateMap(adDataMap, PARAM_CUSTOM_KEY_UNID, unid)
            } else {
                LOGW(TAG, "UNID Not Available To Be Set")
            }

            if (!advertisingData.hip.isNullOrEmpty()) {
                safeUpdateMap(adDataMap, PARAM_CUSTOM_KEY_HASHED_IP_ADDRESS, advertisingData.hip)
            }

            safeUpdateMap(adDataMap, PARAM_KEY_DESCRIPTION_URL, PARAM_VALUE_DESCRIPTION_URL)

            // The safe call lets a null callback take the same path as an empty abbreviation: a
            // warning and no key.
            val authenticationPartner = sessionAffiliateAnalyticsCallback?.affiliateAbbreviation()
            if (!authenticationPartner.isNullOrEmpty()) {
                safeUpdateMap(adDataMap, PARAM_CUSTOM_KEY_AUTHENTICATION_PARTNER, authenticationPartner)
            } else {
                LOGW(TAG, "Authentication Partner Not Available To Be Set")
            }

            if (!advertisingData.videoPlayerSize.isNullOrEmpty()) {
                safeUpdateMap(adDataMap, PARAM_CUSTOM_KEY_VIDEO_PLAYER_SIZE, advertisingData.videoPlayerSize)
            } else {
                LOGW(TAG, "Video Player Size Not Available To Be Set")
            }

            // With a checker present, rdp is added only when isUnderGDPR() is false. Without a
            // checker, a non-empty rdp is always added.
            if (checkIfUnderGDPR != null) {
                if (!checkIfUnderGDPR.isUnderGDPR()) {
                    if (!advertisingData.rdp.isNullOrEmpty()) {
                        safeUpdateMap(adDataMap, PARAM_KEY_RESTRICTED_DATA_PROCESSING_VALUE, advertisingData.rdp)
                    }
                }
            }else if (!advertisingData.rdp.isNullOrEmpty()) {
                safeUpdateMap(adDataMap, PARAM_KEY_RESTRICTED_DATA_PROCESSING_VALUE, advertisingData.rdp)
            }

            // The same US privacy string is written twice, once as a top-level key and once under
            // the cust_params-prefixed key.
            if (!advertisingData.usPrivacy.isNullOrEmpty()) {
                safeUpdateMap(adDataMap, PARAM_KEY_IAB_US_PRIVACY_STRING_KEY, advertisingData.usPrivacy)
                safeUpdateMap(adDataMap, PARAM_KEY_D_US_PRIVACY, advertisingData.usPrivacy)
            }

            if (!advertisingData.tcString.isNullOrEmpty()) {
                safeUpdateMap(adDataMap,  PARAM_KEY_TC_STRING, advertisingData.tcString)
            }

            if (!advertisingData.addtlConsent.isNullOrEmpty()) {
                safeUpdateMap(adDataMap,  PARAM_KEY_ADDITIONAL_CONSENT, advertisingData.addtlConsent)
            }

            if (!advertisingData.consentMode.isNullOrEmpty()) {
                safeUpdateMap(adDataMap,  PARAM_KEY_CONSENT_MODE_VALUE, advertisingData.consentMode)
            }

            // Reads the cached response stored under "config_response". When it is missing, or its
            // enabled flag is not true, both app-ID keys are left out with no log. When it is
            // enabled but appId is empty, only a warning is logged.
            val configResponse = configurationUtils.retrievePreference("config_response", ConfigResponse::class.java)
            if (configResponse != null) {
                val nielsenConfig = configResponse.nielsen
                if (nielsenConfig?.enabled == true) {
                    if (!nielsenConfig.appId.isNullOrEmpty()) {
                        safeUpdateMap(adDataMap, PARAM_CUSTOM_KEY_NIELSEN_APP_ID, configResponse.nielsen.appId)
                        safeUpdateMap(adDataMap, PARAM_CUSTOM_KEY_NIELSEN_DEVICE_GROUP, nielsenDeviceGroup)
                    }
                    else {
                        LOGW(TAG, "Nielsen App ID & Dev Group Not Available To Be Set")
                    }
                }
            }

            // This runs last so that caller-supplied pairs override earlier keys. For example, an
            // entry "plt" -> "x" replaces the injected platform value. Pairs with an empty key or
            // an empty value are skipped.
            advertisingData.additionalValues?.entries?.forEach { entry ->
                if (!entry.key.isNullOrEmpty() && !entry.value.isNullOrEmpty()) {
                    safeUpdateMap(adDataMap, entry.key, entry.value)
                }
            }
        } catch (e: Exception) {
            // The catch is outside the individual steps, so an exception skips every later key
            // while keeping the earlier ones.
            LOGE(TAG, "Error Populating Ad Data Map", e)
        }

        return adDataMap
    }

    /**
     * Builds the cast payload with the same identity rules as buildAdDataMap but with the shorter
     * cast key names. It has no nonce, config or consent values, and it adds the airing's
     * language. On error it returns the object filled so far.
     */
    fun buildCastAiringAdvertisingInfo(
        advertisingData: AdvertisingData,
        airing: Airing,
        adId: String,
        sessionAffiliateAnalyticsCallback: SessionAffiliateAnalyticsCallback
    ) : JSONObject {
        // Every value is put as a string, including the "1"/"0" flags, so a receiver sees text
        // rather than JSON numbers or booleans.
        val castAirindAdvinfo =  JSONObject()

        try {
            safeUpdateStringJsonObject(castAirindAdvinfo, PARAM_CUSTOM_KEY_IS_AUTO_PLAY, if (advertisingData.isAutoPlay) "1" else "0")
            safeUpdateStringJsonObject(castAirindAdvinfo, PARAM_CUSTOM_KEY_IS_MUTE, if (advertisingData.isMute) "1" else "0")

            // As in the ad map, platforms other than GOOGLE and AMAZON get no ID-type key.
            when (platformType) {
                PlatformType.GOOGLE -> safeUpdateStringJsonObject(castAirindAdvinfo, PARAM_KEY_CC_RESETTABLE_ID_TYPE, PARAM_VALUE_RESETTABLE_ID_TYPE_ANDROID)
                PlatformType.AMAZON -> safeUpdateStringJsonObject(castAirindAdvinfo, PARAM_KEY_CC_RESETTABLE_ID_TYPE, PARAM_VALUE_RESETTABLE_ID_TYPE_AMAZON)
                else -> {}
            }

            if (isAdvertisementIdValid(adId)) {
                safeUpdateStringJsonObject(castAirindAdvinfo, PARAM_KEY_CC_LIMIT_AD_TRACKING, PARAM_VALUE_AD_TRACKING_NOT_LIMITED)
                safeUpdateStringJsonObject(castAirindAdvinfo, PARAM_KEY_CC_RESETTABLE_ID_VALUE, adId)
            } else {
                safeUpdateStringJsonObject(castAirindAdvinfo, PARAM_KEY_CC_LIMIT_AD_TRACKING, PARAM_VALUE_AD_TRACKING_LIMITED)
                safeUpdateStringJsonObject(castAirindAdvinfo, PARAM_KEY_CC_RESETTABLE_ID_VALUE, "00000000-0000-0000-0000-000000000000")
            }

            // Here msid is written under a single key, while the ad map uses four.
            safeUpdateStringJsonObject(castAirindAdvinfo, PARAM_KEY_CC_APPLICATION_IDENTIFIER, msid)

            val swid = swidManager.getSwid(false)
            val swidDefault = swidManager.getSwid()
            val unid = swidManager.getUnid()

            if (!advertisingData.ppid.isNullOrEmpty()) {
                safeUpdateStringJsonObject(castAirindAdvinfo, PARAM_KEY_CC_PUBLISHER_PROVIDED_IDENTIFIER, advertisingData.ppid)
            } else if (!swid.isNullOrEmpty()) {
                safeUpdateStringJsonObject(castAirindAdvinfo, PARAM_KEY_CC_PUBLISHER_PROVIDED_IDENTIFIER, swid)
            } else if (!unid.isNullOrEmpty()) {
                safeUpdateStringJsonObject(castAirindAdvinfo, PARAM_KEY_CC_PUBLISHER_PROVIDED_IDENTIFIER, unid)
            } else if (!swidDefault.isNullOrEmpty()) {
                safeUpdateStringJsonObject(castAirindAdvinfo, PARAM_KEY_CC_PUBLISHER_PROVIDED_IDENTIFIER, swidDefault)
            } else {
                LOGW(TAG, "PPID Not Available To Be Set")
            }

            if (!advertisingData.fcap.isNullOrEmpty()) {
                safeUpdateStringJsonObject(castAirindAdvinfo, PARAM_CUSTOM_KEY_FREQUENCY_CAPPING, advertisingData.fcap)
            }

            if (!swidDefault.isNullOrEmpty()) {
                safeUpdateStringJsonObject(castAirindAdvinfo, PARAM_KEY_CC_SWID, swidDefault)
            } else {
                LOGW(TAG, "SWID Not Available To Be Set")
            }

            if (!unid.isNullOrEmpty()) {
                safeUpdateStringJsonObject(castAirindAdvinfo, PARAM_KEY_CC_UNID, unid)
            } else {
                LOGW(TAG, "UNID Not Available To Be Set")
            }

            safeUpdateStringJsonObject(castAirindAdvinfo, PARAM_KEY_CC_DESCRIPTION_URL, PARAM_VALUE_DESCRIPTION_URL)

            // The callback is non-null here, so a null abbreviation is the only way to get the
            // warning branch.
            val authenticationPartner = sessionAffiliateAnalyticsCallback.affiliateAbbreviation()
            if (!authenticationPartner.isNullOrEmpty()) {
                safeUpdateStringJsonObject(castAirindAdvinfo, PARAM_KEY_CC_AUTHENTICATION_PARTNER, authenticationPartner)
            } else {
                LOGW(TAG, "Authentication Partner Not Available To Be Set")
            }

            // The language comes from the airing, not from AdvertisingData.
            if (!airing.language.isNullOrEmpty()) {
                safeUpdateStringJsonObject(castAirindAdvinfo, PARAM_KEY_CC_LANGUAGE, airing.language)
            } else {
                LOGW(TAG, "Language Not Available To Be Set")
            }
        } catch (e: Exception) {
            LOGE(TAG, "Error Building Cast Advertising Information", e)
        }

        return castAirindAdvinfo
    }

    /**
     * Adds ad parameters to the VOD's preroll URL. Some parameters go straight into the query with
     * the UMADPARAM prefix, and the rest go into a custom map that is joined into a single
     * cust_params value at the end. Returns null if there is no VOD, prerollSource or URL, if
     * advertisingData is null, if the URL does not parse, or if an exception occurs.
     */
    fun buildVodPreRollUrl(
        vod: VOD?,
        adId: String,
        nonce: String,
        affiliate: String?,
        advertisingData: AdvertisingData?
    ) : String? {
        try {
            // Checking prerollSource for null first lets the next line read prerollSource.url
            // through a smart cast.
            if (vod?.prerollSource != null && !vod.prerollSource.url.isNullOrEmpty()) {
                val url = vod.prerollSource.url

                // This check comes after the URL check, so a VOD without a preroll URL still ends
                // at the final return null.
                if (advertisingData == null) {
                    return null
                }

                // toHttpUrlOrNull gives null for anything that is not an absolute http or https
                // URL, and that ends the build with null.
                val vodPreRollUrl = url.toHttpUrlOrNull()?.newBuilder() ?: return null
                val vodPreRollCustomParams = HashMap<String, String>()

                safeUpdateMap(vodPreRollCustomParams, PARAM_KEY_VOD_PLATFORM, platform)
                safeUpdateMap(vodPreRollCustomParams, PARAM_KEY_VOD_DEVICE_OS, Build.VERSION.RELEASE)
                safeUpdateMap(vodPreRollCustomParams, PARAM_KEY_VOD_DEVICE_TYPE, PARAM_VALUE_DEVICE_TYPE)
                safeUpdateMap(vodPreRollCustomParams, PARAM_KEY_VOD_VIDEO_DELIVERY_METHOD, PARAM_VALUE_VOD_VIDEO_DELIVERY_METHOD)
                safeUpdateMap(vodPreRollCustomParams, PARAM_KEY_VOD_STITCHING_PROVIDER, PARAM_VALUE_VOD_STITCHING_PROVIDER)
                // addQueryParameter appends rather than replaces, so a key already present in the
                // source URL would appear twice.
                safeUpdateHttpUrl(vodPreRollUrl, PARAM_KEY_VOD_VIDEO_PLAY_AUTOMATICALLY, if (advertisingData.isAutoPlay) "1" else "0")
                safeUpdateHttpUrl(vodPreRollUrl, PARAM_KEY_VOD_VIDEO_PLAY_MUTE, if (advertisingData.isMute) "1" else "0")
                safeUpdateHttpUrl(vodPreRollUrl, PARAM_KEY_VOD_DESCRIPTION_URL, PARAM_VALUE_DESCRIPTION_URL)
                safeUpdateMap(vodPreRollCustomParams, PARAM_KEY_VOD_IS_AUTO_PLAY, if (advertisingData.isAutoPlay) "1" else "0")
                safeUpdateMap(vodPreRollCustomParams, PARAM_KEY_VOD_IS_MUTE, if (advertisingData.isMute) "1" else "0")

                when (platformType) {
                    PlatformType.GOOGLE -> safeUpdateHttpUrl(vodPreRollUrl, PARAM_KEY_VOD_RESETTABLE_ID_TYPE, PARAM_VALUE_RESETTABLE_ID_TYPE_ANDROID)
                    PlatformType.AMAZON -> safeUpdateHttpUrl(vodPreRollUrl, PARAM_KEY_VOD_RESETTABLE_ID_TYPE, PARAM_VALUE_RESETTABLE_ID_TYPE_AMAZON)
                    else -> {}
                }

                // The device-id custom value follows the same rule as rdid: the real adId, or the
                // all-zero string when the adId contains it.
                if (isAdvertisementIdValid(adId)) {
                    safeUpdateHttpUrl(vodPreRollUrl, PARAM_KEY_VOD_LIMIT_AD_TRACKING, PARAM_VALUE_AD_TRACKING_NOT_LIMITED)
                    safeUpdateHttpUrl(vodPreRollUrl, PARAM_KEY_VOD_RESETTABLE_ID_VALUE, adId)
                    safeUpdateMap(vodPreRollCustomParams, PARAM_KEY_VOD_DEVICE_ID, adId)
                } else {
                    safeUpdateHttpUrl(vodPreRollUrl, PARAM_KEY_VOD_LIMIT_AD_TRACKING, PARAM_VALUE_AD_TRACKING_LIMITED)
                    safeUpdateHttpUrl(vodPreRollUrl, PARAM_KEY_VOD_RESETTABLE_ID_VALUE, "00000000-0000-0000-0000-000000000000")
                    safeUpdateMap(vodPreRollCustomParams, PARAM_KEY_VOD_DEVICE_ID, "00000000-0000-0000-0000-000000000000")
                }

                safeUpdateHttpUrl(vodPreRollUrl, PARAM_KEY_VOD_APPLICATION_NAME, msid)
                safeUpdateHttpUrl(vodPreRollUrl, PARAM_KEY_VOD_APPLICATION_IDENTIFIER, msid)
                safeUpdateHttpUrl(vodPreRollUrl, PARAM_KEY_VOD_URL, msid)
                safeUpdateMap(vodPreRollCustomParams, PARAM_KEY_VOD_BUNDLE_ID, msid)

                val swid = swidManager.getSwid(false)
                val swidDefault = swidManager.getSwid()
                val unid = swidManager.getUnid()

                // This uses the same PPID precedence as buildAdDataMap, but the value goes
                // straight into the query, not into the custom map.
                if (!advertisingData.ppid.isNullOrEmpty()) {
                    safeUpdateHttpUrl(vodPreRollUrl, PARAM_KEY_VOD_PUBLISHER_PROVIDED_IDENTIFIER, advertisingData.ppid)
                } else if (!swid.isNullOrEmpty()) {
                    safeUpdateHttpUrl(vodPreRollUrl, PARAM_KEY_VOD_PUBLISHER_PROVIDED_IDENTIFIER, swid)
                } else if (!unid.isNullOrEmpty()) {
                    safeUpdateHttpUrl(vodPreRollUrl, PARAM_KEY_VOD_PUBLISHER_PROVIDED_IDENTIFIER, unid)
                } else if (!swidDefault.isNullOrEmpty()) {
                    safeUpdateHttpUrl(vodPreRollUrl, PARAM_KEY_VOD_PUBLISHER_PROVIDED_IDENTIFIER, swidDefault)
                } else {
                    LOGW(TAG, "PPID Not Available To Be Set")
                }

                if (!swidDefault.isNullOrEmpty()) {
                    safeUpdateMap(vodPreRollCustomParams, PARAM_KEY_VOD_SWID, swidDefault)
                } else {
                    LOGW(TAG, "SWID Not Available To Be Set")
                }

                if (!unid.isNullOrEmpty()) {
                    safeUpdateMap(vodPreRollCustomParams, PARAM_KEY_VOD_UNID, unid)
                } else {
                    LOGW(TAG, "UNID Not Available To Be Set")
                }

                // The affiliate is taken from the argument, not from a callback, and an empty
                // value is skipped without a log.
                if (!affiliate.isNullOrEmpty()) {
                    safeUpdateMap(vodPreRollCustomParams, PARAM_CUSTOM_KEY_AUTHENTICATION_PARTNER, affiliate)
                }

                if (!advertisingData.videoPlayerSize.isNullOrEmpty()) {
                    safeUpdateMap(vodPreRollCustomParams, PARAM_KEY_VOD_VIDEO_PLAYER_SIZE, advertisingData.videoPlayerSize)
                } else {
                    LOGW(TAG, "Video Player Size Not Available To Be Set")
                }

                if (!vod.language.isNullOrEmpty()) {
                    safeUpdateHttpUrl(vodPreRollUrl, PARAM_KEY_VOD_LANGUAGE, vod.language)
                } else {
                    LOGW(TAG, "Language Not Available To Be Set")
                }

                // devEnvironment picks the dev or prod ad-unit value that was injected into this
                // class.
                if (advertisingData.devEnvironment) {
                    safeUpdateHttpUrl(vodPreRollUrl, PARAM_KEY_VOD_IU, clipsIuDev)
                } else {
                    safeUpdateHttpUrl(vodPreRollUrl, PARAM_KEY_VOD_IU, clipsIuProd)
                }

                // The links null check lets the next line read links.web safely.
                if (vod.links != null && !vod.links.web.isNullOrEmpty()) {
                    safeUpdateMap(vodPreRollCustomParams, PARAM_KEY_VOD_REFERER, vod.links.web)
                }

                // Built last, so every custom value above is included. The combined string is sent
                // as one query value.
                val customParamString = buildCustomParameter(vodPreRollCustomParams)
                safeUpdateHttpUrl(vodPreRollUrl, PARAM_KEY_VOD_CUSTOM_PARAMS, customParamString)

                // toString gives the final encoded URL, with the original query followed by the
                // appended parameters.
                return vodPreRollUrl.toString()
            }
        } catch (e: Exception) {
            LOGE(TAG, "Error Build VOD PreRoll URL", e)
        }

        return null
    }

    /**
     * Returns a Single that requests a PAL nonce for each subscription. It never signals an error:
     * both a load failure and any thrown error are turned into an empty string, which callers then
     * pass on as the nonce.
     */
    fun generatePalNonce(nonceLoader: NonceLoader, advertisingData: AdvertisingData) : Single<String> {
        LOGD(TAG, "Generate PAL Nonce")
        // Single.create runs this block only when subscribed, so no nonce request is made until
        // something subscribes.
        return Single.create<String> { emitter ->
            LOGD(TAG, "Generate PAL Nonce: Subscribed")
            // Uses the caller's ppid, or else getSwid(true). This differs from the PPID fallback
            // in the map builders.
            val ppids = if (advertisingData.ppid.isNullOrEmpty()) swidManager.getSwid(true) else advertisingData.ppid
            // willAdAutoPlay is always true, while continuousPlayback follows isAutoPlay. Player
            // size comes from the separate height and width fields, not from the videoPlayerSize
            // string.
            val nonceRequest = NonceRequest.builder()
                .descriptionURL(PARAM_VALUE_DESCRIPTION_URL)
                .continuousPlayback(advertisingData.isAutoPlay)
                .ppid(ppids)
                .videoPlayerHeight(advertisingData.videoPlayerHeight)
                .videoPlayerWidth(advertisingData.videoPlayerWidth)
                .willAdAutoPlay(true)
                .willAdPlayMuted(advertisingData.isMute)
                .build()
            // The listeners are called back asynchronously from the nonce loader, so the emitter
            // may already be disposed when they run.
            nonceLoader
                .loadNonceManager(nonceRequest)
                .addOnSuccessListener { nonceManager ->
                    val nonce = nonceManager.nonce
                    LOGD(TAG, "Generate PAL Nonce: onSuccess [nonce=$nonce]")
                    // Emitting to a disposed emitter would be pointless, so the isDisposed check
                    // skips it.
                    if (!emitter.isDisposed) {
                        emitter.onSuccess(nonce)
                    }
                }
                .addOnFailureListener { exception ->
                    LOGE(TAG, "Generate PAL Nonce: onFailure", exception)
                    // Failure is reported as a successful empty string, so downstream code has to
                    // treat "" as "no nonce".
                    if (!emitter.isDisposed) {
                        emitter.onSuccess("")
                    }
                }
        }
            .doOnError { throwable -> LOGE(TAG, "Generate PAL Nonce: Error", throwable) }
            .onErrorReturnItem("")
    }

    companion object {
        /**
         * Log tag shared by every LOG call in this class and its helpers.
         */
        private val TAG = LogUtils.makeLogTag(AdvertisingUtils::class.java)

        private const val PARAM_VALUE_ONE = "1"
        private const val PARAM_VALUE_ZERO = "0"

        private const val PARAM_VALUE_NON_PERSONALIZED_ADS_ZERO = PARAM_VALUE_ZERO
        /**
         * is_lat is "1" when the adId is treated as invalid and "0" when it is valid.
         */
        private const val PARAM_VALUE_AD_TRACKING_LIMITED = PARAM_VALUE_ONE
        private const val PARAM_VALUE_AD_TRACKING_NOT_LIMITED = PARAM_VALUE_ZERO
        /**
         * These values go under the ID-type key for the GOOGLE and AMAZON platform types.
         */
        private const val PARAM_VALUE_RESETTABLE_ID_TYPE_ANDROID = "adid"
        private const val PARAM_VALUE_RESETTABLE_ID_TYPE_AMAZON = "afai"
        private const val PARAM_VALUE_DESCRIPTION_URL = "https://www.solrotix.com"

        private const val PARAM_KEY_NON_PERSONALIZED_ADS = "ad.npa"
        private const val PARAM_KEY_LIMIT_AD_TRACKING = "ad.is_lat"
        private const val PARAM_KEY_RESETTABLE_ID_VALUE = "ad.rdid"
        private const val PARAM_KEY_RESETTABLE_ID_TYPE = "ad.idtype"
        private const val PARAM_KEY_APPLICATION_NAME = "ad.an"
        private const val PARAM_KEY_APPLICATION_IDENTIFIER = "ad.msid"
        private const val PARAM_KEY_URL = "ad.url"
        private const val PARAM_KEY_PAL = "ad.paln"
        private const val PARAM_KEY_PUBLISHER_PROVIDED_IDENTIFIER = "ad.ppid"
        private const val PARAM_KEY_DESCRIPTION_URL = "ad.description_url"
        private const val PARAM_KEY_RESTRICTED_DATA_PROCESSING_VALUE = "ad.rdp"

        /**
         * These two are fixed custom values for every VOD preroll URL.
         */
        private const val PARAM_VALUE_VOD_VIDEO_DELIVERY_METHOD = "vod"
        private const val PARAM_VALUE_VOD_STITCHING_PROVIDER = "brightcove"

        private const val PARAM_KEY_IAB_US_PRIVACY_STRING_KEY = "ad.us_privacy"
        private const val PARAM_KEY_D_US_PRIVACY = "ad.cust_params.d_us_privacy"
        private const val PARAM_KEY_TC_STRING = "ad.gdpr_consent"
        private const val PARAM_KEY_ADDITIONAL_CONSENT = "ad.addtl_consent"
        private const val PARAM_KEY_CONSENT_MODE_VALUE = "ad.gdpr"

        // region Video Parameters
        private const val VOD_PARAM_PREFIX = "UMADPARAM"

        private const val PARAM_KEY_VOD_IS_AUTO_PLAY = "isAutoplay"
        private const val PARAM_KEY_VOD_IS_MUTE = "isMute"
        /**
         * The prefix is joined at compile time, so this key is "UMADPARAMidtype". The other
         * prefixed keys below follow the same pattern.
         */
        private const val PARAM_KEY_VOD_RESETTABLE_ID_TYPE = VOD_PARAM_PREFIX + "idtype"
        private const val PARAM_KEY_VOD_RESETTABLE_ID_VALUE = VOD_PARAM_PREFIX + "rdid"
        private const val PARAM_KEY_VOD_LIMIT_AD_TRACKING = VOD_PARAM_PREFIX + "is_lat"
        private const val PARAM_KEY_VOD_APPLICATION_NAME = VOD_PARAM_PREFIX + "an"
        private const val PARAM_KEY_VOD_APPLICATION_IDENTIFIER = VOD_PARAM_PREFIX + "msid"
        private const val PARAM_CUSTOM_KEY_BUNDLE_ID = "bundleId"
        private const val PARAM_KEY_VOD_BUNDLE_ID = PARAM_CUSTOM_KEY_BUNDLE_ID
        private const val PARAM_KEY_VOD_URL = VOD_PARAM_PREFIX + "url"
        private const val PARAM_KEY_VOD_PUBLISHER_PROVIDED_IDENTIFIER = VOD_PARAM_PREFIX + "ppid"
        private const val PARAM_KEY_VOD_VIDEO_PLAY_AUTOMATICALLY = VOD_PARAM_PREFIX + "vpa"
        private const val PARAM_KEY_VOD_VIDEO_PLAY_MUTE = VOD_PARAM_PREFIX + "vpmute"
        private const val PARAM_KEY_VOD_IU = VOD_PARAM_PREFIX + "iu"
        private const val PARAM_KEY_VOD_LANGUAGE = VOD_PARAM_PREFIX + "hl"
        private const val PARAM_KEY_VOD_PLATFORM = "plt"
        private const val PARAM_KEY_VOD_DEVICE_OS = "devOS"
        private const val PARAM_KEY_VOD_DEVICE_TYPE = "devType"
        private const val PARAM_KEY_VOD_VIDEO_DELIVERY_METHOD = "vdm"
        private const val PARAM_KEY_VOD_STITCHING_PROVIDER = "stp"
        private const val PARAM_KEY_VOD_DESCRIPTION_URL = VOD_PARAM_PREFIX + "description_url"
        private const val PARAM_KEY_VOD_REFERER = "referer"
        /**
         * This key uses a different prefix from VOD_PARAM_PREFIX. It carries the joined custom map
         * as a single value.
         */
        private const val PARAM_KEY_VOD_CUSTOM_PARAMS = "UMPTPARAMcust_params"
        private const val PARAM_KEY_VOD_SWID = "swid"
        private const val PARAM_KEY_VOD_UNID = "unid"
        private const val PARAM_KEY_VOD_DEVICE_ID = "d_id"
        private const val PARAM_KEY_VOD_VIDEO_PLAYER_SIZE = "vps"

        /**
         * Computed once, when the companion loads. Example: manufacturer "Maker" with model "Maker
         * Tab" gives "Maker Tab", while model "Tab" gives "Maker Tab" as well, because the
         * manufacturer is prefixed only when the model does not already start with it.
         */
        private val PARAM_VALUE_DEVICE_TYPE = if (Build.MODEL.startsWith(Build.MANUFACTURER)) Build.MODEL else Build.MANUFACTURER + " " + Build.MODEL
        //endregion

        //region Cast Parameters
        private const val PARAM_KEY_CC_APPLICATION_IDENTIFIER = "msid"
        /**
         * Cast keys are plain names with no "ad." or prefix.
         */
        private const val PARAM_KEY_CC_RESETTABLE_ID_VALUE = "rdid"
        private const val PARAM_KEY_CC_RESETTABLE_ID_TYPE = "idType"
        private const val PARAM_KEY_CC_LIMIT_AD_TRACKING = "isLat"
        private const val PARAM_KEY_CC_DESCRIPTION_URL = "descriptionUrl"
        private const val PARAM_KEY_CC_PUBLISHER_PROVIDED_IDENTIFIER = "ppid"
        private const val PARAM_KEY_CC_AUTHENTICATION_PARTNER = "authenticationProvider"
        private const val PARAM_KEY_CC_LANGUAGE = "hl"
        private const val PARAM_KEY_CC_SWID = "swid"
        private const val PARAM_KEY_CC_UNID = "unid"
        private const val PARAM_KEY_CC_IS_AUTO_PLAY = "isAutoplay"
        private const val PARAM_KEY_CC_IS_MUTE = "isMute"
        //endregion

        //region Custom Parameters
        private const val PARAM_CUSTOM_KEY_PLATFORM = "plt"
        /**
         * These custom keys appear as top-level entries in the ad map. For VOD requests, several
         * of them go inside cust_params instead.
         */
        private const val PARAM_CUSTOM_KEY_DEVICE_OS = "devOS"
        private const val PARAM_CUSTOM_KEY_DEVICE_TYPE = "devType"
        private const val PARAM_CUSTOM_KEY_FREQUENCY_CAPPING = "fcap"
        private const val PARAM_CUSTOM_KEY_HASHED_IP_ADDRESS = "hip"
        private const val PARAM_CUSTOM_KEY_IS_AUTO_PLAY = "isAutoplay"
        private const val PARAM_CUSTOM_KEY_IS_MUTE = "isMute"
        private const val PARAM_CUSTOM_KEY_AUTHENTICATION_PARTNER = "authp"
        private const val PARAM_CUSTOM_KEY_VIDEO_PLAYER_SIZE = "vps"
        private const val PARAM_CUSTOM_KEY_SWID = "swid"
        private const val PARAM_CUSTOM_KEY_UNID = "unid"
        private const val PARAM_CUSTOM_KEY_NIELSEN_APP_ID = "nlsnAppID"
        private const val PARAM_CUSTOM_KEY_NIELSEN_DEVICE_GROUP = "nlsnDevGrp"
        //endregion

        private fun isAdvertisementIdValid(adId: String): Boolean {
            // The check uses contains rather than equals, so any adId that includes the all-zero
            // UUID string counts as invalid.
            return !adId.contains("00000000-0000-0000-0000-000000000000")
        }

        /**
         * Returns true only when additionalValues exists and maps the given key to exactly "0". A
         * null map, a missing key or any other value gives false; TextUtils.equals accepts the
         * null that a missing key returns.
         */
        @JvmStatic
        fun gdprConsentGiven(advertisingData: AdvertisingData, value: String): Boolean {
            advertisingData.additionalValues?.let {
                return TextUtils.equals(it[value], "0")
            } ?: return false
        }

        /**
         * Joins non-empty pairs as key=value with "&". Example: {plt=a, vps=b} becomes
         * "plt=a&vps=b", or the reverse, depending on the set's internal order. Nothing is encoded
         * here; addQueryParameter later encodes the whole string as one value.
         */
        private fun buildCustomParameter(customParameters: Map<String, String>) : String {
            // ArraySet iterates in its own internal order, not insertion order, so the order of
            // the pairs in the result is not the order of the map. It also drops identical
            // "key=value" strings.
            val customParamsSet = ArraySet<String>()
            customParameters.entries.forEach {
                try {
                    if (!TextUtils.isEmpty(it.key) && !TextUtils.isEmpty(it.value)) {
                        customParamsSet.add("${it.key}=${it.value}")
                    }
                } catch (e: Exception) {
                    LOGE(TAG, "Error Building Custom Parameter", e)
                }
            }

            // An empty map, or one whose pairs are all empty, gives an empty string. That empty
            // string is still added as the cust_params value.
            return TextUtils.join("&", customParamsSet)
        }

        /**
         * Adds each map entry as a form field. Each entry has its own try/catch, so a failing pair
         * is logged and the loop moves on.
         */
        private fun safeUpdateFormFields(formBuilder: FormBody.Builder, adDataMap: Map<String, String>) {
            adDataMap.entries.forEach {
                try {
                    formBuilder.add(it.key, it.value)
                } catch (e: Exception) {
                    LOGE(TAG, "Error Adding Value to Form Builder", e)
                }
            }
        }

        /**
         * The map overload of safeUpdateHttpUrl: each entry becomes a query parameter, and a
         * failure skips only that entry. Its log message reuses the form-builder text.
         */
        private fun safeUpdateHttpUrl(urlBuilder: HttpUrl.Builder, adDataMap: Map<String, String>) {
            adDataMap.entries.forEach {
                try {
                    urlBuilder.addQueryParameter(it.key, it.value)
                } catch (e: Exception) {
                    LOGE(TAG, "Error Adding Value to Form Builder", e)
                }
            }
        }

        /**
         * Single-pair overload used by buildVodPreRollUrl for its direct query keys.
         */
        private fun safeUpdateHttpUrl(urlBuilder: HttpUrl.Builder, key: String, value: String) {
            try {
                urlBuilder.addQueryParameter(key, value)
            } catch (e: Exception) {
                LOGE(TAG, "Error Adding Value to HttpUrl Builder", e)
            }
        }

        /**
         * A plain put that replaces any existing value for the key. The try/catch keeps a failing
         * write from stopping the caller's sequence.
         */
        private fun safeUpdateMap(dataMap: MutableMap<String, String>, key: String, value: String) {
            try {
                dataMap[key] = value
            } catch (e: Exception) {
                LOGE(TAG, "Error Adding Value to Map", e)
            }
        }

        /**
         * The value is nullable. On Android, JSONObject.put with a null value removes the key
         * instead of storing a JSON null.
         */
        private fun safeUpdateStringJsonObject(jsonObject: JSONObject, key: String, value: String?) {
            try {
                jsonObject.put(key, value)
            } catch (e: Exception) {
                LOGE(TAG, "Error Adding Value to JSONObject", e)
            }
        }
    }
}
