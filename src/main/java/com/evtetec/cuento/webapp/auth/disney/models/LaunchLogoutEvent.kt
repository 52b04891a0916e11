package com.evtetec.cuento.webapp.auth.disney.models

import com.evtetec.telx.TelxEvent

/**
 *  Used to signal the start of a logout flow.
 */
object LaunchLogoutEvent : TelxEvent
