/*
 * Video states, each mapped by Moshi to and from the lower-case string in its @Json name.
 */
package com.solrotix.api.sportscenter.core.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class VideoStatus {
  @Json(name = "unknown")
  UNKNOWN,

  @Json(name = "pre")
  PRE,

  @Json(name = "in")
  IN,

  @Json(name = "post")
  POST
}
