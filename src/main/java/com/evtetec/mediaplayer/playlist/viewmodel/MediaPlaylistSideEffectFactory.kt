/*
 * Turns each playlist result into at most one side effect, or into null when the result should
 * trigger none.
 */
package com.evtetec.mediaplayer.playlist.viewmodel

import com.evtetec.mvi.MviSideEffectFactory

class MediaPlaylistSideEffectFactory :
    MviSideEffectFactory<MediaPlaylistResult, MediaPlaylistViewState> {

    override fun create(
        result: MediaPlaylistResult,
        currentViewState: MediaPlaylistViewState,
        nextViewState: MediaPlaylistViewState
    ): MediaPlaylistSideEffect? {
        when (result) {
            is MediaPlaylistResult.PlaybackComplete -> {
                // Reads currentViewState, not nextViewState, so the content picked is the head
                // that the view state factory drops when it shrinks the queue. An empty playlist
                // yields PlaylistEnded.
                return currentViewState.videoPlaylist
                    .firstOrNull()
                    ?.run { MediaPlaylistSideEffect.VideoSelected(this) }
                    ?: MediaPlaylistSideEffect.PlaylistEnded
            }
            is MediaPlaylistResult.VideoSelected -> {
                return MediaPlaylistSideEffect.VideoSelected(result.playableMediaContent)
            }
            else -> {
                // do nothing
            }
        }
        // Every other result, such as Loading or NoOp, produces no side effect.
        return null
    }
}
