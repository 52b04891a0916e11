package com.evtetec.mediaplayer.player.local.telx

import com.evtetec.telx.TelxEvent

/*
   Player Seek Stop Event class, emitted when the player has seeked a new position within a stream.
 */
data class PlayerSeekStopEvent(
    val newPositionMilliSeconds: Long
) : TelxEvent
