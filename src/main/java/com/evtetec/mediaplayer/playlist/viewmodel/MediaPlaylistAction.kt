/*
 * Defines the closed set of playlist actions: loading a list of media sources, reacting to a
 * finished video or a selected one, and re-running initialization.
 */
package com.evtetec.mediaplayer.playlist.viewmodel

import com.evtetec.mvi.MviAction
import com.evtetec.player.data.MediaSource
import com.evtetec.player.data.PlayableMediaContent

sealed class MediaPlaylistAction: MviAction {
    data class Initialize(val playlistSource: List<MediaSource>): MediaPlaylistAction()
    object PlaybackComplete: MediaPlaylistAction()
    data class VideoSelected(val playableMediaContent: PlayableMediaContent): MediaPlaylistAction()
    object Reinitialize: MediaPlaylistAction()
}
