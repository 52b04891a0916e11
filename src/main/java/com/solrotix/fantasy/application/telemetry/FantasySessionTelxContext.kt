/*
 * Seconds since launch plus an optional nested context of this type, null by default.
 */
package com.solrotix.fantasy.application.telemetry

data class FantasySessionTelxContext(
    val timeSinceLaunchSeconds: Long,
    val lastSessionContext: FantasySessionTelxContext? = null,
)
