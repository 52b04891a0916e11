/*
 * Telemetry event recording why a playback stall ended and when it ended.
 */
package com.evtetec.mediaplayer.player.local.telx

import com.evtetec.mediaplayer.data.ReasonStallEnded
import com.evtetec.telx.TelxEvent

import org.joda.time.Instant

/**
 * time defaults to the current Joda Instant in milliseconds, taken when the event is constructed.
 */
data class PlaybackStallEndedEvent(val reason: ReasonStallEnded, val time: Long = Instant.now().millis) : TelxEvent
