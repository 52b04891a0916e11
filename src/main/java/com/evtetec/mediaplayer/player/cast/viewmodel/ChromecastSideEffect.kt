/*
 * Side effects for the cast flow; its one case carries no data.
 */
package com.evtetec.mediaplayer.player.cast.viewmodel

import com.evtetec.mvi.MviSideEffect

sealed class ChromecastSideEffect : MviSideEffect {
  object PlayHeadResponse : ChromecastSideEffect()
}
