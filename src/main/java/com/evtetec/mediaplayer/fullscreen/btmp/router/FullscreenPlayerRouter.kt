/*
 * Dispatches fullscreen player side effects to child fragment view models, looking each one up by
 * fragment tag on every call through the tag-keyed provider. RequestPlayHead and StartVideo carry
 * a tag that picks the cast or the local player view model. RequestNextVideo goes to the playlist
 * if one exists, or else to the local player. Unknown tags or side effects become courier
 * warnings, and when a looked-up view model is null the intent is dropped without notice.
 */
package com.evtetec.mediaplayer.fullscreen.btmp.router

import com.evtetec.courier.Courier
import com.evtetec.mediaplayer.fullscreen.btmp.viewmodel.FullscreenPlayerSideEffect
import com.evtetec.mediaplayer.player.btmp.view.BtmpIntent
import com.evtetec.mediaplayer.player.btmp.viewmodel.BtmpViewModel
import com.evtetec.mediaplayer.player.cast.view.ChromecastIntent
import com.evtetec.mediaplayer.player.cast.viewmodel.ChromecastViewModel
import com.evtetec.mediaplayer.playlist.view.MediaPlaylistIntent
import com.evtetec.mediaplayer.playlist.viewmodel.MediaPlaylistViewModel
import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.MviSideEffect
import com.evtetec.mvi.viewmodel.TagFragmentViewModelProvider
import com.evtetec.telx.event.WarningEvent

class FullscreenPlayerRouter(private val childViewModelProvider: TagFragmentViewModelProvider<String>,
                             private val courier: Courier) : MviRouter {
    private fun btmpViewModel(): BtmpViewModel? =
            childViewModelProvider.get("TAG_LOCAL_PLAYER_FRAGMENT", BtmpViewModel::class.java)

    private fun chromecastViewModel(): ChromecastViewModel? =
            childViewModelProvider.get("TAG_CAST_FRAGMENT", ChromecastViewModel::class.java)

    private fun playlistViewModel(): MediaPlaylistViewModel? =
            childViewModelProvider.get("TAG_PLAYLIST_FRAGMENT", MediaPlaylistViewModel::class.java)

    private fun sendWarningInvalidTag(sideEffect: MviSideEffect) =
            courier.send(WarningEvent("FullscreenPlayerRouter received a side effect with an invalid " +
                    "fragment tag: $sideEffect"))

    /**
     * The choice depends only on whether a playlist view model is present. With none, the local
     * player gets NoVideo; with one, the playlist gets PlaybackComplete. The cast view model is
     * never consulted here.
     */
    private fun shouldPlayVideoOrClose() {
        if (playlistViewModel() == null) {
            btmpViewModel()?.process(BtmpIntent.NoVideo)
        } else {
            playlistViewModel()?.process(MediaPlaylistIntent.PlaybackComplete)
        }
    }

    private fun shouldTerminate(sideEffect: FullscreenPlayerSideEffect.RequestPlayHead) {
        // Forwards a Terminate intent carrying the side effect's content to the local player;
        // nothing happens if that view model is absent.
        btmpViewModel()?.process(BtmpIntent.Terminate(sideEffect.playableMediaContent))
    }

    private fun startVideo(sideEffect: FullscreenPlayerSideEffect.StartVideo) {
        btmpViewModel()?.process(BtmpIntent.StartVideo(sideEffect.playableMediaContent))
    }

    /**
     * For the cast tag, RequestPlayHead maps to Terminate and StartVideo maps to Initialize, while
     * the local tag gets Terminate and StartVideo.
     */
    override fun route(sideEffect: MviSideEffect) {
        when (sideEffect) {
            is FullscreenPlayerSideEffect.RequestPlayHead -> when (sideEffect.tagName) {
                "TAG_CAST_FRAGMENT" -> {
                    chromecastViewModel()?.process(ChromecastIntent.Terminate(
                            sideEffect.playableMediaContent))
                }
                "TAG_LOCAL_PLAYER_FRAGMENT" -> shouldTerminate(sideEffect)
                else -> sendWarningInvalidTag(sideEffect)
            }

            // Any tag is ignored for this side effect; the target is chosen inside
            // shouldPlayVideoOrClose.
            FullscreenPlayerSideEffect.RequestNextVideo -> shouldPlayVideoOrClose()

            is FullscreenPlayerSideEffect.StartVideo -> when (sideEffect.tagName) {
                "TAG_CAST_FRAGMENT" -> chromecastViewModel()?.process(
                        ChromecastIntent.Initialize(sideEffect.playableMediaContent))
                "TAG_LOCAL_PLAYER_FRAGMENT" -> startVideo(sideEffect)
                else -> sendWarningInvalidTag(sideEffect)
            }

            else -> courier.send(WarningEvent(
                    "FullscreenPlayerRouter received an unexpected side effect: $sideEffect"))
        }
    }
}
