/*
 * Telemetry event naming the content id that an ad request is for.
 */
package com.evtetec.mediaplayer.player.telx

import com.evtetec.telx.TelxEvent

data class PlayerAdRequestedEvent(
    val contentId: String
) : TelxEvent
