package com.evtetec.paywall.models.telx

import com.evtetec.telx.TelxEvent

/**
 * A singleton with no fields; sent each time the full-screen account link page is shown.
 */
object AccountLinkFullTakeoverEvent : TelxEvent
