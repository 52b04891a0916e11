package com.jalnovo.sdk.session

import com.squareup.moshi.JsonClass
import com.jalnovo.sdk.orchestration.common.Session

/**
 * What [SessionInfoStorage] keeps of the session: the session itself (null when only the feature
 * flags were kept) and the feature flags that came with it.
 */
@JsonClass(generateAdapter = true)
data class CachedSessionData(
    val session: Session?,
    val featureFlags: Map<String, Any>?
)
