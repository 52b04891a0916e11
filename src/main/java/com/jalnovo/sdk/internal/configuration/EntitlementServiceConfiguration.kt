package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonClass

/**
 * Provides the set of configurations for the entitlement service.
 *
 * @property client Client definition for interfacing with the entitlement service.
 * @property extras Extra configurations required for operating the entitlement service.
 */
@JsonClass(generateAdapter = true)
public data class EntitlementServiceConfiguration(
    override val client: DefaultServiceClientDefinition = DefaultServiceClientDefinition(),
    override val extras: NullServiceExtras = NullServiceExtras()
) : ServiceConfiguration {
    public companion object {
        public const val SERVICE_NAME: String = "entitlement"
    }
}
