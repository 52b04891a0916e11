/*
 * Enumerates StartupCancelReason values, each paired with a fixed human-readable description
 * string.
 */
package com.solrotix.fantasy.application.telemetry.events

enum class StartupCancelReason(val description: String) {
    TIMEOUT("Startup signpost cancelled due to timeout"),
    GDPR_BANNER("Startup signpost cancelled due to GDPR banner")
}
