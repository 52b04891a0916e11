/*
 * Holds a share headline and a link read from the JSON key URL.
 */
package com.solrotix.fantasy.activity.browser.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TwitterShareResponse(
    val headline: String,
    @Json(name = "URL")
    val url: String
)
