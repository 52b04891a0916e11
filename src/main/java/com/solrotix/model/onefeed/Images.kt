/*
 * Image variants keyed by aspect ratio, mapped from JSON keys like "16:9" through @Json names,
 * plus credit, standard and URL strings and optional integer dimensions.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Images(
    @Json(name = "16:9") val x16_9: String? = null,
    @Json(name = "1:1") val x1_1: String? = null,
    @Json(name = "3:2") val x3_2: String? = null,
    @Json(name = "5:2") val x5_2: String? = null,
    val photoCredit: String? = null,
    val standard: String? = null,
    val imageURL: String? = null,
    val height: Int? = null,
    val width: Int? = null,
)
