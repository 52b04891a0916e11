/*
 * Holds a session's three boolean feature flags, each of which must be present when parsed.
 */
package com.jalnovo.sdk.orchestration.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SessionFeatures (
        val coPlay: Boolean,
        val download: Boolean,
        val noAds: Boolean
)
