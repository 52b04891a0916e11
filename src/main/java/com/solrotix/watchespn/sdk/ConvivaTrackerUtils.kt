/*
 * Shared helpers for a tracker. They read session metadata from a String-keyed map, falling back
 * to fixed defaults through valueOrDefault, pick a CDN label from that map by a fixed priority,
 * and convert or trim values for reporting. The single-value getters return null instead of
 * throwing when a stored value is not a String, while getCdnValue casts hard. The constants supply
 * the map keys, default values and CDN labels these helpers use.
 */
package com.solrotix.watchespn.sdk

import java.util.concurrent.TimeUnit

internal val TAG = LogUtils.makeLogTag(ConvivaTracker::class.java)
/**
 * A null receiver returns false. Every key is lowercased on each call, so "streamurl" matches a
 * stored "StreamUrl".
 */
internal fun Map<String, Any>?.containsIgnoreCase(key: String): Boolean {
    val lowercaseKeys = this?.keys?.map { it.lowercase() } ?: return false
    return lowercaseKeys.contains(key.lowercase())
}
/**
 * TimeUnit conversion truncates, so a duration() of 1999 ms reports 1 second.
 */
internal fun SessionAnalyticsCallback.durationInSeconds(): Int {
    return TimeUnit.SECONDS.convert(this.duration(), TimeUnit.MILLISECONDS).toInt()
}
/**
 * UPLYNK_KEY is tested first, so a URL containing both markers yields EDGIO; matching is
 * case-sensitive.
 */
internal fun getCDNFromStreamUrl(streamUrl: String): String {
    return when {
        streamUrl.isNotBlank() && streamUrl.contains(UPLYNK_KEY) -> EDGIO
        streamUrl.isNotBlank() && streamUrl.contains(AKAMAIZED_KEY) -> AKAMAI
        else -> UNKNOWN
    }
}
/**
 * Priority is cdnName, then locationName, then StreamUrl, each matched case-sensitively. For
 * example, a blank cdnName with location "edgio-east" gives EDGIO. Values under these three keys
 * must be Strings or the cast throws.
 */
fun Map<String, Any>.getCdnValue(): String {
    val cdnName = valueOrDefault(CDN_NAME_KEY, EMPTY_STRING) as String
    val location = valueOrDefault(LOCATION_NAME_KEY, EMPTY_STRING) as String
    val streamUrl = valueOrDefault(STREAM_URL_KEY, EMPTY_STRING) as String
    return when {
        cdnName.isNotBlank() && cdnName.contains(EDGIO) -> EDGIO
        cdnName.isNotBlank() && cdnName.contains(AKAMAI) -> AKAMAI
        location.isNotBlank() && location.contains(EDGIO) -> EDGIO
        location.isNotBlank() && location.contains(AKAMAI) -> AKAMAI
        streamUrl.isNotBlank() -> getCDNFromStreamUrl(streamUrl)
        else -> UNKNOWN
    }
}
private const val MAX_STREAM_URL_LENGTH = 1024
/**
 * Strings of up to 1024 characters are returned whole; longer ones are cut to their first 1024
 * characters.
 */
internal fun String.getValidStreamUrl(): String {
    return this.take(MAX_STREAM_URL_LENGTH)
}
/**
 * An absent key gives the default, and a non-String value gives null instead of an exception; the
 * getters below behave the same way.
 */
internal fun Map<String, Any>.getEncryptionType(): String? =
    valueOrDefault(ENCRYPTION_TYPE_KEY, NOT_AVAILABLE_VALUE_LOWER) as? String
internal fun Map<String, Any>.getDrmProtectionType(): String? =
    valueOrDefault(DRM_PROTECTION_TYPE_KEY, NONE) as? String
internal fun Map<String, Any>.getDeviceId(): String? =
    valueOrDefault(DEVICE_ID_KEY, NOT_AVAILABLE_VALUE_LOWER) as? String
internal fun Map<String, Any>.getPlaylistSessionId(): String? =
    valueOrDefault(PLAYLIST_SESSION_ID_KEY, "NA") as? String
internal fun Map<String, Any>.getSport(): String? =
    valueOrDefault(SPORT_KEY, "NA") as? String
fun Map<String, Any>.getMed(): String? =
    valueOrDefault(MED_KEY, VIDEO) as? String
/**
 * Map values are non-null, so the default applies only when the key is absent.
 */
private fun Map<String, Any>.valueOrDefault(
    key: String,
    defaultValue: Any,
): Any = this[key] ?: defaultValue
const val AKAMAI = "akamai"
const val AKAMAIZED_KEY = "akamaized"
const val ACCOUNT_ID_KEY = "accountId"
private const val APP_BRAND_KEY = "appBrand"
const val APP_NAME_KEY = "applicationName"
private const val ACCESS_TYPE_KEY = "accessType"
private const val AUTH_TYPE_KEY = "authType"
const val CONTENT_DURATION_KEY = "contentDuration"
const val CDN_NAME_KEY = "cdnName"
const val CON_ID_KEY = "conid"
const val EDGIO = "edgio"
private const val LEAGUE_KEY = "league"
private const val ENCRYPTION_TYPE_KEY = "encryptionType"
private const val DRM_PROTECTION_TYPE_KEY = "drmProtectionType"
private const val DEVICE_ID_KEY = "deviceId"
private const val LANGUAGE_KEY = "language"
const val LOCATION_NAME_KEY = "locationName"
const val STREAM_URL_KEY = "StreamUrl"
private const val NOT_AVAILABLE_VALUE = "NA"
private const val NOT_AVAILABLE_VALUE_LOWER = "na"
private const val NONE = "none"
private const val PLT_KEY = "plt"
private const val PRT_KEY = "prt"
private const val STREAM_TYPE_KEY = "streamType"
private const val START_TYPE_KEY = "startType"
private const val PLAYLIST_SESSION_ID_KEY = "playlistSessionId"
private const val SPORT_KEY = "sport"
private const val FGUID_KEY = "fguid"
private const val PLAYER_NAME_KEY = "playerName"
private const val PLAYER_VERSION_KEY = "playerVersion"
const val PLAYER_LOCATION_KEY = "playerLocation"
private const val GENRE_KEY = "genre"
const val TRACK_SELECTION_KEY = "trackSelection"
private const val EMPTY_STRING = ""
const val UNKNOWN = "Unknown"
const val UPLYNK_KEY = "uplynk"
const val VIDEO = "video"
private const val MVPD_KEY = "mvpd"
private const val MED_KEY = "med"
