/*
 * Holds the metadata for one Conviva session and flattens it into the content-info map that toMap
 * builds. Assigning customValues also pulls the asset name, platform, partner and viewer id out of
 * that map. Setters that ignore null keep earlier identifiers when a later custom map lacks those
 * keys. toMap stacks its layers so that later ones win: caller metadata, then the fixed Conviva
 * keys, then the protected tags, then the custom values with their keys remapped.
 */
package com.fentatia.player.conviva

import com.conviva.sdk.ConvivaSdkConstants.LogLevel
import com.conviva.sdk.ConvivaSdkConstants.StreamType

data class ConvivaConfiguration(
    val deviceId: String = UNKNOWN_METADATA,
    val accountId: String = UNKNOWN_METADATA,
    val applicationName: String,
    val applicationVersionName: String,
    val anonymizedOverrides: Map<String, String> = emptyMap(),
    val remapKeys: Map<String, String> = emptyMap(),
    var assetName: String = UNKNOWN_METADATA,
    var isOfflinePlayback: Boolean = false,
    var productType: String = UNKNOWN_METADATA,
    var defaultResource: String? = null,
    var streamType: StreamType? = StreamType.UNKNOWN,
    var duration: Long = 0,
    var frameRate: Int = 0,
    var logLevel: LogLevel = LogLevel.NONE
) {

    /**
     * The setter ignores null, so once an identifier is set it cannot be cleared. A customValues
     * map without the key leaves the previous value in place.
     */
    var partnerIdentifier: String? = null
        set(value) {
            if (value != null) {
                field = value
            }
        }
    var platformIdentifier: String? = null
        set(value) {
            if (value != null) {
                field = value
            }
        }
    var viewerId: String? = null
        set(value) {
            if (value != null) {
                field = value
            }
        }

    /**
     * Asset name is replaced only while it is still "unknown", empty or VSF-prefixed. For example,
     * assetName "VSF12" with custom "assetName" "Movie" becomes "Movie", but an existing "Movie"
     * is kept. Values under plt, prt and userid must be String or null, or the cast throws before
     * the field is stored.
     */
    var customValues: Map<String, Any> = mutableMapOf()
        set(customValues) {
            if (customValues.containsKey(ASSET_NAME_KEY) && (assetName == UNKNOWN_METADATA || assetName.isEmpty() || assetName.startsWith(VSF_ASSET_NAME_PREFIX))) {
                assetName = customValues[ASSET_NAME_KEY].toString()
            }
            platformIdentifier = customValues[PLATFORM_TAG] as String?
            partnerIdentifier = customValues[PARTNER_TAG] as String?
            viewerId = customValues[USER_ID_TAG] as String?
            field = customValues
        }

    /**
     * Built fresh on each read from the current platform and partner identifiers, passed through
     * filterNotNullValues.
     */
    val protectedTags: Map<String, String>
        get() = mapOf(
                PLATFORM_TAG to platformIdentifier,
                PARTNER_TAG to partnerIdentifier
            ).filterNotNullValues()

    /**
     * Kotlin map `+` lets the right-hand entry win on a shared key. So a fixed key such as
     * "Conviva.assetName" overrides the same key in additionalMetadata. Viewer id prefers
     * anonymizedOverrides["userid"] over viewerId. isLive is true only for StreamType.LIVE, so a
     * null streamType reports false. Remapping applies only to custom keys: with remapKeys {"a" to
     * "b"}, custom {"a" to 1} is emitted as "b" to 1.
     */
    fun toMap(additionalMetadata: Map<String, Any>): Map<String,Any?> {
        return (additionalMetadata + mapOf(
            "Conviva.assetName" to assetName,
            "Conviva.offlinePlayback" to isOfflinePlayback,
            "Conviva.isLive" to (streamType == StreamType.LIVE),
            "Conviva.viewerId" to (anonymizedOverrides[USER_ID_TAG] ?: viewerId),
            "Conviva.playerName" to applicationName,
            "Conviva.duration" to duration.toInt(),
            "Conviva.defaultResource" to defaultResource,
            "Conviva.encodedFrameRate" to frameRate,
            "isOfflinePlayback" to isOfflinePlayback,
            "deviceId" to deviceId,
            "accountId" to accountId,
            "productType" to productType,
            "appVersion" to applicationVersionName,
            RETRY_COUNT to DEFAULT_RETRY_COUNT
        ) + protectedTags.filterNotNullValues()).let { tags ->
            // custom values may not replace the protected tags; their keys are remapped before merging
            tags + customValues.preventOverwriteOf(ConvivaConfiguration.protectedTagKeys).mapKeys { (key, _) ->
                remapKeys[key] ?: key
            }
        }
    }

    companion object {
        const val TEST_KEY = "CONVIVA_TEST_KEY_PLACEHOLDER"

        const val UNKNOWN_METADATA = "unknown"
        const val PLATFORM_TAG = "plt"
        const val PARTNER_TAG = "prt"
        /**
         * toMap always reports this under "exp_retryCount".
         */
        const val DEFAULT_RETRY_COUNT = 0

        const val USER_ID_TAG = "userid"
        const val ASSET_NAME_KEY = "assetName"

        /**
         * Asset names with this prefix may still be replaced from customValues.
         */
        const val VSF_ASSET_NAME_PREFIX = "VSF"

        /**
         * Also used by the session manager's updateMetadata to shield these keys from caller data.
         */
        val protectedTagKeys =
            setOf(PLATFORM_TAG, PARTNER_TAG)

        const val PRODUCT_TYPE = "productType"
        const val ACCOUNT_ID = "accountId"
        const val DEVICE_ID = "deviceId"
        const val RETRY_COUNT = "exp_retryCount"
        const val APPLICATION_VERSION = "appVersion"
        const val IS_OFFLINE_PLAYBACK = "isOfflinePlayback"
    }
}
