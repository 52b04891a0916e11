/*
 * Enumerates the states a break session can report.
 */
package com.fentatia.player.ads

enum class BreakSessionState {
    NONE,
    STARTED,
    ENDED,
    CANCELED,
    UPDATED

}
