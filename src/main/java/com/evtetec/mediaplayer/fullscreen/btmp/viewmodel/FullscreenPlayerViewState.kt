/*
 * The fullscreen screen's state. By default it has no containers, playlistEnded is false and no
 * orientation is requested.
 */
package com.evtetec.mediaplayer.fullscreen.btmp.viewmodel

import com.evtetec.mvi.MviViewState

data class FullscreenPlayerViewState(
    val topContainer: Container.TopContainer? = null,
    val bottomContainer: Container.BottomContainer? = null,
    val playlistEnded: Boolean = false,
    val requestedOrientation: Int? = null
) : MviViewState
