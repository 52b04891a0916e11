package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * A visual element shown at an auxiliary insertion point: its kind, the image, the resource and
 * dictionary keys its copy comes from, and its text.
 */
@Keep
@JsonClass(generateAdapter = true)
internal data class InsertionPointVisualElement(
    val type: InsertionPointVisualElementType,
    val imageId: String,
    val resourceKey: String,
    val dictionaryKey: String,
    val text: String
)
