/*
 * Pairs an HTTP envelope client configuration with manager extras. Each defaults to a freshly
 * built default instance, so a configuration can be created with either part omitted.
 */
package com.jalnovo.sdk.internal.eventedge.configuration.httpenvelope

import com.jalnovo.sdk.internal.configuration.ServiceConfiguration
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class HttpEnvelopeConfiguration(
  override val client: HttpEnvelopeClientConfiguration = HttpEnvelopeClientConfiguration(),
  override val extras: HttpEnvelopeManagerExtras = HttpEnvelopeManagerExtras(),
) : ServiceConfiguration
