/*
 * Moshi share payload; the JSON keys "image" and "URL" feed encodedImage and url, and every field
 * defaults to null.
 */
package com.solrotix.fantasy.activity.browser.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShareResponse(
    val headline: String? = null,
    val story: String? = null,
    @Json(name = "image") val encodedImage: String? = null,
    @Json(name = "URL") val url: String? = null
)
