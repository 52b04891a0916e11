/*
 * Picks a side effect for each result and its state change, but it always returns null, so no
 * result yields one.
 */
package com.evtetec.mediaplayer.player.cast.viewmodel

import com.evtetec.mvi.MviSideEffect
import com.evtetec.mvi.MviSideEffectFactory

class ChromecastSideEffectFactory : MviSideEffectFactory<ChromecastResult, ChromecastViewState> {
  override fun create(
      result: ChromecastResult,
      currentViewState: ChromecastViewState,
      nextViewState: ChromecastViewState
  ): MviSideEffect? {
    return null
  }
}
