/*
 * Reduces the current playlist state and a result to the next state. Loading and Initialize build
 * a fresh state, dropping the old queue and flags, while the other results copy the current state.
 * On playback completion or selection, a version-1 playlist or a queue not holding exactly one
 * item shrinks. Any other version with one item left keeps that item and raises
 * shouldLoadPlaylistForNextContent instead.
 */
package com.evtetec.mediaplayer.playlist.viewmodel

import com.evtetec.mvi.MviViewStateFactory

class MediaPlaylistViewStateFactory : MviViewStateFactory<MediaPlaylistResult, MediaPlaylistViewState> {

    override fun create(currentViewState: MediaPlaylistViewState, result: MediaPlaylistResult): MediaPlaylistViewState {
        return when (result) {
            // Loading empties videoPlaylist, so the queue stays empty until an Initialize result
            // supplies a new one.
            MediaPlaylistResult.Loading -> MediaPlaylistViewState(loading = true)
            is MediaPlaylistResult.Initialize -> MediaPlaylistViewState(videoPlaylist = result.videoPlaylist)
            is MediaPlaylistResult.PlaybackComplete -> playbackComplete(currentViewState, result)
            is MediaPlaylistResult.VideoSelected -> videoSelected(currentViewState, result)
            MediaPlaylistResult.LoadingComplete -> {
                currentViewState.copy(loading = false, shouldLoadPlaylistForNextContent = false)
            }
            MediaPlaylistResult.NoOp -> currentViewState
        }
    }

    private fun playbackComplete(
        currentViewState: MediaPlaylistViewState,
        result: MediaPlaylistResult.PlaybackComplete
    ): MediaPlaylistViewState {
        // Example: version 2 with 3 items drops the head, leaving 2. Version 2 with 1 item keeps
        // it and sets the flag. Version 1 with 1 item drops it, leaving an empty list. An empty
        // list stays empty.
        return if (result.playlistVersion == VERSION_V1 || currentViewState.videoPlaylist.size != 1) {
            currentViewState.copy(
                videoPlaylist = currentViewState.videoPlaylist.drop(1),
                loading = false
            )
        } else {
            currentViewState.copy(shouldLoadPlaylistForNextContent = true)
        }
    }

    private fun videoSelected(
        currentViewState: MediaPlaylistViewState,
        result: MediaPlaylistResult.VideoSelected
    ): MediaPlaylistViewState {
        // In this else branch, and in the one in playbackComplete, loading keeps its current
        // value.
        return if (result.playlistVersion == VERSION_V1 || currentViewState.videoPlaylist.size != 1) {
            currentViewState.copy(
                videoPlaylist = currentViewState.videoPlaylist
                    .filterNot { it.mediaData.id == result.playableMediaContent.mediaData.id },
                loading = false
            )
        } else {
            currentViewState.copy(shouldLoadPlaylistForNextContent = true)
        }
    }
}
