/*
 * Holds DRM session settings, each with a default value.
 */
package com.evtetec.dmp.drm

data class DrmSessionConfigParams(
    val multiSession: Boolean = true,
    val playClearSamplesWithoutKeys: Boolean = false,
    val useDrmSessionsForClearVideo: Boolean = true,
    val sessionKeepAliveMs: Long = DEFAULT_SESSION_KEEPALIVE_MS,
) {
    companion object {
        /**
         * Evaluates as 1000 * 60 = 60000, then times 5L, giving 300000 ms, or five minutes, as a
         * Long.
         */
        private const val DEFAULT_SESSION_KEEPALIVE_MS = 1000 * 60 * 5L
    }
}
