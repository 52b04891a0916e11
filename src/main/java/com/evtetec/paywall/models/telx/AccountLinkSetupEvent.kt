package com.evtetec.paywall.models.telx

import com.evtetec.telx.TelxEvent

/**
 * A singleton with no fields; sent when the user chooses to set up the account link.
 */
object AccountLinkSetupEvent : TelxEvent
