package com.jalnovo.sdk.internal.configuration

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
