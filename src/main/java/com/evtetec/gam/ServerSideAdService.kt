package com.evtetec.gam

import android.net.Uri
import com.evtetec.advertising.id.AdvertisingIdService
import com.evtetec.advertising.id.model.AdId
import com.evtetec.common.DeviceInfo
import com.evtetec.common.R
import com.evtetec.helper.app.StringHelper
import com.evtetec.mydisney.OneIdService
import com.evtetec.mydisney.OneIdSession
import io.reactivex.Single
import io.reactivex.functions.BiFunction

/**
 * Attaches the required ad parameters (query parameters) to server side ad request base Urls.
 *
 * @param oneIdService OneId service for retrieving the Swid.
 * @param advertisingIdService Advertising Id service for retrieving the advertising Id.
 * @param stringHelper Retrieves string values from Android's String resources.
 * @param deviceInfo Provides the device type, name and operating system version.
 */
class ServerSideAdService(
    private val oneIdService: OneIdService,
    private val advertisingIdService: AdvertisingIdService,
    stringHelper: StringHelper,
    deviceInfo: DeviceInfo
) {
    /**
     * These values are resolved once at construction, and every request reuses them.
     */
    private val appName: String = stringHelper.retrieve(R.string.app_name)
    /**
     * For example, a tablet gives "android_tablet" and a phone gives "android_handset".
     */
    private val platform: String =
        "android_" + if (deviceInfo.tablet) PLATFORM_TABLET else PLATFORM_PHONE
    private val deviceOSVersion: String = deviceInfo.operatingSystemVersion.toString()
    private val deviceType: String = deviceInfo.name
    private val siteSectionId: String = stringHelper.retrieve(com.evtetec.ads.R.string.defaultAdUnit)

    /**
     * Both lookups must succeed; if either Single fails, the zip fails and no Url is produced.
     */
    private fun defaultParameters(
        playerState: PlayerState
    ): Single<Map<String, String>> = Single.zip(
        oneIdService.session().map(OneIdSession::swid),
        advertisingIdService.retrieveAdvertisingId(),
        BiFunction { swid: String, adId: AdId ->
            mapOf(
                UMADPARAM_FW_EUID to swid,
                UMADPARAM_PPID to swid,
                UMADPARAM_SWID to swid,
                UMADPARAM_D_ID to adId.id,
                UMADPARAM_VPMUTE to playerState.videoPlayerMuted.toNumericString(),
                UMADPARAM_IS_LAT to (!adId.trackingEnabled).toNumericString(),
                UMADPARAM_RDID to adId.id,
                UMADPARAM_IDTYPE to ID_TYPE,
                UMADPARAM_AN to appName,
                UMADPARAM_DEVOS to deviceOSVersion,
                UMADPARAM_DEVTYPE to deviceType,
                UMADPARAM_PLT to platform,
                UMADPARAM_ISAUTOPLAY to playerState.autoPlay.toNumericString(),
                UMADPARAM_ISMUTE to playerState.mute.toNumericString(),
                PARAM_SITE_SECTION_ID_KEY to siteSectionId,
                PARAM_GOOGLE_AD_ID to adId.id
            )
        }
    )

    /**
     * Retrieves the query parameters contained within the Uri and merges their values with the
     * default query parameters where conflicts are resolved by using the existing Uri value,
     * unless that value is blank.
     */
    private fun queryParameters(
        uri: Uri,
        defaultParameters: Map<String, String>
    ): Map<String, String> {
        // Keys keep their first-seen order, so Uri keys are written before any default-only keys.
        val parameters = mutableMapOf<String, String>()
        // Every key from the Uri or the defaults appears exactly once. A Uri value wins unless it
        // is blank, then the default is used, then "". For example, "?UMADPARAMswid=&x=5" with
        // swid "abc" gives UMADPARAMswid=abc and x=5.
        uri.queryParameterNames
            .asSequence()
            .plus(defaultParameters.keys)
            .distinct()
            .forEach { key ->
                parameters[key] = uri.getQueryParameter(key)?.takeUnless(String::isBlank)
                    ?: defaultParameters[key] ?: ""
            }
        return parameters
    }

    /**
     * The query is rebuilt from scratch, so a key repeated in the original Uri ends up with only
     * one value, taken by getQueryParameter.
     */
    private fun replaceQueryParameters(uri: Uri, queryParameters: Map<String, String>): Uri =
        uri
            .buildUpon()
            .clearQuery()
            .apply {
                // appendQueryParameter encodes each key and value, so the map holds raw values.
                queryParameters.forEach { (key, value) -> appendQueryParameter(key, value) }
            }
            .build()

    /**
     * Parameters expect "1" and "0" rather than "true" and "false".
     */
    private fun Boolean.toNumericString(): String =
        if (this) STR_NUMBER_ONE else STR_NUMBER_ZERO

    /**
     * Attaches the default query parameters to the [Uri] where query parameters present with the
     * Uri take precedence.
     */
    private fun Uri.withDefaultQueryParameters(defaults: Map<String, String>): Uri =
        replaceQueryParameters(
            uri = this,
            queryParameters = queryParameters(
                uri = this,
                defaultParameters = defaults
            )
        )

    /**
     * Updates the [url] with the default query parameters. Any query parameters that are present
     * with the Uri take precedence.
     *
     * @param url The base Url of the ad request.
     * @param playerState Provides additional contextual information about the player state.
     */
    fun buildUrlWithAdParameters(url: Uri, playerState: PlayerState): Single<Uri> =
        defaultParameters(playerState)
            .map { parameters: Map<String, String> -> url.withDefaultQueryParameters(parameters) }
}

