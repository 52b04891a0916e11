package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonClass

/**
 * Provides the set of configurations for the paywall service.
 *
 * @property client Client definition for interfacing with the paywall service.
 * @property extras Extra configurations required for operating the paywall service.
 */
@JsonClass(generateAdapter = true)
public data class PaywallServiceConfiguration(
    override val client: DefaultServiceClientDefinition = DefaultServiceClientDefinition(),
    override val extras: NullServiceExtras = NullServiceExtras()
) : ServiceConfiguration {
    public companion object {
        public const val SERVICE_NAME: String = "paywall"
    }
}
