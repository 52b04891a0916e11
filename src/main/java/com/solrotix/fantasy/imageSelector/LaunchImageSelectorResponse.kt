/*
 * Moshi-mapped response with a required request id and optional title bar colors, read from the
 * JSON key titleBar.
 */
package com.solrotix.fantasy.imageSelector

import com.solrotix.image.selector.model.TitleBarColors
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LaunchImageSelectorResponse(
    val requestId: String,
    @Json(name = "titleBar") val titleBarColors: TitleBarColors? = null
)
