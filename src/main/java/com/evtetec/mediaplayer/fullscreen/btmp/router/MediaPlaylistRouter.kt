/*
 * Handles playlist side effects for the fullscreen player. A selected video is first reported as
 * an InitVideoCreationFromPlaylistEvent on the activity courier and then started through the
 * fullscreen MVI cycle. The end of the playlist becomes a PlaylistEnded intent, and anything else
 * is sent as a warning.
 */
package com.evtetec.mediaplayer.fullscreen.btmp.router

import com.evtetec.courier.Courier
import com.evtetec.mediaplayer.fullscreen.btmp.injection.FullscreenPlayerDependencies
import com.evtetec.mediaplayer.fullscreen.btmp.view.FullscreenPlayerIntent
import com.evtetec.mediaplayer.playlist.viewmodel.MediaPlaylistSideEffect
import com.evtetec.mediaplayer.telx.InitVideoCreationFromPlaylistEvent
import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.MviSideEffect
import com.evtetec.player.data.PlayableMediaContent
import com.evtetec.telx.dependencyinjection.CourierNode
import com.evtetec.telx.event.WarningEvent

class MediaPlaylistRouter(private val fullscreenPlayerDependencies: FullscreenPlayerDependencies,
                          @CourierNode("COURIER_FULLSCREEN_PLAYER_ACTIVITY")
                          private val courier: Courier) : MviRouter {

    private fun playNextVideo(playableMediaContent: PlayableMediaContent) {
        // The event goes out before the StartPlayback intent is consumed, so the courier has it
        // even if consuming the intent throws.
        courier.send(InitVideoCreationFromPlaylistEvent(playableMediaContent))
        fullscreenPlayerDependencies.mviCycleFacade.consume(FullscreenPlayerIntent.StartPlayback(playableMediaContent))
    }

    override fun route(sideEffect: MviSideEffect) {
        when (sideEffect) {
            is MediaPlaylistSideEffect.VideoSelected -> playNextVideo(sideEffect.playableMediaContent)
            MediaPlaylistSideEffect.PlaylistEnded -> fullscreenPlayerDependencies.mviCycleFacade.consume(FullscreenPlayerIntent.PlaylistEnded)
            else -> courier.send(WarningEvent(
                    "MediaPlaylistRouter received an unexpected side effect: $sideEffect"))
        }
    }
}
