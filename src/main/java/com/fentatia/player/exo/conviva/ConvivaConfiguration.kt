/*
 * Holds the metadata for one Conviva session and flattens it into the key-value map the SDK
 * receives. Assigning customValues also derives assetName and the platform, partner and viewer
 * identifiers from specific keys. It must therefore be assigned before toMap for those values to
 * appear there. toMap layers additional metadata, fixed fields, protected tags and custom values
 * in that order.
 */
package com.fentatia.player.exo.conviva

import com.conviva.sdk.ConvivaSdkConstants
import com.fentatia.player.conviva.filterNotNullValues
import com.fentatia.player.conviva.preventOverwriteOf

/**
 * ConvivaConfiguration
 *
 * Defines a set of configuration parameters for a Conviva session.
 *
 * AssetName is an optional variable the client may set to create a reference value of the current playback.
 * In case assetName is not given a default value name will be set.
 */
data class ConvivaConfiguration(
        val deviceId: String = UNKNOWN_METADATA,
        val accountId: String = UNKNOWN_METADATA,
        val applicationName: String,
        val applicationVersionName: String,
        var assetName: String = UNKNOWN_METADATA,
        var isOfflinePlayback: Boolean = false,
        var productType: String = UNKNOWN_METADATA,
        var defaultResource: String? = null,
        var streamType: ConvivaSdkConstants.StreamType? = ConvivaSdkConstants.StreamType.UNKNOWN,
        var duration: Long = 0L,
        var frameRate: Int = 0,
        var logLevel: ConvivaSdkConstants.LogLevel = ConvivaSdkConstants.LogLevel.NONE
) {

    /**
     * The setter replaces assetName only when it is still unknown, empty or starts with VSF. For
     * example, "VSF_42" with a custom assetName of "Movie" becomes "Movie", while a manually set
     * "Trailer" is kept.
     */
    var customValues: Map<String, Any> = mutableMapOf()
        set(customValues) {
            // We should not override asset name if the name was manually set
            if (customValues.containsKey(ASSET_NAME_KEY)
                    && (assetName == UNKNOWN_METADATA
                            || assetName.isEmpty()
                            || assetName.startsWith(VSF_ASSET_NAME_PREFIX))) {
                assetName = customValues[ASSET_NAME_KEY].toString()
            }

            // A missing key yields null, which the identifier setters ignore, so an earlier
            // identifier survives. A non-String value under these keys makes the cast throw.
            platformIdentifier = customValues[PLATFORM_TAG] as String?
            partnerIdentifier = customValues[PARTNER_TAG] as String?
            viewerId = customValues[USER_ID_TAG] as String?

            field = customValues
        }

    /**
     * Null assignments are dropped, so once set the identifier can only change to another non-null
     * value.
     */
    var partnerIdentifier: String? = null
        set(value) { if (value != null) field = value }

    var platformIdentifier: String? = null
        set(value) { if (value != null) field = value }

    var viewerId: String? = null
        set(value) { if (value != null) field = value }

    /**
     * Rebuilt on each read from the current platform and partner identifiers.
     */
    val protectedTags: Map<String, String>
        get() = mapOf(PLATFORM_TAG to platformIdentifier,
                      PARTNER_TAG to partnerIdentifier).filterNotNullValues()

    fun toMap(additionalMetadata: Map<String, Any>): Map<String, Any?> {

        // Each += reassigns a new read-only map, so additionalMetadata itself is untouched, and on
        // a duplicate key the later map's value wins.
        var metadata: Map<String, Any?> = additionalMetadata

        // These fields replace any same-named keys from additionalMetadata. isLive is true only
        // for LIVE, and duration is narrowed to Int.
        metadata += mapOf(
                "Conviva.assetName" to assetName,
                "Conviva.offlinePlayback" to isOfflinePlayback,
                "Conviva.isLive" to (streamType == ConvivaSdkConstants.StreamType.LIVE),
                "Conviva.viewerId" to viewerId,
                "Conviva.playerName" to applicationName,
                "Conviva.duration" to duration.toInt(),
                "Conviva.defaultResource" to defaultResource,
                "Conviva.encodedFrameRate" to frameRate,
                "isOfflinePlayback" to isOfflinePlayback,
                "deviceId" to deviceId,
                "accountId" to accountId,
                "productType" to productType,
                APPLICATION_VERSION to applicationVersionName,
                RETRY_COUNT to DEFAULT_RETRY_COUNT)
        metadata += protectedTags.filterNotNullValues()
        // Custom values are added last, passed through preventOverwriteOf with the plt and prt
        // keys after the protected tags are in place.
        metadata += customValues.preventOverwriteOf(protectedTagKeys)

        return metadata
    }

    companion object {
        /**
         * Default for metadata that is not supplied; an assetName equal to it can be replaced
         * through customValues.
         */
        const val UNKNOWN_METADATA = "unknown"
        const val PLATFORM_TAG = "plt"
        const val PARTNER_TAG = "prt"
        const val USER_ID_TAG = "userid"
        /**
         * The keys of the tags supplied by protectedTags, passed to preventOverwriteOf in toMap.
         */
        val protectedTagKeys = setOf(PLATFORM_TAG, PARTNER_TAG)

        const val ASSET_NAME_KEY = "assetName"

        const val VSF_ASSET_NAME_PREFIX = "VSF"

        const val APPLICATION_VERSION = "appVersion"

        const val RETRY_COUNT = "exp_retryCount"
        const val DEFAULT_RETRY_COUNT = 0

        const val TEST_KEY = "YOUR_CONVIVA_TEST_KEY"
    }
}
