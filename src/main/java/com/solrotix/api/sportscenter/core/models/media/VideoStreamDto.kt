/*
 * Carries an optional stream link and thumbnail set, parcelable and mapped to JSON by Moshi, with
 * both values null by default.
 */
package com.solrotix.api.sportscenter.core.models.media

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class VideoStreamDto(
    val link: String? = null,
    val thumbnail: VideoStreamThumbnailDto? = null,
) : Parcelable
