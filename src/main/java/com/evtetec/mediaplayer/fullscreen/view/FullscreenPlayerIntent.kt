/*
 * Lists the intents consumed by the fullscreen player's MVI cycle. The routers send StartPlayback,
 * PlaylistEnded and RequestNextVideo, while Initialize carries the starting content with playlist
 * data.
 */
package com.evtetec.mediaplayer.fullscreen.view

import com.evtetec.mediaplayer.data.PlaylistRequestParams
import com.evtetec.mvi.MviIntent
import com.evtetec.player.data.MediaSource
import com.evtetec.player.data.PlayableMediaContent

sealed class FullscreenPlayerIntent : MviIntent {
    /**
     * Initialize is a plain class rather than a data class, so two instances compare by identity.
     */
    class Initialize(
        val playableMediaContent: PlayableMediaContent,
        val playlistData: List<MediaSource>,
        val playlistRequestParams: PlaylistRequestParams?
    ) : FullscreenPlayerIntent()

    data class RequestedOrientation(
        val orientation: Int,
        val isActivityDestroyed: Boolean
    ) : FullscreenPlayerIntent()

    data class StartPlayback(
        val playableMediaContent: PlayableMediaContent
    ) : FullscreenPlayerIntent()

    object PlaylistEnded : FullscreenPlayerIntent()
    object RequestNextVideo : FullscreenPlayerIntent()
}
