/*
 * Results the playlist view model can produce: loading states, a no-op, the initial playlist, and
 * a selection or completion tagged with its playlist version.
 */
package com.evtetec.mediaplayer.playlist.viewmodel

import com.evtetec.mvi.MviResult
import com.evtetec.player.data.PlayableMediaContent

sealed class MediaPlaylistResult : MviResult {
    object Loading : MediaPlaylistResult()
    object LoadingComplete: MediaPlaylistResult()
    object NoOp: MediaPlaylistResult()
    data class Initialize(val videoPlaylist: List<PlayableMediaContent>, ) : MediaPlaylistResult()

    data class VideoSelected(
        val playableMediaContent: PlayableMediaContent,
        val playlistVersion: Int
    ) : MediaPlaylistResult()

    data class PlaybackComplete(
        val playlistVersion: Int
    ) : MediaPlaylistResult()
}
