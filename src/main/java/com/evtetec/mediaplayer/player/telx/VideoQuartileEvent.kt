/*
 * Event pairing a quartile with the playable media content it refers to; equal fields make events
 * equal.
 */
package com.evtetec.mediaplayer.player.telx

import com.evtetec.mediaplayer.player.telx.model.Quartile
import com.evtetec.player.data.PlayableMediaContent
import com.evtetec.telx.TelxEvent

data class VideoQuartileEvent(val quartile: Quartile, val playableMediaContent: PlayableMediaContent) : TelxEvent
