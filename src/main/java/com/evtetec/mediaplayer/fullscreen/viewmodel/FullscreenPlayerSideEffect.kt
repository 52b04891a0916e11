/*
 * Commands the fullscreen player view model emits once, each carrying the media and fragment tag
 * it targets, except the bare next-video request.
 */
package com.evtetec.mediaplayer.fullscreen.viewmodel

import com.evtetec.mvi.MviSideEffect
import com.evtetec.player.data.PlayableMediaContent

sealed class FullscreenPlayerSideEffect : MviSideEffect {
    data class StartVideo(val playableMediaContent: PlayableMediaContent, val tagName: String) :
        FullscreenPlayerSideEffect()

    object RequestNextVideo : FullscreenPlayerSideEffect()

    data class RequestPlayHead(val playableMediaContent: PlayableMediaContent, val tagName: String) :
        FullscreenPlayerSideEffect()
}
