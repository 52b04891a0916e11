/*
 * Holds a required headline and url plus an optional emailStory; url is read and written under the
 * JSON key "URL".
 */
package com.solrotix.fantasy.activity.browser.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmailShareResponse(
    val headline: String,
    @Json(name = "URL")
    val url: String,
    val emailStory: String? = null
)
