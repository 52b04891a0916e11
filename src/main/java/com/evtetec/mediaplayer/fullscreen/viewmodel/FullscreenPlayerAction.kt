/*
 * Defines the MviAction types the fullscreen view model handles; FullscreenPlayerActionFactory
 * builds them from FullscreenPlayerIntent values.
 */
package com.evtetec.mediaplayer.fullscreen.viewmodel

import com.evtetec.mvi.MviAction
import com.evtetec.player.data.MediaSource
import com.evtetec.player.data.PlayableMediaContent

sealed class FullscreenPlayerAction : MviAction {
    /**
     * Carries the content to play and the playlist it belongs to.
     */
    data class Initialize(
        val playableMediaContent: PlayableMediaContent,
        val playlistData: List<MediaSource>
    ) : FullscreenPlayerAction()

    data class StartPlayback(val playableMediaContent: PlayableMediaContent) : FullscreenPlayerAction()
    object RequestNextVideo : FullscreenPlayerAction()
    object PlaylistEnded : FullscreenPlayerAction()
    /**
     * Produced for Reinitialize intents, so those lead to no work.
     */
    object NoOp : FullscreenPlayerAction()
}
