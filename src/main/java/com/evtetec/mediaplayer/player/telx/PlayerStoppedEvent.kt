/*
 * Telx event carrying the playback position, in milliseconds, where the player stopped.
 */
package com.evtetec.mediaplayer.player.telx

import com.evtetec.telx.TelxEvent

data class PlayerStoppedEvent(
    val currentPositionMilliSeconds: Long
) : TelxEvent
