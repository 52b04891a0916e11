package com.evtetec.mvi.events

import com.evtetec.telx.TelxEvent

/**
 * Indicates a share related event.
 */
object ShareEvent : TelxEvent
