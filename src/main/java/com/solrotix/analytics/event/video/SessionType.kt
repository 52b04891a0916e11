/*
 * Kinds of viewing session, with derived flags for access checks.
 */
package com.solrotix.analytics.event.video

enum class SessionType {
    UNAUTHENTICATED_SESSION,
    AUTH_SESSION,
    EPLUS_CONTENT;

    val isEPlusContent get() = (this == EPLUS_CONTENT)

    /**
     * EPLUS_CONTENT also counts as authenticated, so only UNAUTHENTICATED_SESSION yields false.
     */
    val isAuthSession
        get() = when (this) {
            AUTH_SESSION, EPLUS_CONTENT -> true
            UNAUTHENTICATED_SESSION -> false
        }
}
