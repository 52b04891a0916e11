/*
 * TelxEvent data class holding a nullable MediaSource and a required PlayLocation.
 */
package com.evtetec.mediaplayer.telx

import com.evtetec.player.data.MediaSource
import com.evtetec.player.data.PlayLocation
import com.evtetec.telx.TelxEvent

data class InitVideoCreationEvent(
    val mediaSource: MediaSource?,
    val playLocation: PlayLocation,
) : TelxEvent
