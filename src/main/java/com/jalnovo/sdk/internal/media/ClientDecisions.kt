/*
 * Carries per-client settings and group ids read from JSON; either may be null.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ClientDecisions(
    val clientSettings: Map<String, Any>?,
    val clientGroupIds: String?
)
