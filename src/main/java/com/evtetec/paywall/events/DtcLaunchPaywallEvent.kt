/*
 * Event implementing TelxEvent that records which PaywallNavMethod launched the paywall.
 */
package com.evtetec.paywall.events

import com.evtetec.paywall.PaywallNavMethod
import com.evtetec.telx.TelxEvent

data class DtcLaunchPaywallEvent(
    val navMethod: PaywallNavMethod
) : TelxEvent
