/*
 * TelxEvent data class wrapping the Throwable supplied as the reason.
 */
package com.evtetec.mydisney.event

import com.evtetec.telx.TelxEvent

data class OneIdInitializationFailureEvent(val reason: Throwable) : TelxEvent
