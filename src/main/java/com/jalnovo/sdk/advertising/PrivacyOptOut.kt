package com.jalnovo.sdk.advertising

import androidx.annotation.Keep

/**
 * PrivacyOptOut represents a privacy opt-out state.
 */
@Keep
enum class PrivacyOptOut {
    YES,
    NO,
    /**
     * Unlike LimitAdTrackingEnabled, there is no NOT_SUPPORTED state here.
     */
    ERROR
}
