/*
 * Holds the DRM client's base URL, named links and extras; headers is transient, so it is kept out
 * of JSON.
 */
package com.jalnovo.sdk.internal.configuration

import com.jalvivik.core.networking.Link
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DrmClientConfiguration(
    override val baseUrl: String = "",
    override val endpoints: Map<String, Link> = emptyMap(),
    override val extras: DrmClientExtras = DrmClientExtras(),
    @Transient override var headers: Map<String, String> = emptyMap()
) : ServiceClientDefinition
