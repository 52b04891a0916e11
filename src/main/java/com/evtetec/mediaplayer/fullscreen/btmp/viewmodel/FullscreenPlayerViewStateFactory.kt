/*
 * Builds each new player view state by copying the current one and changing only the fields a
 * result affects. The two initialize-playback results fill the top container with the media and
 * one of the two fragment tags. The playlist result fills the bottom container with request
 * parameters, media and ad tag. Four results clear orientation, and only a requested-orientation
 * result sets it.
 */
package com.evtetec.mediaplayer.fullscreen.btmp.viewmodel

import com.evtetec.mvi.MviViewStateFactory

class FullscreenPlayerViewStateFactory : MviViewStateFactory<FullscreenPlayerResult, FullscreenPlayerViewState> {

    /**
     * The when has no else, so any new result subtype must get a branch here. Chromecast init
     * keeps the prior orientation while local init clears it. A cast status change returns the
     * same state object. No branch resets playlistEnded once it is true.
     */
    override fun create(currentViewState: FullscreenPlayerViewState, result: FullscreenPlayerResult): FullscreenPlayerViewState =
            when (result) {
                is FullscreenPlayerResult.InitializeChromecast -> currentViewState.copy(
                        topContainer = Container.TopContainer(result.playableMediaContent,
                                                              TAG_CAST_FRAGMENT))
                is FullscreenPlayerResult.InitializeLocalPlayback -> currentViewState.copy(
                        topContainer = Container.TopContainer(result.playableMediaContent,
                                                              TAG_LOCAL_PLAYER_FRAGMENT),
                        orientation = null)
                is FullscreenPlayerResult.InitializePlaylist -> currentViewState.copy(
                        bottomContainer = Container.BottomContainer(
                                result.playlistRequestParams,
                                result.playlistMedia,
                                result.adTag),
                        orientation = null)
                is FullscreenPlayerResult.CastStatusChanged -> currentViewState
                is FullscreenPlayerResult.PlayNextVideo -> currentViewState.copy(orientation = null)
                is FullscreenPlayerResult.NoOp -> currentViewState.copy(orientation = null)
                is FullscreenPlayerResult.PlaylistEnded -> currentViewState.copy(playlistEnded = true)
                is FullscreenPlayerResult.RequestedOrientation -> currentViewState.copy(orientation = result.orientation)
            }
}
