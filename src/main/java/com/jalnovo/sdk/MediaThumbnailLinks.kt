package com.jalnovo.sdk

import com.squareup.moshi.JsonClass

/**
 * The thumbnail links of a media item; the default bif is a link with a null href.
 */
@JsonClass(generateAdapter = true)
data class MediaThumbnailLinks(
    val bif: MediaThumbnailLink? = MediaThumbnailLink()
)
