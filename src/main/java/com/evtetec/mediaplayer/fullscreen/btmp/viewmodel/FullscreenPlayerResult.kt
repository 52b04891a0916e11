/*
 * Lists the MVI results for the fullscreen player: data classes carry a payload such as content,
 * an orientation or playlist data, while the objects are signals with no payload, and a when over
 * this sealed type can cover every case.
 */
package com.evtetec.mediaplayer.fullscreen.btmp.viewmodel

import com.evtetec.mediaplayer.data.PlaylistRequestParams
import com.evtetec.mvi.MviResult
import com.evtetec.player.data.MediaSource
import com.evtetec.player.data.PlayableMediaContent

sealed class FullscreenPlayerResult : MviResult {

    object NoOp : FullscreenPlayerResult()

    data class InitializeChromecast(val playableMediaContent: PlayableMediaContent) : FullscreenPlayerResult()

    data class InitializeLocalPlayback(val playableMediaContent: PlayableMediaContent) : FullscreenPlayerResult()

    /**
     * The orientation is a raw Int, and nothing here checks its range.
     */
    data class RequestedOrientation(val orientation: Int) : FullscreenPlayerResult()

    object CastStatusChanged : FullscreenPlayerResult()

    data class InitializePlaylist(val playlistRequestParams: PlaylistRequestParams?,
                                  val playlistMedia: List<MediaSource>,
                                  val adTag: String?) : FullscreenPlayerResult()

    object PlaylistEnded : FullscreenPlayerResult()

    object PlayNextVideo : FullscreenPlayerResult()
}
