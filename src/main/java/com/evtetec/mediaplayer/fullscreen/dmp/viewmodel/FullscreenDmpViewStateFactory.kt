/*
 * Reduces each result into a new view state by copying the current one, so any field a result does
 * not touch carries over unchanged; the two initialize results each fill one container, and the
 * other results set the ended flag, set the orientation, or change nothing.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.viewmodel

import com.evtetec.mvi.MviViewStateFactory

class FullscreenDmpViewStateFactory :
    MviViewStateFactory<FullscreenDmpResult, FullscreenDmpViewState> {

    override fun create(currentViewState: FullscreenDmpViewState, result: FullscreenDmpResult) =
        when (result) {
            is FullscreenDmpResult.InitializeLocalPlayback -> initializeLocalPlayback(
                currentViewState,
                result
            )
            is FullscreenDmpResult.InitializePlaylist -> initializePlaylist(
                currentViewState,
                result
            )
            // Nothing in this reducer sets the flag back to false.
            FullscreenDmpResult.PlaylistEnded -> currentViewState.copy(playlistEnded = true)
            is FullscreenDmpResult.ConfigurationChanged ->
                currentViewState.copy(orientation = result.configuration.orientation)
            // Both return the current instance as is, so no field changes.
            FullscreenDmpResult.PlayNextVideo,
            FullscreenDmpResult.NoOp -> currentViewState
        }

    /**
     * Replaces any existing top container while keeping the bottom container.
     */
    private fun initializeLocalPlayback(
        currentViewState: FullscreenDmpViewState,
        result: FullscreenDmpResult.InitializeLocalPlayback
    ) = currentViewState.copy(
        topContainer = Container.TopContainer(
            playbackMediaData = result.playableMediaContent,
            fragmentTag = TAG_LOCAL_PLAYER_FRAGMENT
        )
    )

    private fun initializePlaylist(
        currentViewState: FullscreenDmpViewState,
        result: FullscreenDmpResult.InitializePlaylist
    ) = currentViewState.copy(
        bottomContainer = Container.BottomContainer(
            playlistRequestParams = result.playlistRequestParams,
            playlistSource = result.playlistMedia
        )
    )
}
