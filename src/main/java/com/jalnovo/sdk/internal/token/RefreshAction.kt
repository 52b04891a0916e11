package com.jalnovo.sdk.internal.token

/**
 * Outcome chosen by RefreshActionPlanner. A forced refresh without a refresh token gets its own
 * value, FORCED_MISSING_REFRESH_TOKEN.
 */
internal enum class RefreshAction {
    MISSING_CONTEXT,
    FORCED_MISSING_REFRESH_TOKEN, // Forced but missing refresh token
    FORCED,
    REFRESH_ELIGIBLE,
    USE_EXISTING_CONTEXT,
    MISSING_REFRESH_TOKEN,
    NO_REFRESH
}
