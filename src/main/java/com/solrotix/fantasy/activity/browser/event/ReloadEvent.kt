/*
 * A telemetry event for a reload, recording the fallback reason and whether the reload was hard;
 * equality and hashing use both fields.
 */
package com.solrotix.fantasy.activity.browser.event

import com.evtetec.telx.TelxEvent
import com.solrotix.fantasy.activity.browser.view.LoadFallbackReason

class ReloadEvent(val reason: LoadFallbackReason, val hardReload: Boolean) : TelxEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReloadEvent) return false

        if (reason != other.reason) return false
        if (hardReload != other.hardReload) return false

        return true
    }

    override fun hashCode(): Int {
        var result = reason.hashCode()
        // For example, a reason hash of 7 with hardReload true gives 7 × 31 + 1231 = 1448.
        result = 31 * result + hardReload.hashCode()
        return result
    }

    override fun toString(): String {
        // The label is CincoReloadEvent, not the class name.
        return "CincoReloadEvent(reason=$reason, hardReload=$hardReload)"
    }
}
