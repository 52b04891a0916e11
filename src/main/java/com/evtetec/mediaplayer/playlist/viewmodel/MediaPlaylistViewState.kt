package com.evtetec.mediaplayer.playlist.viewmodel

import com.evtetec.mvi.MviViewState
import com.evtetec.player.data.PlayableMediaContent

/**
 * View state of the media playlist: the queued content and the loading flags.
 */
data class MediaPlaylistViewState(
    val videoPlaylist: List<PlayableMediaContent> = emptyList(),
    val loading: Boolean = false,
    val shouldLoadPlaylistForNextContent: Boolean = false
) : MviViewState
