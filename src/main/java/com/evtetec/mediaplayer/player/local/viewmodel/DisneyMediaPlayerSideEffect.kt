/*
 * Defines one-off effects: a playhead response carrying the content to play, and a request for the
 * next video.
 */
package com.evtetec.mediaplayer.player.local.viewmodel

import com.evtetec.mvi.MviSideEffect
import com.evtetec.player.data.PlayableMediaContent

sealed class DisneyMediaPlayerSideEffect : MviSideEffect {
    data class PlayHeadResponse(val playableMediaContent: PlayableMediaContent) : DisneyMediaPlayerSideEffect()
    object RequestNextVideo : DisneyMediaPlayerSideEffect()
}
