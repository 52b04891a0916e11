package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * All fields default, so an empty object decodes to priority 0 with no URLs.
 */
@JsonClass(generateAdapter = true)
@Keep
data class SourceInfo @JvmOverloads constructor(
    val priority: Int = 0,
    val slide: UrlInfo? = null,
    val complete: UrlInfo? = null,
    val insertion: UrlInfo? = null
)
