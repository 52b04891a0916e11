package com.evtetec.purchase

import com.evtetec.telx.TelxEvent

/**
 * Publish event to start acquiring a new paywall.
 */
data class DtcLaunchPaywallEvent(val startLocation: String) : TelxEvent
