package com.fentatia.core.networking

/**
 * A service endpoint as configuration describes it: where and how to call it, the headers that
 * go with it (optional ones only when they have a value), query parameters, how long the link
 * stays valid (ttl) and the timeouts of a call, and its relation name.
 */
data class Link(
    val href: String,
    val method: String,
    val headers: Map<String, String>,
    val optionalHeaders: Map<String, String>,
    val queryParams: Map<String, String>,
    val ttl: Long,
    val timeout: Long,
    val readTimeout: Long,
    val writeTimeout: Long,
    val connectTimeout: Long,
    val rel: String?
)
