/*
 * Every outcome the fullscreen player factory emits is one of these MVI results. Data variants
 * carry the media, playlist or orientation to apply, while object variants are plain signals with
 * no payload.
 */
package com.evtetec.mediaplayer.fullscreen.viewmodel

import com.evtetec.mediaplayer.data.PlaylistRequestParams
import com.evtetec.mvi.MviResult
import com.evtetec.player.data.MediaSource
import com.evtetec.player.data.PlayableMediaContent

sealed class FullscreenPlayerResult : MviResult {
    data class InitializeLocalPlayback(val playableMediaContent: PlayableMediaContent) :
        FullscreenPlayerResult()

    data class InitializeChromecast(val playableMediaContent: PlayableMediaContent) :
        FullscreenPlayerResult()

    /**
     * The request params may be null, while the media list is always supplied.
     */
    data class InitializePlaylist(
        val playlistRequestParams: PlaylistRequestParams?,
        val playlistMedia: List<MediaSource>
    ) : FullscreenPlayerResult()

    object PlaylistEnded : FullscreenPlayerResult()

    object PlayNextVideo : FullscreenPlayerResult()

    object CastStatusChanged : FullscreenPlayerResult()

    object NoOp : FullscreenPlayerResult()
    /**
     * Orientation value taken unchanged from the intent.
     */
    data class RequestedOrientation(val orientation: Int) : FullscreenPlayerResult()
}
