package com.jalnovo.sdk

/**
 * Where to fetch a thumbnail set: with no arguments, href is null and the method is GET.
 */
data class MediaThumbnailLink(
    val href: String? = null,
    val rel: String = "",
    val method: String = "GET",
    val headers: Map<String, String>? = null
)
