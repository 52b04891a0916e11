/*
 * Holds one required Boolean, enabled, read and written through a generated Moshi adapter.
 */
package com.jalnovo.sdk.orchestration.common

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SessionLiveAndUnratedContent(
    val enabled: Boolean
)
