/*
 * Moshi-readable model of one ad slot that maps hyphenated JSON keys onto properties; slot number
 * and duration are required, while the last three fields default to null when absent.
 */
package com.evtetec.dmp.sgai.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Ad(
   val id: String?,
   @Json(name = "slot-number")
   val slotNumber: Int,
   @Json(name = "duration-ms")
   val durationMS: Long,
   @Json(name = "creative")
   val creative: Creative?,
   @Json(name = "click-url")
   val clickUrl: String? = null,
   @Json(name = "open-measurements")
   val openMeasurements: List<MelOpenMeasurement>? = null,
   @Json(name = "line-item-ad-product")
   val lineItemAdProduct: String? = null
)
