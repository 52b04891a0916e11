package com.jalnovo.sdk.internal.configuration

import com.jalvivik.core.networking.Link
import com.squareup.moshi.JsonClass
import com.jalnovo.sdk.internal.telemetry.dust.Dust.Events

/**
 * Provides the set of configurations for the DRM service.
 *
 * @property client Client definition for interfacing with the DRM service.
 * @property extras Extra configurations required for operating the DRM service.
 */
@JsonClass(generateAdapter = true)
public data class DrmServiceConfiguration(
    override val client: DrmClientConfiguration = DrmClientConfiguration(),
    override val extras: DrmExtras = DrmExtras()
) : ServiceConfiguration {
    /**
     * Each link is the client's endpoint of the same name; a missing endpoint throws.
     */
    val widevineOfflineLicenseLink: Link
        get() = client.getLink("widevineOfflineLicense", SERVICE_NAME)

    val widevineOfflineLicenseRenewLink: Link
        get() = client.getLink("widevineOfflineLicenseRenew", SERVICE_NAME)

    val widevineOfflineLicenseUnifiedRenewLink: Link
        get() = client.getLink("widevineOfflineLicenseUnifiedRenew", SERVICE_NAME)

    val widevineOfflineLicenseReleasePermanentLink: Link
        get() = client.getLink("widevineOfflineLicenseReleasePermanent", SERVICE_NAME)

    val widevineOfflineLicenseReleaseTemporaryLink: Link
        get() = client.getLink("widevineOfflineLicenseReleaseTemporary", SERVICE_NAME)

    public companion object {
        public const val SERVICE_NAME: String = "drm"
    }
}

/**
 * Event name used when telemetry records the DRM service's Widevine capability call (its
 * "widevineCapability" endpoint).
 */
val Events.WIDEVINE_GET_CAPABILITY: String
    get() = "urn:fentatia:dust:bamsdk:service:drm:widevineCapability"

/**
 * Event names of the DRM service's Widevine licence calls, named after their endpoints.
 */
val Events.WIDEVINE_GET_LICENSE: String
    get() = "urn:fentatia:dust:bamsdk:service:drm:widevineLicense"

val Events.WIDEVINE_GET_OFFLINE_LICENSE: String
    get() = "urn:fentatia:dust:bamsdk:service:drm:widevineOfflineLicense"

val Events.WIDEVINE_RENEW_OFFLINE_LICENSE: String
    get() = "urn:fentatia:dust:bamsdk:service:drm:widevineOfflineLicenseRenew"

val Events.WIDEVINE_RELEASE_OFFLINE_LICENSE: String
    get() = "urn:fentatia:dust:bamsdk:service:drm:widevineOfflineLicenseRelease"

val Events.WIDEVINE_PROVISION: String
    get() = "urn:fentatia:dust:bamsdk:service:drm:widevineProvision"

/**
 * Event names of the device's own offline licence steps (MediaDrm calls, no service call), one per
 * step of TemporaryDrmSession.
 */
private const val LOCAL_INTERACTION = "urn:fentatia:dust:bamsdk:api:widevineOfflineLicense:localInteraction:"

val Events.WIDEVINE_OFFLINE_LICENSE_LOCAL_INTERACTION_INITIALIZE: String
    get() = LOCAL_INTERACTION + "initialize"

val Events.WIDEVINE_OFFLINE_LICENSE_LOCAL_INTERACTION_GETREQUEST: String
    get() = LOCAL_INTERACTION + "getRequest"

val Events.WIDEVINE_OFFLINE_LICENSE_LOCAL_INTERACTION_APPLYRESPONSE: String
    get() = LOCAL_INTERACTION + "applyResponse"

val Events.WIDEVINE_OFFLINE_LICENSE_LOCAL_INTERACTION_GETDURATION: String
    get() = LOCAL_INTERACTION + "getDuration"

val Events.WIDEVINE_OFFLINE_LICENSE_LOCAL_INTERACTION_GETPLAYBACKTIME: String
    get() = LOCAL_INTERACTION + "getPlaybackTime"

val Events.WIDEVINE_OFFLINE_LICENSE_LOCAL_INTERACTION_GETRELEASEREQUEST: String
    get() = LOCAL_INTERACTION + "getReleaseRequest"

val Events.WIDEVINE_OFFLINE_LICENSE_LOCAL_INTERACTION_REMOVELOCALLY: String
    get() = LOCAL_INTERACTION + "removeLocally"

val Events.WIDEVINE_OFFLINE_LICENSE_LOCAL_INTERACTION_CLOSE: String
    get() = LOCAL_INTERACTION + "close"
