/*
 * A TelxEvent data class holding only a contentId string, compared by value.
 */
package com.evtetec.mediaplayer.player.local.telx

import com.evtetec.telx.TelxEvent

data class PlayerAdRequestedEvent(
    val contentId: String
) : TelxEvent
