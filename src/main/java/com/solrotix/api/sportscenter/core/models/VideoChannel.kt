/*
 * Lists the video channels, each with the exact lower-case string it matches in JSON, so renaming
 * a constant does not change its wire value.
 */
package com.solrotix.api.sportscenter.core.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class VideoChannel {
  @Json(name = "unknown")
  UNKNOWN,

  @Json(name = "sec")
  SEC,

  @Json(name = "longhorn")
  LONGHORN,

  @Json(name = "espnews")
  ESPNEWS,

  @Json(name = "espn1")
  ESPN1,

  @Json(name = "espn2")
  ESPN2,

  @Json(name = "acc")
  ACC,

  @Json(name = "espnu")
  ESPNU,
  @Json(name = "espndeportes")
  ESPNDEPORTES,

  @Json(name = "collegeextra")
  COLLEGEEXTRA
}
