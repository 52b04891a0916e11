package com.jalnovo.sdk.internal.session

/**
 * The feature flags that the SDK itself consults, by flag id. The event edge manager reports them
 * once per activity session (urn:dss:event:cs:weaponx:v1:feature-flag-init). This build of the SDK
 * consults none.
 */
internal enum class SdkFeatureFlag(val id: String) {
    ;

    companion object {
        val featureFlagsForReporting: List<String>
            get() = entries.map { it.id }
    }
}
