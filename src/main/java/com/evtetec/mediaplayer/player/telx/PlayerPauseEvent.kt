/*
 * Pause event holding a single playback position in milliseconds.
 */
package com.evtetec.mediaplayer.player.telx

import com.evtetec.telx.TelxEvent

data class PlayerPauseEvent(val currentPositionMilliSeconds: Long) : TelxEvent
