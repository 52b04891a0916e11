/*
 * Turns playlist side effects into fullscreen player intents. A selected video is first announced
 * on the courier and then started through StartPlayback, while the end of the playlist is
 * forwarded as PlaylistEnded. Any other side effect is reported as a WarningEvent instead of being
 * thrown.
 */
package com.evtetec.mediaplayer.fullscreen.router

import com.evtetec.courier.Courier
import com.evtetec.mediaplayer.fullscreen.injection.FullscreenPlayerDependencies
import com.evtetec.mediaplayer.fullscreen.view.FullscreenPlayerIntent
import com.evtetec.mediaplayer.playlist.viewmodel.MediaPlaylistSideEffect
import com.evtetec.mediaplayer.telx.InitVideoCreationFromPlaylistEvent
import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.MviSideEffect
import com.evtetec.player.data.PlayableMediaContent
import com.evtetec.telx.dependencyinjection.CourierNode
import com.evtetec.telx.event.WarningEvent
import javax.inject.Inject

class MediaPlaylistRouter @Inject constructor(
    private val fullscreenPlayerDependencies: FullscreenPlayerDependencies,
    @CourierNode("COURIER_FULLSCREEN_PLAYER_ACTIVITY") private val courier: Courier
): MviRouter {

    /**
     * The InitVideoCreationFromPlaylistEvent goes out before the facade consumes StartPlayback, so
     * courier listeners hear of the new content before the fullscreen player acts on it.
     */
    private fun playNextVideo(playableMediaContent: PlayableMediaContent) {
        // Inform any listeners that a new video is being initialized.
        courier.send(InitVideoCreationFromPlaylistEvent(playableMediaContent))

        // Update the view model with the next video.
        fullscreenPlayerDependencies.mviCycleFacade.consume(
            FullscreenPlayerIntent.StartPlayback(playableMediaContent)
        )
    }

    override fun route(sideEffect: MviSideEffect) {
        when (sideEffect) {
            is MediaPlaylistSideEffect.VideoSelected -> playNextVideo(
                sideEffect.playableMediaContent
            )

            // No content is attached here. The fullscreen player receives only the PlaylistEnded
            // object and decides what ending means.
            MediaPlaylistSideEffect.PlaylistEnded -> {
                fullscreenPlayerDependencies.mviCycleFacade.consume(
                    FullscreenPlayerIntent.PlaylistEnded
                )
            }

            else -> {
                // Unknown side effects are logged as warnings, unlike
                // VideoOnDemandChromecastRouter, which throws for every side effect.
                courier.send(
                    WarningEvent(
                        javaClass.simpleName +
                            " received an unexpected side effect: $sideEffect"
                    )
                )
            }
        }
    }
}
