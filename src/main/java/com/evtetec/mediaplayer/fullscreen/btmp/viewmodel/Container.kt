/*
 * Closed set of two immutable payloads, so a when over Container can list every case without an
 * else branch.
 */
package com.evtetec.mediaplayer.fullscreen.btmp.viewmodel

import com.evtetec.mediaplayer.data.PlaylistRequestParams
import com.evtetec.player.data.MediaSource
import com.evtetec.player.data.PlayableMediaContent

sealed class Container {

    /**
     * The request params and the ad tag are nullable, but the source list is not.
     */
    data class BottomContainer(
            val playlistRequestParams: PlaylistRequestParams?,
            val playlistSource: List<MediaSource>,
            val adTag: String?
    ) : Container()

    data class TopContainer(
            val playbackMediaData: PlayableMediaContent,
            val fragmentTag: String
    ) : Container()
}
