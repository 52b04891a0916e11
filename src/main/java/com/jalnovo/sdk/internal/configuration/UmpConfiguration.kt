/*
 * Data class whose client and extras default to new instances, so JSON that omits either key still
 * constructs.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UmpConfiguration(
    override val client: DefaultServiceClientDefinition = DefaultServiceClientDefinition(),
    override val extras: NullServiceExtras = NullServiceExtras(),
) : ServiceConfiguration {

    companion object
}
