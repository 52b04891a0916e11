/*
 * Telemetry event for the start of a playback stall, with an optional media id.
 */
package com.evtetec.mediaplayer.player.telx

import com.evtetec.TimeProvider
import com.evtetec.mediaplayer.data.PlaybackStall
import com.evtetec.telx.TelxEvent

data class PlaybackStallEvent(
    val stallData: PlaybackStall.Start,
    val mediaDataId: String?,
    val time: Long = TimeProvider.currentTimeMillis()
) : TelxEvent
