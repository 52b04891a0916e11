package com.evtetec.mediaplayer.player.local.telx

import com.evtetec.telx.TelxEvent

/*
   Player Resume Event class, emitted when the player is about to resume from a paused state.
 */
data class PlayerResumeEvent(
    val currentPositionMilliSeconds: Long
) : TelxEvent
