/*
 * Resume event holding a single playback position in milliseconds.
 */
package com.evtetec.mediaplayer.player.telx

import com.evtetec.telx.TelxEvent

data class PlayerResumeEvent(val currentPositionMilliSeconds: Long) : TelxEvent
