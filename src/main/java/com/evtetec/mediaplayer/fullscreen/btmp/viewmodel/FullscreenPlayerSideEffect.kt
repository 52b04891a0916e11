/*
 * The one-off effects the fullscreen player emits: start a video or request the play head, each
 * carrying content plus a fragment tag, or request the next video.
 */
package com.evtetec.mediaplayer.fullscreen.btmp.viewmodel

import com.evtetec.mvi.MviSideEffect
import com.evtetec.player.data.PlayableMediaContent

sealed class FullscreenPlayerSideEffect : MviSideEffect {
    data class StartVideo(val playableMediaContent: PlayableMediaContent, val tagName: String) :
        FullscreenPlayerSideEffect()

    object RequestNextVideo : FullscreenPlayerSideEffect()

    data class RequestPlayHead(val playableMediaContent: PlayableMediaContent, val tagName: String) :
        FullscreenPlayerSideEffect()
}
