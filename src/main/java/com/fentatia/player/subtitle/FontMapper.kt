/*
 * Holds one nullable font family, carried in JSON under the key font-family.
 */
package com.fentatia.player.subtitle

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class FontMapper(
    @Json(name = "font-family") val fontFamily: String?
)
