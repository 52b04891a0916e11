/*
 * One-shot events the playlist emits: content chosen for playback, or notice that the queue has
 * run out.
 */
package com.evtetec.mediaplayer.playlist.viewmodel

import com.evtetec.mvi.MviSideEffect
import com.evtetec.player.data.PlayableMediaContent

sealed class MediaPlaylistSideEffect : MviSideEffect {

    data class VideoSelected(val playableMediaContent: PlayableMediaContent) : MediaPlaylistSideEffect()

    object PlaylistEnded : MediaPlaylistSideEffect()
}
