/*
 * Share payload; only smsStory is optional, and the JSON key URL fills url.
 */
package com.solrotix.fantasy.activity.browser.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageShareResponse(
  val headline: String,
  @Json(name = "URL")
  val url: String,
  val smsStory: String? = null
)
