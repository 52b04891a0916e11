/*
 * Routes fullscreen player side effects to child view models that are looked up by fragment tag.
 * RequestPlayHead and StartVideo use their tagName to pick the cast or the local player view
 * model. RequestNextVideo goes to the playlist when its view model is found, and otherwise to the
 * local player. Each view model is fetched from the provider on every access, so a missing
 * fragment turns the call into a no-op through the safe call. Unknown tags and unknown side
 * effects become WarningEvents on the courier.
 */
package com.evtetec.mediaplayer.fullscreen.router

import com.evtetec.courier.Courier
import com.evtetec.mediaplayer.fullscreen.viewmodel.FullscreenPlayerSideEffect
import com.evtetec.mediaplayer.player.cast.view.ChromecastIntent
import com.evtetec.mediaplayer.player.cast.viewmodel.ChromecastViewModel
import com.evtetec.mediaplayer.player.local.view.DisneyMediaPlayerIntent
import com.evtetec.mediaplayer.player.local.viewmodel.DisneyMediaPlayerViewModel
import com.evtetec.mediaplayer.playlist.view.MediaPlaylistIntent
import com.evtetec.mediaplayer.playlist.viewmodel.MediaPlaylistViewModel
import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.MviSideEffect
import com.evtetec.mvi.viewmodel.TagFragmentViewModelProvider
import com.evtetec.telx.event.WarningEvent

class FullscreenPlayerRouter (
    private val childViewModelProvider: TagFragmentViewModelProvider<String>,
    private val courier: Courier
): MviRouter {

    /**
     * The getter repeats the provider lookup on each read, so it reflects the fragments present at
     * call time and yields null when nothing is registered under the tag.
     */
    private val playlistViewModel: MediaPlaylistViewModel?
        get() = childViewModelProvider.get("TAG_PLAYLIST_FRAGMENT", MediaPlaylistViewModel::class.java)

    private val videoOnDemandViewModel: DisneyMediaPlayerViewModel?
        get() = childViewModelProvider.get("TAG_LOCAL_PLAYER_FRAGMENT", DisneyMediaPlayerViewModel::class.java)

    private val chromecastViewModel: ChromecastViewModel?
        get() = childViewModelProvider.get("TAG_CAST_FRAGMENT", ChromecastViewModel::class.java)

    /**
     * Called only from the RequestPlayHead and StartVideo branches, when tagName matches neither
     * the cast tag nor the local player tag.
     */
    private fun sendWarningInvalidTag(sideEffect: MviSideEffect) {
        courier.send(
            WarningEvent(
                "${javaClass.simpleName} received a side effect with an invalid fragment tag: " +
                    "$sideEffect"
            )
        )
    }

    /**
     * Tells the playlist that playback completed when a playlist is shown,
     * otherwise tells the local player that there is no next video.
     */
    private fun shouldPlayVideoOrClose() {
        // The presence of a playlist decides the outcome: with no playlist fragment the local
        // player gets NoVideo, and with one the playlist gets PlaybackComplete. Each read of the
        // property repeats the lookup.
        if (playlistViewModel == null) {
            videoOnDemandViewModel?.process(DisneyMediaPlayerIntent.NoVideo)
        } else {
            playlistViewModel?.process(MediaPlaylistIntent.PlaybackComplete)
        }
    }

    override fun route(sideEffect: MviSideEffect) {
        when (sideEffect) {
            is FullscreenPlayerSideEffect.RequestPlayHead -> {
                // The tag names the active player. Asking for the play head sends that player a
                // Terminate intent carrying the current content.
                when (sideEffect.tagName) {
                    "TAG_CAST_FRAGMENT" -> {
                        chromecastViewModel?.process(
                            ChromecastIntent.Terminate(sideEffect.playableMediaContent)
                        )
                    }
                    "TAG_LOCAL_PLAYER_FRAGMENT" -> {
                        videoOnDemandViewModel?.process(
                            DisneyMediaPlayerIntent.Terminate(
                                sideEffect.playableMediaContent
                            )
                        )
                    }
                    else -> sendWarningInvalidTag(sideEffect)
                }
            }

            FullscreenPlayerSideEffect.RequestNextVideo -> {
                shouldPlayVideoOrClose()
            }

            is FullscreenPlayerSideEffect.StartVideo -> {
                // This uses the same tag dispatch as RequestPlayHead, but the cast player gets
                // Initialize and the local player gets StartVideo.
                when (sideEffect.tagName) {
                    "TAG_CAST_FRAGMENT" -> {
                        chromecastViewModel?.process(
                            ChromecastIntent.Initialize(sideEffect.playableMediaContent)
                        )
                    }
                    "TAG_LOCAL_PLAYER_FRAGMENT" -> {
                        videoOnDemandViewModel?.process(
                            DisneyMediaPlayerIntent.StartVideo(
                                sideEffect.playableMediaContent
                            )
                        )
                    }
                    else -> sendWarningInvalidTag(sideEffect)
                }
            }

            else -> {
                courier.send(
                    WarningEvent(
                        "${javaClass.simpleName} received an unexpected side effect: " +
                            "$sideEffect"
                    )
                )
            }
        }
    }
}
