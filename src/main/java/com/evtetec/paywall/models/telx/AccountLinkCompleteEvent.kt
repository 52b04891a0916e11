package com.evtetec.paywall.models.telx

import com.evtetec.telx.TelxEvent

/**
 * Sent when the account link flow has linked the account; [nudge] tells whether the flow was
 * opened from a nudge message.
 */
data class AccountLinkCompleteEvent(val nudge: Boolean) : TelxEvent
