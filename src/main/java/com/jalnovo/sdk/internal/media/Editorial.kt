package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * An editorial marker of the stream: its label and where it falls, in milliseconds from the start.
 */
@Keep
@JsonClass(generateAdapter = true)
internal data class Editorial(
    val label: String,
    val offsetMillis: Long
)
