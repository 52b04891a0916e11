/*
 * Pairs a content id with a playhead value, both non-null.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MediaServiceBookMark(
    val contentId: String,
    val playhead: Long
)
