/*
 * Declares the settings and metadata an analytics layer reads: app identity, edition, orientation,
 * SDK version, optional Conviva, Nielsen and ComScore settings, and content labels.
 */
package com.solrotix.disney.media.player.analytics

import com.solrotix.watchespn.sdk.ConfigResponse

interface AnalyticsConfig {

    /**
     * Typed as mutable, so callers may add or change entries in place, unlike the read-only
     * configMetadata.
     */
    val globalMetadata: MutableMap<String, String>
    val configMetadata: Map<String, String>
    /**
     * The only writable property, so it can be changed after the object is built.
     */
    var playLocation: String?
    val isDebug: Boolean

    val convivaURL: String?

    val convivaCustomerKey: String?

    val playerSdkVersion: String

    val swid: String?

    val nielsenConfig: ConfigResponse.ConfigNielsen?

    val versionName: String

    val comScoreConfig: ConfigResponse.ConfigComScore?

    val isDeportesEdition: Boolean

    val keyEdition: String

    val playerOrientation: String

    val appName: String

    val currentAppSection: String?

    val referringApp: String?

    val applicationIdentifier: String

    val defaultValueSport: String

    val genre: String?

    val franchise: String?

    val viewingMode: String?

    val tilePlacement: String?
}
