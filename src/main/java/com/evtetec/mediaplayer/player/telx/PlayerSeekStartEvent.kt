package com.evtetec.mediaplayer.player.telx

import com.evtetec.telx.TelxEvent

/** Event to represent the start of a seek */
data class PlayerSeekStartEvent(
    val currentPositionMilliSeconds: Long
) : TelxEvent
