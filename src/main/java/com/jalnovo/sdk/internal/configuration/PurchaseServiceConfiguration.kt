package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonClass

/**
 * Provides the set of configurations for the purchase service.
 *
 * @property client Client definition for interfacing with the purchase service.
 * @property extras Extra configurations required for operating the purchase service.
 */
@JsonClass(generateAdapter = true)
public data class PurchaseServiceConfiguration(
    override val client: DefaultServiceClientDefinition = DefaultServiceClientDefinition(),
    override val extras: PurchaseExtras = PurchaseExtras()
) : ServiceConfiguration {
    public companion object {
        public const val SERVICE_NAME: String = "purchase"
    }
}
