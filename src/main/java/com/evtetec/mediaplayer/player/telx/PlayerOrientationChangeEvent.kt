/*
 * Event carrying a player orientation value, compared by value as a data class.
 */
package com.evtetec.mediaplayer.player.telx

import com.evtetec.player.data.PlayerOrientation
import com.evtetec.telx.TelxEvent

data class PlayerOrientationChangeEvent(val playerOrientation: PlayerOrientation) : TelxEvent
