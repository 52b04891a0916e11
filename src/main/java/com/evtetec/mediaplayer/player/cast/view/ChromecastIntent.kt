/*
 * Intents that ask the cast screen to start or stop casting a given piece of playable content.
 */
package com.evtetec.mediaplayer.player.cast.view

import com.evtetec.mvi.MviIntent
import com.evtetec.player.data.PlayableMediaContent

sealed class ChromecastIntent : MviIntent {
  data class Initialize(val playableMediaContent: PlayableMediaContent): ChromecastIntent()
  data class Terminate(val playableMediaContent: PlayableMediaContent) : ChromecastIntent()
}
