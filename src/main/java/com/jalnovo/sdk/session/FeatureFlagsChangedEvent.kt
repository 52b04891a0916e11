package com.jalnovo.sdk.session

/**
 * The feature flags before and after a change; either side may be null, so a change from or to no
 * flags can be carried.
 */
data class FeatureFlagsChangedEvent(
    val oldFeatureFlags: Map<String, Any>?,
    val newFeatureFlags: Map<String, Any>?
)
