/*
 * Declares a TelxEvent holding a boot type, dark-mode and first-launch flags, and partialColdBoot,
 * which defaults to false.
 */
package com.solrotix.fantasy.application.telemetry.events

import com.evtetec.mvi.relay.BootType
import com.evtetec.telx.TelxEvent

data class FantasyAppStartupEvent(
    val bootType: BootType,
    val time: Long,
    val darkModeEnabled: Boolean,
    val firstAppLaunch: Boolean,
    val partialColdBoot: Boolean = false,
) : TelxEvent
