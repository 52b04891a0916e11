/*
 * TelxEvent data class holding the Throwable reported as the reason.
 */
package com.evtetec.mydisney.event

import com.evtetec.telx.TelxEvent

data class LoginErrorEvent(val reason: Throwable) : TelxEvent
