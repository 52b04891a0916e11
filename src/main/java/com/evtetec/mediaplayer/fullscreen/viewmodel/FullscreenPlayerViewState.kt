/*
 * Immutable screen state: two optional containers, a playlist-ended flag and an optional
 * orientation request, all empty by default.
 */
package com.evtetec.mediaplayer.fullscreen.viewmodel

import com.evtetec.mvi.MviViewState

data class FullscreenPlayerViewState(
    val topContainer: Container.TopContainer? = null,
    val bottomContainer: Container.BottomContainer? = null,
    val playlistEnded: Boolean = false,
    val requestedOrientation: Int? = null
) : MviViewState {

}
