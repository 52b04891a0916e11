/*
 * Declares a TelxEvent data class carrying one LoadFallbackReason from the browser view package.
 */
package com.solrotix.fantasy.application.telemetry.events

import com.evtetec.telx.TelxEvent
import com.solrotix.fantasy.activity.browser.view.LoadFallbackReason

data class FantasySlowAppStartupEvent(
    val reason: LoadFallbackReason
) : TelxEvent
