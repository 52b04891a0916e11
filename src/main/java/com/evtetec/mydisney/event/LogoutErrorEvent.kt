/*
 * TelxEvent data class carrying the Throwable reported as the reason.
 */
package com.evtetec.mydisney.event

import com.evtetec.telx.TelxEvent

data class LogoutErrorEvent(val reason: Throwable) : TelxEvent
