package com.jalnovo.sdk.edge.request.data

import com.jalnovo.sdk.edge.request.common.DefaultEdgeHeaders
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ConfigurationEndpoint(
    val headers: DefaultEdgeHeaders = DefaultEdgeHeaders(),
    val optionalHeaders: Map<String, String> = emptyMap(),
    val href: String = "",
    val method: HttpMethod = HttpMethod.GET,
    val templated: Boolean = false,
    val ttl: Int = 0,
    val timeout: Int = 0,
    val readTimeout: Int = 0,
    val writeTimeout: Int = 0,
    val connectTimeout: Int = 0
) {
    /**
     * Converts this endpoint into an [Endpoint], copying the headers into a new [DefaultEdgeHeaders].
     * An empty optional-header map is passed on as `null`.
     */
    public fun toEndpoint(): Endpoint {
        // A fresh header object, so the returned Endpoint does not share this endpoint's headers
        // instance.
        val defaultHeaders = DefaultEdgeHeaders()
        headers.forEach { (key, value) -> defaultHeaders.add(key, value) }

        // The sixth constructor argument is always null here; ttl and the read, write and connect
        // timeouts are not passed on.
        return Endpoint(
            href,
            method,
            defaultHeaders,
            timeout,
            null,
            templated,
            optionalHeaders = optionalHeaders.takeIf { it.isNotEmpty() }?.let { DefaultEdgeHeaders(it) },
        )
    }
}
