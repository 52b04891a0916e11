/*
 * Holds a reload message that falls back to its default when absent.
 */
package com.solrotix.fantasy.activity.browser.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebsiteReloadResponse(
    @Json(name = "message")
    val message: String = ""
)
