package com.evtetec.paywall.models.telx

import com.evtetec.telx.TelxEvent

/**
 * A singleton with no fields; every failed account link sends the same instance.
 */
object AccountLinkFailedEvent : TelxEvent
