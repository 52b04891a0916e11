package com.solrotix.fantasy.application.telemetry

import com.solrotix.entitlements.SessionEntitlements
import dagger.Lazy

/**
 * The ultimate parent context. It should represent only values that are valid for use at __all__ levels of lineage.
 *
 * @property eventId               The id used within events related to a particular session.
 * @property deviceName            The name of the device.
 * @property tablet                Whether this device is a tablet.
 * @property airplaneMode          Whether airplane mode is enabled.
 * @property wifiConnected         Whether we are connected to wifi.
 * @property internetConnected     Whether we are connected to the internet.
 * @property hasEspnAppInstalled   Whether the ESPN app is installed.
 * @property deviceOrientation     The orientation of this device.
 * @property systemAgent           The user agent for this device.
 * @property languageCode          The language code of this session.
 * @property deviceModel           The brand and model of this device
 * @property entitlementsRepositoryLazy   Lazily provides the entitlements for this user
 * @property rooted                Whether this is a rooted device
 * @property googlePlayServicesAvailable   Whether Google Play Services is available
 * @property powerSaveMode         Whether power save mode is enabled.
 * @property captivePortalCheck    Whether this network requires interaction to gain internet access.
 * @property applicationId         The application identifier.
 * @property applicationVersionName    The visible version name
 * @property applicationVersionCode    The internal version code
 * @property hasEspnPlus           Whether the user has entitlements to ESPN+
 * @property isDarkModeEnabled     Whether the user has dark mode enabled
 */
data class FantasyRootTelxContext(
    val eventId: String,
    val deviceName: String,
    val tablet: Boolean,
    val airplaneMode: Boolean,
    val wifiConnected: Boolean,
    val internetConnected: Boolean,
    val hasEspnAppInstalled: Boolean,
    val deviceOrientation: Int,
    val systemAgent: String?,
    val languageCode: String,
    val deviceModel: String,
    private val entitlementsRepositoryLazy: dagger.Lazy<SessionEntitlements>,
    val rooted: Boolean,
    val googlePlayServicesAvailable: Boolean,
    val powerSaveMode: Boolean,
    val captivePortalCheck: Boolean,
    val applicationId: String,
    val applicationVersionName: String,
    val applicationVersionCode: Int,
    val hasEspnPlus: Boolean,
    val isDarkModeEnabled: Boolean,
) {
    /**
     * Resolved on every read rather than captured at construction, so the set reflects the
     * repository's current state and two reads can differ; data class equality and copy never
     * touch it, and the first read triggers the lazy's creation.
     */
    val entitlements: Set<String>
        get() = entitlementsRepositoryLazy.get().entitlements
}
