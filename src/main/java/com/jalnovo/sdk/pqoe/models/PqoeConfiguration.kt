/*
 * Two feature switches plus a heartbeat interval that defaults to 30 when omitted.
 */
package com.jalnovo.sdk.pqoe.models

data class PqoeConfiguration(
    val enableOfflineEvents: Boolean,
    val enablePlaybackCustomEvents: Boolean,
    val heartbeatReportingInterval: Int = 30
)
