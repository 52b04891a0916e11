/*
 * TelxEvent data class holding a source string, compared by value.
 */
package com.evtetec.mydisney.event

import com.evtetec.telx.TelxEvent

data class LaunchLoginEvent(val source: String) : TelxEvent
