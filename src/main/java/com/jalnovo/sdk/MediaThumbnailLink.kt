package com.jalnovo.sdk

import com.squareup.moshi.JsonClass

/**
 * Where to fetch a thumbnail set: with no arguments, href is null and the method is GET.
 */
@JsonClass(generateAdapter = true)
data class MediaThumbnailLink(
    val href: String? = null,
    val rel: String = "",
    val method: String = "GET",
    val headers: Map<String, String>? = null
)
