/*
 * Thumbnail manifest holding a required, non-null list of BifThumbnailSet values.
 */
package com.jalnovo.sdk

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ThumbnailManifest(
    val bifs: List<BifThumbnailSet>
)
