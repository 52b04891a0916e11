/*
 * Holds a screen's content, type, template, focus, metrics and headers; every property has a
 * default, so any of them may be omitted.
 */
package com.jalnovo.sdk.flex

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Screen @JvmOverloads constructor(
    val content: Any = Any(),
    val screenType: String = "",
    val templateId: String = "",
    val initialFocus: String = "",
    val metricsData: Any = Any(),
    val headers: Map<String, String> = emptyMap()
)
