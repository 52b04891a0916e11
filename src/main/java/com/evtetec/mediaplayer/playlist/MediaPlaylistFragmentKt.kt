/*
 * Creates a MediaPlaylistFragment with its arguments Bundle. MediaPlaylistMviModule reads the
 * playlist and request params back under these same keys, so both sides must use matching keys.
 */
@file:JvmName("MediaPlaylistFragmentKt")

package com.evtetec.mediaplayer.playlist

import android.os.Bundle
import com.evtetec.mediaplayer.data.PlaylistRequestParams
import com.evtetec.player.data.MediaSource
import java.util.ArrayList

internal const val ARGUMENT_PLAYLIST_CONTENT = "ARGUMENT_PLAYLIST_CONTENT"

internal const val ARGUMENT_PLAYLIST_REQUEST_PARAMS = "ARGUMENT_PLAYLIST_REQUEST_PARAMS"

internal fun createMediaPlaylistFragment(playlistSource: List<MediaSource>, playlistRequestParams: PlaylistRequestParams?): MediaPlaylistFragment {
    val playlistFragment = MediaPlaylistFragment()
    val bundle = Bundle()
    // The list is copied into a java.util.ArrayList because putParcelableArrayList requires that
    // type, and every item must be Parcelable.
    bundle.putParcelableArrayList(ARGUMENT_PLAYLIST_CONTENT, ArrayList(playlistSource))
    // A null value is stored as it is, and the reader then gets null params.
    bundle.putParcelable(ARGUMENT_PLAYLIST_REQUEST_PARAMS, playlistRequestParams)
    playlistFragment.arguments = bundle
    return playlistFragment
}
