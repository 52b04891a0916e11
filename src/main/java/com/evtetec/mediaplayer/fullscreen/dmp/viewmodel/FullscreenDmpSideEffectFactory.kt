/*
 * Derives a side effect from a result by comparing the view state before and after that result is
 * applied.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.viewmodel

import com.evtetec.mvi.MviSideEffectFactory

class FullscreenDmpSideEffectFactory : MviSideEffectFactory<FullscreenDmpResult, FullscreenDmpViewState> {

  override fun create(
    result: FullscreenDmpResult,
    currentViewState: FullscreenDmpViewState,
    nextViewState: FullscreenDmpViewState
  ): FullscreenDmpSideEffect? {
    // Without a current top container, no effect is produced for any result, PlayNextVideo
    // included.
    val currentTopContainer = currentViewState.topContainer ?: return null

    return when (result) {
      FullscreenDmpResult.PlayNextVideo -> FullscreenDmpSideEffect.RequestNextVideo
      is FullscreenDmpResult.InitializeLocalPlayback -> {
        // A null next container also counts as different. For example, current media A and next
        // media B give StartVideo with the result's media and the current container's tag.
        if (currentTopContainer.playbackMediaData != nextViewState.topContainer?.playbackMediaData) {
          FullscreenDmpSideEffect.StartVideo(
            result.playableMediaContent,
            currentTopContainer.fragmentTag
          )
        } else {
          null
        }
      }
      else -> null
    }
  }
}
