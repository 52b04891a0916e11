/*
 * URLs keyed in JSON by aspect ratio: 9:16 defaults to empty, 16:9 to null.
 */
package com.solrotix.api.sportscenter.core.models.media

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageUrlsDto(
    @Json(name = "9:16") val aspectRatio9x16: String = "",
    @Json(name = "16:9") val aspectRatio16x9: String? = null
)
