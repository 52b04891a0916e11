package com.evtetec.mydisney.event

import com.evtetec.telx.TelxEvent

/**
 * retry indicates if this is a retry
 */
data class LaunchOneIdInitializationEvent(val time: Long, val retry: Boolean = false) : TelxEvent
