/*
 * Telemetry event for a playback stall start, with optional media id and timestamp.
 */
package com.evtetec.mediaplayer.player.local.telx

import com.evtetec.mediaplayer.data.PlaybackStall
import com.evtetec.telx.TelxEvent

import org.joda.time.Instant

/**
 * mediaDataId may be null; time defaults to the construction moment in milliseconds.
 */
data class PlaybackStallEvent(val stallData: PlaybackStall.Start, val mediaDataId: String?, val time: Long = Instant.now().millis) : TelxEvent
