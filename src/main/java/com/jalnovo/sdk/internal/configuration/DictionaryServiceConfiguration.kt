package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonClass

/**
 * Every field has a default, so an empty JSON object yields a fully defaulted instance.
 */
@JsonClass(generateAdapter = true)
public data class DictionaryServiceConfiguration(
    override val client: DefaultServiceClientDefinition = DefaultServiceClientDefinition(),
    override val extras: NullServiceExtras = NullServiceExtras()
) : ServiceConfiguration {

    public companion object
}
