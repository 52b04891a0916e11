/*
 * Holds optional image data. The string values under ratio-style JSON names like "16:9" map to
 * x-prefixed properties, because Kotlin names cannot contain a colon. Credit, standard and
 * imageURL are strings, and height and width are integers.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Images(
        @Json(name = "16:9") val x16_9: String? = null,
        @Json(name = "1:1") val x1_1: String? = null,
        @Json(name = "3:2") val x3_2: String? = null,
        @Json(name = "5:2") val x5_2: String? = null,
        @Json(name = "photoCredit") val photoCredit: String? = null,
        @Json(name = "standard") val standard: String? = null,
        @Json(name = "imageURL") val imageURL: String? = null,
        @Json(name = "height") val height: Int? = null,
        @Json(name = "width") val width: Int? = null
)
