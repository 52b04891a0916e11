/*
 * Telemetry event holding one playback position in milliseconds.
 */
package com.evtetec.mediaplayer.player.telx

import com.evtetec.telx.TelxEvent

internal data class PlayerDestroyEvent(
	val currentPositionMilliSeconds: Long,
) : TelxEvent
