/*
 * Declares the intents the fullscreen player's MVI flow accepts: setup with content, a playlist,
 * optional request params and an ad tag, then playback start, orientation requests, playlist end
 * and a next-video request.
 */
package com.evtetec.mediaplayer.fullscreen.btmp.view

import com.evtetec.mediaplayer.data.PlaylistRequestParams
import com.evtetec.mvi.MviIntent
import com.evtetec.player.data.MediaSource
import com.evtetec.player.data.PlayableMediaContent

sealed class FullscreenPlayerIntent : MviIntent {
    /**
     * A plain class rather than a data class, so equality is by identity.
     */
    class Initialize(
        val playableMediaContent: PlayableMediaContent,
        val playlistData: List<MediaSource>,
        val playlistRequestParams: PlaylistRequestParams?,
        val adTag: String?
    ) : FullscreenPlayerIntent()

    data class StartPlayback(val playableMediaContent: PlayableMediaContent) : FullscreenPlayerIntent()

    data class RequestedOrientation(val orientation: Int, val isActivityDestroyed: Boolean) : FullscreenPlayerIntent()

    object PlaylistEnded : FullscreenPlayerIntent()

    object RequestNextVideo : FullscreenPlayerIntent()
}
