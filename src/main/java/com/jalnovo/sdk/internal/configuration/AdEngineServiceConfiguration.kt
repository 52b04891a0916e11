package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonClass

/**
 * Provides the set of configurations for the ad engine service.
 *
 * @property client Client definition for interfacing with the ad engine service.
 * @property extras Extra configurations required for operating the ad engine service.
 */
@JsonClass(generateAdapter = true)
public data class AdEngineServiceConfiguration(
    override val client: DefaultServiceClientDefinition = DefaultServiceClientDefinition(),
    override val extras: NullServiceExtras = NullServiceExtras()
) : ServiceConfiguration {
    public companion object {
        public const val SERVICE_NAME: String = "adEngine"
    }
}
