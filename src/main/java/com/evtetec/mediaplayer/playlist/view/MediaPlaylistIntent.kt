/*
 * Defines the sealed set of intents for the playlist MVI flow, starting from Initialize with a
 * list of media sources.
 */
package com.evtetec.mediaplayer.playlist.view

import com.evtetec.mvi.MviIntent
import com.evtetec.player.data.MediaSource
import com.evtetec.player.data.PlayableMediaContent

sealed class MediaPlaylistIntent : MviIntent {
    data class Initialize(val playlistSource: List<MediaSource>) : MediaPlaylistIntent()

    // internal intents
    data class VideoSelected(val playableMediaContent: PlayableMediaContent) : MediaPlaylistIntent()
    data class LoadPlaylist(val playableMediaContent: PlayableMediaContent) : MediaPlaylistIntent()
    /**
     * This is an object because completion carries no data, so every emission is the same
     * instance.
     */
    object PlaybackComplete : MediaPlaylistIntent()
}
