package com.evtetec.dmp.internal.pcs

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Configuration class for VOD playback related properties.
 * Note: Properties which are not required should be nullable.
 */
@Keep
@JsonClass(generateAdapter = true)
data class VodPlaybackConfig(
    val scenario: String,
    val maxVideoHeight: Int?,
    val maxVideoWidth: Int?,
    val allowedCreatives: List<String>?
)
