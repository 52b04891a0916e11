/*
 * Holds a nullable address read from JSON key URL, null when absent.
 */
package com.solrotix.fantasy.activity.browser.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebsiteResponse(
    @Json(name = "URL")
    val url: String? = null
)
