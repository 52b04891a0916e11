/*
 * Presentation settings in which every field has a default, so its adapter accepts any subset of
 * keys.
 */
package com.jalnovo.sdk

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Presentation(
    val presentationType: ThumbnailPresentationType = ThumbnailPresentationType.MAIN,
    val thumbnailCount: Long = 0L,
    val offsetMilliseconds: Long = 0L,
    val paths: List<String> = emptyList()
)
