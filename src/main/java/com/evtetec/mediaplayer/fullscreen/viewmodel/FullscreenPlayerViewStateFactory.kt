/*
 * Reduces each result into the next view state by copying the current one and changing only the
 * fields that result concerns.
 */
package com.evtetec.mediaplayer.fullscreen.viewmodel

import com.evtetec.mvi.MviViewStateFactory

class FullscreenPlayerViewStateFactory :
    MviViewStateFactory<FullscreenPlayerResult, FullscreenPlayerViewState> {
    override fun create(
        currentViewState: FullscreenPlayerViewState,
        result: FullscreenPlayerResult
    ): FullscreenPlayerViewState {
        var viewState = currentViewState
        when (result) {
            is FullscreenPlayerResult.InitializeChromecast -> {
                // Chromecast playback replaces the top container with the cast fragment tag and,
                // unlike local playback, keeps any pending orientation request.
                viewState = viewState.copy(
                    topContainer = Container.TopContainer(
                        result.playableMediaContent,
                        TAG_CAST_FRAGMENT
                    )
                )
            }
            is FullscreenPlayerResult.InitializeLocalPlayback -> {
                // Clearing requestedOrientation here, and on playlist, next-video and NoOp
                // results, makes an orientation request last for one state; only
                // RequestedOrientation sets it.
                viewState = viewState.copy(
                    topContainer = Container.TopContainer(
                        result.playableMediaContent,
                        TAG_LOCAL_PLAYER_FRAGMENT
                    ),
                    requestedOrientation = null
                )
            }
            is FullscreenPlayerResult.InitializePlaylist -> {
                viewState = viewState.copy(
                    bottomContainer = Container.BottomContainer(
                        result.playlistRequestParams, result.playlistMedia
                    ),
                    requestedOrientation = null
                )
            }
            // State stays as it is; only the side-effect factory reacts, re-requesting the
            // playhead for the current top container.
            FullscreenPlayerResult.CastStatusChanged -> {
            }
            FullscreenPlayerResult.PlayNextVideo -> {
                viewState = viewState.copy(requestedOrientation = null)
            }
            is FullscreenPlayerResult.RequestedOrientation -> {
                viewState = viewState.copy(requestedOrientation = result.orientation)
            }
            FullscreenPlayerResult.NoOp -> {
                viewState = viewState.copy(requestedOrientation = null)
            }
            FullscreenPlayerResult.PlaylistEnded -> {
                // No result handled here ever sets playlistEnded back to false.
                viewState = viewState.copy(playlistEnded = true)
            }
        }
        return viewState
    }
}
