/*
 * One-off events from the view model: content with an updated playhead, or a request for the next
 * video.
 */
package com.evtetec.mediaplayer.player.btmp.viewmodel

import com.evtetec.mvi.MviSideEffect
import com.evtetec.player.data.PlayableMediaContent

sealed class BtmpSideEffect : MviSideEffect {
    data class PlayHeadResponse(val playableMediaContent: PlayableMediaContent) : BtmpSideEffect()

    object RequestNextVideo : BtmpSideEffect()
}
