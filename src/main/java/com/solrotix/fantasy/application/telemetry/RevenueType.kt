/*
 * Each revenue type carries a string value that need not match its name.
 */
package com.solrotix.fantasy.application.telemetry

enum class RevenueType(val value: String) {
    NONE("None"),
    ESPN_PLUS("EspnPlus"),
    SUPER_BUNDLE("SB3"),
    EXECUTIVE("Executive")
}
