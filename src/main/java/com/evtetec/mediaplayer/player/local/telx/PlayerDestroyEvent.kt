package com.evtetec.mediaplayer.player.local.telx

import com.evtetec.telx.TelxEvent

/**
 * The PlayerDestroyEvent is a [TelxEvent] signalling that
 * the player is in the process of tearing itself down.
 * The associated property is the [currentPositionMilliSeconds]
 * of the player at the time.
 */
data class PlayerDestroyEvent(
    val currentPositionMilliSeconds: Long
) : TelxEvent
