package com.jalnovo.sdk.session

import com.squareup.moshi.JsonClass
import com.jalnovo.sdk.orchestration.common.Session

/**
 * The last session and feature flags that [SessionInfoStorage] saved, kept after the cached
 * session is cleared, so that the app can fall back on them while the services can't be reached.
 * [SessionInfoStorage.clearOfflineFallbackData] alone removes them.
 */
@JsonClass(generateAdapter = true)
data class OfflineFallbackData(
    val session: Session?,
    val featureFlags: Map<String, Any>?
)
