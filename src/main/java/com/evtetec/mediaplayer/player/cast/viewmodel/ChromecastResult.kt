/*
 * Results for the cast flow. Each one carries the content it concerns, and together they cover
 * starting, ending, casting media and showing controls.
 */
package com.evtetec.mediaplayer.player.cast.viewmodel

import com.evtetec.mvi.MviResult
import com.evtetec.player.data.PlayableMediaContent

sealed class ChromecastResult : MviResult {
  data class Initialize(val playableMediaContent: PlayableMediaContent) : ChromecastResult()
  data class Terminate(val playableMediaContent: PlayableMediaContent) : ChromecastResult()
  data class CastMedia(val playableMediaContent: PlayableMediaContent) : ChromecastResult()
  data class ShowControls(val playableMediaContent: PlayableMediaContent) : ChromecastResult()
}
