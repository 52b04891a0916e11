/*
 * Routes fullscreen side effects to child view models, looking each one up by fragment tag on
 * every call rather than keeping it. A request for the next video goes to the playlist when one
 * exists; otherwise the player is told there is no video. A start request reaches the player only
 * when it names the local player tag, and it carries the adUnit given at construction. Unmatched
 * side effects and wrong tags produce warning events on the courier.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.router

import com.evtetec.courier.Courier
import com.evtetec.mediaplayer.fullscreen.dmp.viewmodel.FullscreenDmpSideEffect
import com.evtetec.mediaplayer.player.dmp.view.DmpIntent
import com.evtetec.mediaplayer.player.dmp.viewmodel.DmpViewModel
import com.evtetec.mediaplayer.playlist.view.MediaPlaylistIntent
import com.evtetec.mediaplayer.playlist.viewmodel.MediaPlaylistViewModel
import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.MviSideEffect
import com.evtetec.mvi.viewmodel.TagFragmentViewModelProvider
import com.evtetec.telx.event.WarningEvent

class FullscreenDmpRouter(
        childViewModelProvider: TagFragmentViewModelProvider<in String>,
        private val courier: Courier,
        private val adUnit: String
) : MviRouter {

    private val childViewModelProvider: TagFragmentViewModelProvider<in String> = childViewModelProvider

    private fun dmpViewModel(): DmpViewModel? =
            childViewModelProvider.get("TAG_LOCAL_PLAYER_FRAGMENT", DmpViewModel::class.java)

    private fun playlistViewModel(): MediaPlaylistViewModel? =
            childViewModelProvider.get("TAG_PLAYLIST_FRAGMENT", MediaPlaylistViewModel::class.java)

    private fun sendWarningInvalidTag(sideEffect: MviSideEffect) {
        courier.send(WarningEvent("FullscreenDmpRouter received a side effect with an invalid fragment tag: $sideEffect"))
    }

    /**
     * The playlist is checked first; when it is missing the player gets NoVideo, and when both are
     * missing the null-safe calls make this a no-op.
     */
    private fun shouldPlayVideoOrClose() {
        when {
            playlistViewModel() == null -> dmpViewModel()?.process(DmpIntent.NoVideo)
            else -> playlistViewModel()?.process(MediaPlaylistIntent.PlaybackComplete)
        }
    }

    private fun startVideo(sideEffect: FullscreenDmpSideEffect.StartVideo) =
            dmpViewModel()?.process(DmpIntent.StartVideo(sideEffect.playableMediaContent, adUnit))

    override fun route(sideEffect: MviSideEffect) {
        when {
            sideEffect == FullscreenDmpSideEffect.RequestNextVideo -> shouldPlayVideoOrClose()
            sideEffect is FullscreenDmpSideEffect.StartVideo ->
                when (sideEffect.tagName) {
                    "TAG_LOCAL_PLAYER_FRAGMENT" -> startVideo(sideEffect)
                    else -> sendWarningInvalidTag(sideEffect)
                }
            else -> courier.send(WarningEvent("FullscreenDmpRouter received an unexpected side effect: $sideEffect"))
        }
    }
}
