package com.evtetec.mediaplayer.player.local.telx

import com.evtetec.mediaplayer.player.local.model.Quartile
import com.evtetec.player.data.PlayableMediaContent
import com.evtetec.telx.TelxEvent

/* Event to be emitted when a video has reached a quartile turning point
 */
data class VideoQuartileEvent(
    val quartile: Quartile,
    val playableMediaContent: PlayableMediaContent
): TelxEvent
