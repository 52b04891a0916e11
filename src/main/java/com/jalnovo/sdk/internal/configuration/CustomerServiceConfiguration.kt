package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonClass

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
