/*
 * Moshi-serializable CDN fallback settings. When a key is absent from the JSON, the object is
 * enabled, defaultTimeout is 50 and fallbackLimit is 8.
 */
package com.jalnovo.sdk.configuration.media

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep @JsonClass(generateAdapter = true)
data class CdnFallbackConfiguration(
        val isEnabled: Boolean = true,
        val defaultTimeout: Int = 50,
        val fallbackLimit: Int = 8
)
