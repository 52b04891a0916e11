/*
 * Immutable screen state for the fullscreen player: optional top and bottom containers, a
 * playlist-ended flag, and an orientation that defaults to portrait.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.viewmodel

import android.content.res.Configuration
import com.evtetec.mvi.MviViewState

data class FullscreenDmpViewState(
    val topContainer: Container.TopContainer? = null,
    val bottomContainer: Container.BottomContainer? = null,
    val playlistEnded: Boolean = false,
    val orientation: Int = Configuration.ORIENTATION_PORTRAIT
) : MviViewState {
    fun landscape() = orientation == Configuration.ORIENTATION_LANDSCAPE
}
