/*
 * Telemetry event carrying the ad playhead position as a Long.
 */
package com.evtetec.mediaplayer.player.telx

import com.evtetec.telx.TelxEvent

data class PlayerAdProgressEvent(
    val adPlayHeadPosition: Long
) : TelxEvent
