/*
 * Telemetry event holding one position in milliseconds, sent by playNext.
 */
package com.evtetec.mediaplayer.player.telx

import com.evtetec.telx.TelxEvent

internal data class PlayerCompleteEvent(
	val currentPositionMilliSeconds: Long
) : TelxEvent
