/*
 * Events the playlist view emits; a video selection carries its content.
 */
package com.evtetec.mediaplayer.playlist.view.pinwheel

import com.evtetec.player.data.PlayableMediaContent

sealed class MediaPlaylistEvent {
    data class VideoSelected(val playableMediaContent: PlayableMediaContent) : MediaPlaylistEvent()
}
