/*
 * Read-only snapshot of the local player view: ad player, content to play, play state, active and
 * close flags, plus an optional error message and authenticated session; each new state is built
 * or copied.
 */
package com.evtetec.mediaplayer.player.local.viewmodel

import com.evtetec.mediaplayer.player.local.DisneyMediaAdPlayer
import com.evtetec.mvi.MviViewState
import com.evtetec.player.data.PlayableMediaContent
import com.solrotix.watchespn.sdk.AuthenticatedSessionCallback

data class DisneyMediaPlayerViewState(
        val disneyMediaAdPlayer: DisneyMediaAdPlayer?,
        val playableMediaContent: PlayableMediaContent,
        val playerState: PlayerState,
        val active: Boolean,
        val close: Boolean = false,
        val errorMessage: String? = null,
        val authenticatedSession: AuthenticatedSessionCallback? = null) : MviViewState
