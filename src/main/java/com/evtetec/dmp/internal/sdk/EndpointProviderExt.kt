/*
 * Helpers that look up Widevine license URLs in the EndpointProvider's drm group, plus one that
 * rewrites an endpoint URL by plain text replacement.
 */
package com.evtetec.dmp.internal.sdk

import com.jalnovo.sdk.edge.request.data.Endpoint
import com.jalnovo.sdk.internal.edge.EndpointProvider

/**
 * Obtains the Widevine license URL from the endpoint provider.
 */
public suspend fun EndpointProvider.getLicenseUrl(): String? {
    return getEndpoint("drm", "widevineLicense")?.url
}

public fun Endpoint.replaceInUrl(
    searchString: String,
    replaceWith: String,
): Endpoint {
    // Replaces every occurrence in a copy and leaves the receiver unchanged.
    return copy(
        url = url.replace(searchString, replaceWith),
    )
}

/**
 * Maps the content kind to an endpoint name: event and vod share widevineLicense, and linear uses
 * widevineLinearLicense. Any other name throws before a lookup is made. A missing endpoint gives
 * null.
 */
public suspend fun EndpointProvider.getLicenseUrl(endpointName: String): String? {
    return when (endpointName) {
        "event", "vod" -> "widevineLicense"
        "linear" -> "widevineLinearLicense"
        else -> throw IllegalArgumentException("$endpointName must be [event, linear, vod]")
    }.let {
        getEndpoint("drm", it)?.url
    }
}
