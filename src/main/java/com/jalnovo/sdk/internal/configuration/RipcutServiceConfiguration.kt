package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonClass

/**
 * Provides the set of configurations for the ripcut (image) service.
 *
 * @property client Client definition for interfacing with the ripcut (image) service.
 * @property extras Extra configurations required for operating the ripcut (image) service.
 */
@JsonClass(generateAdapter = true)
public data class RipcutServiceConfiguration(
    override val client: DefaultServiceClientDefinition = DefaultServiceClientDefinition(),
    override val extras: NullServiceExtras = NullServiceExtras()
) : ServiceConfiguration {
    public companion object {
        public const val SERVICE_NAME: String = "ripcut"
    }
}
