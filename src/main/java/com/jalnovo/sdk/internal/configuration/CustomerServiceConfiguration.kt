package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonClass
import com.jalnovo.sdk.internal.telemetry.dust.Dust.Events

/**
 * Provides the set of configurations for the defined customer service.
 *
 * @property client Client definition for interfacing with the customer service.
 * @property extras Extra configurations required for operating the customer service.
 */
@JsonClass(generateAdapter = true)
public data class CustomerServiceConfiguration(
        override val client: DefaultServiceClientDefinition = DefaultServiceClientDefinition(),
        override val extras: NullServiceExtras = NullServiceExtras()
) : ServiceConfiguration {
    /**
     * Declared so that extension functions can be attached to CustomerServiceConfiguration itself.
     */
    public companion object
}

/**
 * Event name used when telemetry records support-code creation.
 */
val Events.CUSTOMER_SERVICE_SUPPORT_CODE: String
    get() = "urn:fentatia:dust:bamsdk:service:customerService:createSupportCode"
