/*
 * The top variant pairs the media being played with a fragment tag. The bottom variant holds the
 * playlist request and its sources. Being sealed, every `when` over it can be exhaustive.
 */
package com.evtetec.mediaplayer.fullscreen.viewmodel

import com.evtetec.mediaplayer.data.PlaylistRequestParams
import com.evtetec.player.data.MediaSource
import com.evtetec.player.data.PlayableMediaContent

sealed class Container {
    data class TopContainer(
        val playbackMediaData: PlayableMediaContent,
        val fragmentTag: String
    ) : Container()

    data class BottomContainer(
        val playlistRequestParams: PlaylistRequestParams?,
        val playlistSource: List<MediaSource>
    ) : Container()
}
