/*
 * A TelxEvent data class carrying one PlayerOrientation value, compared by value.
 */
package com.evtetec.mediaplayer.player.local.telx

import com.evtetec.player.data.PlayerOrientation
import com.evtetec.telx.TelxEvent

data class PlayerOrientationChangeEvent(
    val playerOrientation: PlayerOrientation
) : TelxEvent
