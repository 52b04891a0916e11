package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * One entry of the V5 manifest's `complete[]` or `slide[]` arrays: a URL with its priority and its
 * tracking data. A missing priority leaves the order to the entry's place in the list.
 */
@Keep
@JsonClass(generateAdapter = true)
internal data class PrioritizedUrl @JvmOverloads constructor(
    val priority: Int? = null,
    val url: String? = null,
    val tracking: Map<String, Map<String, Any>>? = null,
)
