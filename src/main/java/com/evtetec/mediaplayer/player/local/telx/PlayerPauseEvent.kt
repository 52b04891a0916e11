package com.evtetec.mediaplayer.player.local.telx

import com.evtetec.telx.TelxEvent

/**
 * The PlayerPauseEvent is a [TelxEvent] signalling that
 * the player is paused and expected to resume at a later time.
 * The associated property is the [currentPositionMilliSeconds]
 * of the player.
 */
data class PlayerPauseEvent(
    val currentPositionMilliSeconds: Long
) : TelxEvent
