/*
 * An event type name with its tracking URLs; both have defaults, so the JSON may omit either one.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class InsertionPointContentTrackingEvent @JvmOverloads constructor(
    val eventType: String = "",
    val trackingUrls: List<String> = emptyList(),
)
