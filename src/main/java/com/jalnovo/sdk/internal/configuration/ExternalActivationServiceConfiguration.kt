/*
 * Pairs a DefaultServiceClientDefinition with NullServiceExtras, both defaulted so either may be
 * absent from JSON read by the Moshi-generated adapter.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ExternalActivationServiceConfiguration(
    override val client: DefaultServiceClientDefinition = DefaultServiceClientDefinition(),
    override val extras: NullServiceExtras = NullServiceExtras()
) : ServiceConfiguration {

  public companion object
}
