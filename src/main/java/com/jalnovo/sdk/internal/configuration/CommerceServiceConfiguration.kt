/*
 * Top-level commerce service configuration. Each property defaults to a fresh instance, so a JSON
 * object can leave out either key.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class CommerceServiceConfiguration internal constructor(
    override val client: CommerceServiceClientDefinition = CommerceServiceClientDefinition(),
    override val extras: CommerceServiceExtras = CommerceServiceExtras()
) : ServiceConfiguration {
    companion object
}
