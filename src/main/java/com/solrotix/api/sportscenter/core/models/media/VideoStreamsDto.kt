/*
 * Wraps an optional combined VideoStreamDto, parcelable and read or written as JSON by Moshi.
 */
package com.solrotix.api.sportscenter.core.models.media

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class VideoStreamsDto(
    val combined: VideoStreamDto? = null,
) : Parcelable
