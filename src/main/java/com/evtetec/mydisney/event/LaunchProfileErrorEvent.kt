/*
 * TelxEvent data class wrapping the Throwable given as the reason.
 */
package com.evtetec.mydisney.event

import com.evtetec.telx.TelxEvent

data class LaunchProfileErrorEvent(val reason: Throwable) : TelxEvent
