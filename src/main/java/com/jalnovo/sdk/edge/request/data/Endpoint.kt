package com.jalnovo.sdk.edge.request.data

/**
 * A service endpoint as the configuration gives it: the url (which may hold templates such as
 * "{accessToken}"), the method, the headers, the completion timeout in seconds, query parameters to
 * add, whether the url is templated, and headers to add only once their templates resolve.
 */
data class Endpoint(
    val url: String,
    val method: HttpMethod,
    val headers: IHeaders,
    val completionTimeout: Int,
    val queryParams: List<QueryParam>? = null,
    val templated: Boolean = false,
    val optionalHeaders: IHeaders? = null
)

/**
 * The url with each key of [templates] replaced by its value, e.g. "{version}" to "v1"; the
 * endpoint itself is left as it is.
 */
fun Endpoint.updateUrlTemplates(templates: Map<String, String>): String =
    templates.entries.fold(url) { updated, (key, value) -> updated.replace(key, value) }
