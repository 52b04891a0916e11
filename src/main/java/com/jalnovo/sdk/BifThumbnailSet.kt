package com.jalnovo.sdk

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * One resolution of BIF thumbnails: the size of each thumbnail, the files that hold them and, when
 * the manifest names it, the resolution of the set.
 */
@Keep
@JsonClass(generateAdapter = true)
data class BifThumbnailSet(
    val thumbnailWidth: Long,
    val thumbnailHeight: Long,
    val presentations: List<Presentation>,
    val resolution: ThumbnailResolution? = null
)
