/*
 * Two state holders: one pairs playable media with a fragment tag, and the other pairs optional
 * playlist request parameters with a list of media sources.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.viewmodel

import com.evtetec.mediaplayer.data.PlaylistRequestParams
import com.evtetec.player.data.MediaSource
import com.evtetec.player.data.PlayableMediaContent

sealed class Container {
  data class TopContainer(
    val playbackMediaData: PlayableMediaContent,
    val fragmentTag: String
  ) : Container()
  /**
   * The request parameters may be null, but a source list is always required.
   */
  data class BottomContainer(val playlistRequestParams: PlaylistRequestParams?, val playlistSource: List<MediaSource>) : Container()
}
