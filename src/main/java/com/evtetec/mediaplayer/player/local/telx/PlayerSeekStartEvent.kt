package com.evtetec.mediaplayer.player.local.telx

import com.evtetec.telx.TelxEvent

/*
   Player Seek Start Event class, emitted when the player is about to start seeking within a stream.
 */
data class PlayerSeekStartEvent(val currentPositionMilliSeconds: Long) : TelxEvent
