package com.jalnovo.sdk.advertising

import androidx.annotation.Keep

/**
 * LimitAdTrackingEnabled represents the limit-ad-tracking state reported by a provider.
 */
@Keep
enum class LimitAdTrackingEnabled {
    YES,
    NO,
    /**
     * Used when the provider cannot report limit-ad-tracking at all, distinct from a failed
     * lookup.
     */
    NOT_SUPPORTED,
    ERROR
}
