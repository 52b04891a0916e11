package com.evtetec.purchase

import com.evtetec.telx.TelxEvent

/**
 * Used when an existing subscription is tied to the current account.
 */
object PurchaseExistingSubscriptionFoundEvent : TelxEvent
