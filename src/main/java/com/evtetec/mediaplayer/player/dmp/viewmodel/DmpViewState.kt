/*
 * Holds the player screen state. Every field has a default, so DmpViewState() is an empty state
 * with no content.
 */
package com.evtetec.mediaplayer.player.dmp.viewmodel

import com.evtetec.mvi.MviViewState
import com.evtetec.player.data.PlayableMediaContent

data class DmpViewState(
    val playableMediaContent: PlayableMediaContent? = null,
    val close: Boolean = false,
    val errorMessage: String? = null,
    val isNoVideo: Boolean = false
) : MviViewState
