/*
 * TelxEvent data class holding the Throwable given as the reason.
 */
package com.evtetec.mydisney.event

import com.evtetec.telx.TelxEvent

data class RegistrationErrorEvent(val reason: Throwable) : TelxEvent
