/*
 * Turns each FullscreenPlayerIntent into a FullscreenPlayerAction, mostly by the same name and
 * with the same data, and keeps no state between calls.
 */
package com.evtetec.mediaplayer.fullscreen.viewmodel

import com.evtetec.mediaplayer.fullscreen.view.FullscreenPlayerIntent
import com.evtetec.mvi.MviActionFactory

class FullscreenPlayerActionFactory : MviActionFactory<FullscreenPlayerIntent, FullscreenPlayerAction> {
    /**
     * The when has no else branch, so every FullscreenPlayerIntent subtype must have a branch here
     * or this won't compile; Reinitialize is the one case mapped to NoOp.
     */
    override fun create(intent: FullscreenPlayerIntent): FullscreenPlayerAction =
        when (intent) {
            is FullscreenPlayerIntent.Initialize -> FullscreenPlayerAction.Initialize(intent.playableMediaContent, intent.playlistData)
            is FullscreenPlayerIntent.StartPlayback -> FullscreenPlayerAction.StartPlayback(intent.playableMediaContent)
            is FullscreenPlayerIntent.Reinitialize -> FullscreenPlayerAction.NoOp
            // These two are matched by equality rather than by type check.
            FullscreenPlayerIntent.RequestNextVideo -> FullscreenPlayerAction.RequestNextVideo
            FullscreenPlayerIntent.PlaylistEnded -> FullscreenPlayerAction.PlaylistEnded
        }
}
