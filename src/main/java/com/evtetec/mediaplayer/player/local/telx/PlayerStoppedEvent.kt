package com.evtetec.mediaplayer.player.local.telx

import com.evtetec.telx.TelxEvent

/*
   Player Stopped Event class, emitted when the player is about to unload the media stream.
 */
data class PlayerStoppedEvent(
    val currentPositionMilliSeconds: Long,
) : TelxEvent
