/*
 * Video kinds whose JSON names are capitalized, and Moshi matches those strings exactly as
 * written.
 */
package com.solrotix.api.sportscenter.core.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class VideoType {
  @Json(name = "unknown")
  UNKNOWN,

  @Json(name = "Highlight")
  HIGHLIGHT,

  @Json(name = "Media")
  MEDIA
}
