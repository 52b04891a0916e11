package com.evtetec.purchase

import com.evtetec.telx.TelxEvent

/**
 * Optional public event for launching a custom
 * paywall, identified by [tag].
 */
data class LaunchCustomPaywallFlow(val tag: String) : TelxEvent
