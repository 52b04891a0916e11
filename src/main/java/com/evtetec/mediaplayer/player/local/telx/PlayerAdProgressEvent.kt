/*
 * Telemetry event carrying the current ad playhead position as a Long.
 */
package com.evtetec.mediaplayer.player.local.telx

import com.evtetec.telx.TelxEvent

data class PlayerAdProgressEvent(val adPlayHeadPosition: Long) : TelxEvent
