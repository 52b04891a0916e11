package com.jalnovo.sdk.internal.configuration

import com.jalvivik.core.networking.Link

/**
 * How the SDK calls one service: the base URL of its endpoints, the endpoints by name, the client
 * extras, and the headers sent with every request to it.
 */
interface ServiceClientDefinition {
    val baseUrl: String
    val endpoints: Map<String, Link>
    val extras: ClientExtras
    var headers: Map<String, String>

    fun containsKey(key: String): Boolean = endpoints.containsKey(key)

    /**
     * The endpoint named [key] with the client's headers added (the endpoint's own headers win)
     * and, where its href is relative, the base URL put in front of it. Throws
     * IllegalArgumentException when the service [serviceName] has no such endpoint.
     */
    fun getLink(key: String, serviceName: String): Link {
        val link = endpoints[key]
            ?: throw IllegalArgumentException("No endpoint '$key' is configured for service '$serviceName'")
        val href = if (baseUrl.isNotEmpty() && !link.href.contains("://")) {
            baseUrl.trimEnd('/') + "/" + link.href.trimStart('/')
        } else {
            link.href
        }
        return link.copy(href = href, headers = headers + link.headers)
    }
}
