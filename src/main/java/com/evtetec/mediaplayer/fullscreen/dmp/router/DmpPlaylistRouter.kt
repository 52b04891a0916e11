/*
 * Turns side effects from the media playlist into actions on the fullscreen player. A selected
 * video is first announced on the courier and then passed to the fullscreen MVI cycle as a
 * StartPlayback intent. The end of the playlist is passed to the cycle as its own intent, and
 * anything else only produces a warning event.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.router

import com.evtetec.courier.Courier
import com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpDependencies
import com.evtetec.mediaplayer.fullscreen.dmp.view.FullscreenDmpIntent
import com.evtetec.mediaplayer.playlist.viewmodel.MediaPlaylistSideEffect
import com.evtetec.mediaplayer.telx.InitVideoCreationFromPlaylistEvent
import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.MviSideEffect
import com.evtetec.player.data.PlayableMediaContent
import com.evtetec.telx.dependencyinjection.CourierNode
import com.evtetec.telx.event.WarningEvent

class DmpPlaylistRouter(
        private val fullscreenDmpDependencies: FullscreenDmpDependencies,
        @CourierNode("COURIER_FULLSCREEN_PLAYER_ACTIVITY") private val courier: Courier
) : MviRouter {

    /**
     * The courier event is sent before the intent is consumed, and both calls carry the same
     * content.
     */
    private fun playNextVideo(playableMediaContent: PlayableMediaContent) {
        courier.send(InitVideoCreationFromPlaylistEvent(playableMediaContent))
        fullscreenDmpDependencies.mviCycleFacade.consume(FullscreenDmpIntent.StartPlayback(playableMediaContent))
    }

    override fun route(sideEffect: MviSideEffect) {
        when {
            sideEffect is MediaPlaylistSideEffect.VideoSelected -> {
                playNextVideo(sideEffect.playableMediaContent)
            }
            // PlaylistEnded is matched by equality rather than by type, so it is handled as one
            // fixed value while VideoSelected is matched by type.
            sideEffect == MediaPlaylistSideEffect.PlaylistEnded -> {
                // Inform DMP that no more videos will be played.
                fullscreenDmpDependencies.mviCycleFacade.consume(FullscreenDmpIntent.PlaylistEnded)
            }
            else -> courier.send(WarningEvent("DmpPlaylistRouter received an unexpected side effect: $sideEffect"))
        }
    }
}
