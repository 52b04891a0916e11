/*
 * Immutable view state for casting: the content, whether controls are visible, and a flag asking
 * for a media load.
 */
package com.evtetec.mediaplayer.player.cast.viewmodel

import com.evtetec.mvi.MviViewState
import com.evtetec.player.data.PlayableMediaContent

data class ChromecastViewState(
    val playableMediaContent: PlayableMediaContent,
    val controlsState: ChromecastControlsState,
    val loadMedia: Boolean = false
) : MviViewState
