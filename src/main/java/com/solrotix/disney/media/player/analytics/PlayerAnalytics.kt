/*
 * Declares one session's analytics state and updates; AnalyticsSessionManager implements it,
 * taking position, duration and metadata from its SessionEventHandler.
 */
package com.solrotix.disney.media.player.analytics

interface PlayerAnalytics {
    val sessionId: String?
    val isSessionActive: Boolean
    val sessionInfo: AnalyticsSessionInfo?
    fun cleanup()
    fun updateSessionInfo(block: AnalyticsSessionInfo.() -> AnalyticsSessionInfo)
    fun setSessionEventHandler(sessionEventHandler: SessionEventHandler)
    val currentPosition: Long
    val duration: Long?
    val metadata: LinkedHashMap<String, String?>
}
