/*
 * Seek-stop event holding the new playback position in milliseconds.
 */
package com.evtetec.mediaplayer.player.telx

import com.evtetec.telx.TelxEvent

data class PlayerSeekStopEvent(val newPositionMilliSeconds: Long) : TelxEvent
