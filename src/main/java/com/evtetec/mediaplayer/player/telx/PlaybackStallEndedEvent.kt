/*
 * Telemetry event recording the reason a playback stall ended.
 */
package com.evtetec.mediaplayer.player.telx

import com.evtetec.TimeProvider
import com.evtetec.mediaplayer.data.ReasonStallEnded
import com.evtetec.telx.TelxEvent

data class PlaybackStallEndedEvent(
    val reason: ReasonStallEnded,
    val time: Long = TimeProvider.currentTimeMillis()
) : TelxEvent
