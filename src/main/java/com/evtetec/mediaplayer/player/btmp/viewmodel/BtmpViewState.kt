/*
 * Immutable snapshot of the BTMP player screen used as an MviViewState: ad manager, current
 * content, play state, active flag, close and error signals, authenticated session, and whether
 * video has started.
 */
package com.evtetec.mediaplayer.player.btmp.viewmodel

import com.evtetec.mediaplayer.player.btmp.BtmpAdManager
import com.evtetec.mvi.MviViewState
import com.evtetec.player.data.PlayableMediaContent
import com.solrotix.watchespn.sdk.AuthenticatedSessionCallback

data class BtmpViewState(
    val btmpAdManager: BtmpAdManager?,
    val playableMediaContent: PlayableMediaContent,
    val playerState: PlayerState,
    val active: Boolean,
    val close: Boolean = false,
    val errorMessage: String? = null,
    val authenticatedSession: AuthenticatedSessionCallback? = null,
    val hasVideoStarted: Boolean = false
) : MviViewState
