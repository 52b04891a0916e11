/*
 * Pairs an optional play location with how the playback started.
 */
package com.evtetec.mediaplayer.telx

import com.evtetec.player.data.PlayLocation

data class MediaPlayerContext(
    val playLocation: PlayLocation?,
    val startType: StartType
)
