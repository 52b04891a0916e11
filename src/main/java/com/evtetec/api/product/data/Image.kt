/*
 * Image JSON model: placeholder is required, while url may be absent or null.
 */
package com.evtetec.api.product.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Image(
    @Json(name = "placeholder") val placeholder: String,
    @Json(name = "url") val url: String?
)
