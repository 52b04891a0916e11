/*
 * TelxEvent data class that wraps a single PlayableMediaContent.
 */
package com.evtetec.mediaplayer.telx

import com.evtetec.player.data.PlayableMediaContent
import com.evtetec.telx.TelxEvent

data class InitVideoCreationFromPlaylistEvent(
    val playableMediaContent: PlayableMediaContent,
) : TelxEvent
