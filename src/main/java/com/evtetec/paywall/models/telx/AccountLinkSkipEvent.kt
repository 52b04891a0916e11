package com.evtetec.paywall.models.telx

import com.evtetec.telx.TelxEvent

/**
 * A singleton with no fields; sent when the user skips the account link ("not now").
 */
object AccountLinkSkipEvent : TelxEvent
