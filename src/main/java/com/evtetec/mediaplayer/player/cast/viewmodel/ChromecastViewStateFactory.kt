/*
 * Turns each cast result into the next view state. Initialize builds a fresh state from its
 * content, and the other results copy the current state, changing only the controls or the load
 * flag.
 */
package com.evtetec.mediaplayer.player.cast.viewmodel

import com.evtetec.mvi.MviViewStateFactory

class ChromecastViewStateFactory : MviViewStateFactory<ChromecastResult, ChromecastViewState> {
    override fun create(
        currentViewState: ChromecastViewState,
        result: ChromecastResult
    ): ChromecastViewState {
        return when (result) {
            is ChromecastResult.Initialize -> {
                ChromecastViewState(
                    playableMediaContent = result.playableMediaContent,
                    controlsState = ChromecastControlsState.HIDE_CONTROLS,
                    loadMedia = false
                )
            }

            is ChromecastResult.ShowControls -> {
                // This clears a pending load request, for example one that CastMedia set to true.
                currentViewState.copy(
                    controlsState = ChromecastControlsState.SHOW_CONTROLS,
                    loadMedia = false
                )
            }

            is ChromecastResult.Terminate -> {
                // loadMedia is left as it was, so a pending load survives termination.
                currentViewState.copy(
                    controlsState = ChromecastControlsState.HIDE_CONTROLS
                )
            }

            is ChromecastResult.CastMedia -> {
                currentViewState.copy(loadMedia = true)
            }
        }
    }
}
