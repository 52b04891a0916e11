package com.evtetec.cuento.webapp.auth.disney.models

import com.evtetec.telx.TelxEvent

/**
 *  Used to signal the start of a login flow.
 *  Source is used to track where this login event originated.
 */
data class LaunchLoginEvent(val source: String) : TelxEvent
