package com.evtetec.dmp.internal.pbo

import com.jalnovo.sdk.edge.request.data.Endpoint
import com.jalnovo.sdk.internal.edge.EndpointProvider

/**
 * Uses the vod mapping, which resolves to widevineLicense.
 */
internal suspend fun EndpointProvider.getLicenseUrl() = getLicenseUrl("vod")

/**
 * Extends [EndpointProvider] to map from a playback "style" (aka type)
 * to the correct drm url.
 *
 * @param endpointName used to map to the correct drm url, [event, linear, vod]
 * @return null if drm url is not found
 */
internal suspend fun EndpointProvider.getLicenseUrl(endpointName: String): String? {
    // Event and vod share one endpoint. Any other name throws IllegalArgumentException instead of
    // returning null.
    val name = when (endpointName) {
        "linear" -> "widevineLinearLicense"
        "event", "vod" -> "widevineLicense"
        else -> throw IllegalArgumentException("$endpointName must be [event, linear, vod]")
    }

    return getEndpoint("drm", name)?.url
}

/**
 * Replaces every occurrence in url and leaves all other fields as they were.
 */
internal fun Endpoint.replaceInUrl(searchString: String, replaceWith: String): Endpoint =
    copy(url = url.replace(searchString, replaceWith))
