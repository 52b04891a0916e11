/*
 * One-shot effects: either a request for the next video, or a request to start the given media
 * under a tag name.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.viewmodel

import com.evtetec.mvi.MviSideEffect
import com.evtetec.player.data.PlayableMediaContent

sealed class FullscreenDmpSideEffect : MviSideEffect {
  object RequestNextVideo : FullscreenDmpSideEffect()
  data class StartVideo(val playableMediaContent: PlayableMediaContent, val tagName: String) : FullscreenDmpSideEffect()
}
