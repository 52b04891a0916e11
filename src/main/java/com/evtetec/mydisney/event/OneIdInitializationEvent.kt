/*
 * TelxEvent data class carrying one Long time; equal times give equal events.
 */
package com.evtetec.mydisney.event

import com.evtetec.telx.TelxEvent

data class OneIdInitializationEvent(val time: Long) : TelxEvent
