/*
 * Results produced from fullscreen intents by FullscreenDmpResultFactory.
 * FullscreenDmpSideEffectFactory turns only PlayNextVideo and InitializeLocalPlayback into side
 * effects and ignores every other result.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.viewmodel

import android.content.res.Configuration
import com.evtetec.mediaplayer.data.PlaylistRequestParams
import com.evtetec.mvi.MviResult
import com.evtetec.player.data.MediaSource
import com.evtetec.player.data.PlayableMediaContent

sealed class FullscreenDmpResult : MviResult {
  data object PlayNextVideo : FullscreenDmpResult()
  data object PlaylistEnded : FullscreenDmpResult()
  data object NoOp : FullscreenDmpResult()
  data class InitializeLocalPlayback(val playableMediaContent: PlayableMediaContent) : FullscreenDmpResult()
  data class ConfigurationChanged(val configuration: Configuration) : FullscreenDmpResult()
  /**
   * Carries the Initialize intent's request parameters, which may be null, together with its
   * playlist media list.
   */
  data class InitializePlaylist(
    val playlistRequestParams: PlaylistRequestParams?,
    val playlistMedia: List<MediaSource>
  ) : FullscreenDmpResult()
}
