/*
 * Client settings for HTTP envelope traffic: a base URL, named endpoint links, extras and headers.
 * Each defaults to empty, so a configuration can be built or parsed with any of them absent.
 */
package com.jalnovo.sdk.internal.eventedge.configuration.httpenvelope

import com.jalvivik.core.networking.Link
import com.jalnovo.sdk.internal.configuration.NullClientExtras
import com.jalnovo.sdk.internal.configuration.ServiceClientDefinition
import com.squareup.moshi.JsonClass

/**
 * headers is the only var property, so it can be replaced after construction while the rest stay
 * fixed.
 */
@JsonClass(generateAdapter = true)
public data class HttpEnvelopeClientConfiguration(
  override val baseUrl: String = "",
  override val endpoints: Map<String, Link> = emptyMap(),
  override val extras: NullClientExtras = NullClientExtras(),
  override var headers: Map<String, String> = emptyMap(),
) : ServiceClientDefinition {
  public companion object
}