private const val PLATFORM_PHONE = "handset"

private const val PLATFORM_TABLET = "tablet"

/**
 * The advertising id is sent under four keys: this one, d_id, rdid and, through ID_TYPE, idtype
 * describes it.
 */
private const val PARAM_GOOGLE_AD_ID = "UMADPARAM_fw_did_google_advertising_id"

/**
 * The swid is sent under three keys: fw_euid, ppid and swid.
 */
private const val UMADPARAM_FW_EUID = "UMADPARAM_fw_euid" // SWID

private const val UMADPARAM_PPID = "UMADPARAMppid" // SWID

private const val UMADPARAM_SWID = "UMADPARAMswid" // SWID

private const val UMADPARAM_D_ID = "UMADPARAMd_id" // Ad ID

/**
 * This is separate from UMADPARAMisMute, which reflects PlayerState.mute.
 */
private const val UMADPARAM_VPMUTE = "UMADPARAMvpmute" // whether the video player audio is muted

/**
 * The value is the inverse of adId.trackingEnabled, so "1" means tracking is limited.
 */
private const val UMADPARAM_IS_LAT = "UMADPARAMis_lat" // LAT flag

private const val UMADPARAM_RDID = "UMADPARAMrdid"  // Ad ID

private const val UMADPARAM_IDTYPE = "UMADPARAMidtype"  // Ad ID type

private const val UMADPARAM_AN = "UMADPARAMan" // app name

private const val UMADPARAM_DEVOS = "UMADPARAMdevOS" // OS version

private const val UMADPARAM_DEVTYPE = "UMADPARAMdevType" // device type

private const val UMADPARAM_PLT = "UMADPARAMplt" // platform (e.g., android_handset)

private const val UMADPARAM_ISAUTOPLAY = "UMADPARAMisAutoplay"  // autoplay boolean

private const val UMADPARAM_ISMUTE = "UMADPARAMisMute"  // muted (global) boolean

/**
 * This one is public, and it is not among the defaults built in this file.
 */
const val UMADPARAM_VPS = "UMADPARAMvps"

/**
 * The value comes from the defaultAdUnit string resource.
 */
private const val PARAM_SITE_SECTION_ID_KEY = "UMADPARAMcsid"   // default site section id

private const val ID_TYPE = "adid"

private const val STR_NUMBER_ZERO = "0"

private const val STR_NUMBER_ONE = "1"
