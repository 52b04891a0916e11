/*
 * Holds two optional thumbnail strings, keyed in JSON by the aspect-ratio names 9:16 and 16:9,
 * parcelable and null by default.
 */
package com.solrotix.api.sportscenter.core.models.media

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class VideoStreamThumbnailDto(
    @Json(name = "9:16")
    val aspectRatio9x16: String? = null,
    @Json(name = "16:9")
    val aspectRatio16x9: String? = null,
) : Parcelable
