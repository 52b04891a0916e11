/*
 * Payload for a fetched multivariant playlist: fetch start time and duration, playhead position,
 * live type and the server request made.
 */
package com.jalnovo.sdk.pqoe.models

data class MultivariantPlaylistFetchedEventArgs(
    val multivariantFetchedDuration: Int,
    val multivariantFetchedStartTime: Long,
    val playheadPosition: Long,
    val playlistLiveType: PlaylistLiveType,
    val serverRequest: ServerRequest
)
