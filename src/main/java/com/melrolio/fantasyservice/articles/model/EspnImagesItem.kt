/*
 * Holds the image URLs for an article in three aspect ratios, plus a standard image and a photo
 * credit. Every field is optional.
 */
package com.melrolio.fantasyservice.articles.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EspnImagesItem(
    @Json(name = "16:9")
    val x16_9: String? = null,
    @Json(name = "1:1")
    val x1_1: String? = null,
    @Json(name = "5:2")
    val x5_2: String? = null,
    val standard: String? = null,
    val photoCredit: String? = null
)
