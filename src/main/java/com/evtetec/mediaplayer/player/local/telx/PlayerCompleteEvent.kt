package com.evtetec.mediaplayer.player.local.telx

import com.evtetec.telx.TelxEvent

/**
 * The PlayerCompleteEvent is a [TelxEvent] signalling that
 * the player has reached its end. The associated property is the
 * [currentPositionMilliSeconds] of the player.
 */
data class PlayerCompleteEvent(
    val currentPositionMilliSeconds: Long
) : TelxEvent
