package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonClass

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
