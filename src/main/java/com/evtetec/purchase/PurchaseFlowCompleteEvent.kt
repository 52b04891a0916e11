package com.evtetec.purchase

import com.evtetec.telx.TelxEvent

/**
 * This event signals the paywall flow is complete.
 * Use [entitled] to verify if the user has subscribed.
 */
data class PurchaseFlowCompleteEvent(val entitled: Boolean) : TelxEvent
