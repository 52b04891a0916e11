/*
 * Pushes control visibility, lock and seekability changes into the player's events. It looks up
 * videoPlaybackManager.player() on every call, so whichever player the manager returns at that
 * moment receives them.
 */
package com.evtetec.mediaplayer.player.btmp

import com.solrotix.dss.player.btmp.manager.VideoPlaybackManager

class PlayerForwardEvents(private val videoPlaybackManager: VideoPlaybackManager) {

  internal fun dssOnControlsVisibilityLocked(id: String) =
      videoPlaybackManager.player().events.controlsVisibilityLocked(id)

  /**
   * Requests visible controls first and then locks them under the id.
   */
  internal fun dssOnControlsVisibilityShownAndLocked(id: String) =
      with(videoPlaybackManager.player().events) { requestControlsVisible(true); controlsVisibilityLocked(id) }

  internal fun dssOnControlsVisibilityUnlocked(id: String) =
      videoPlaybackManager.player().events.controlsVisibilityUnlocked(id)

  internal fun dssOnControlsVisible(visible: Boolean) =
      videoPlaybackManager.player().events.controlsVisible(visible)

  /**
   * Both arguments get the same flag; for example false sends (false, false).
   */
  internal fun dssOnSeekable(isSeekable: Boolean) =
      videoPlaybackManager.player().events.jumpSeekPermittedChanged(isSeekable, isSeekable)

  internal fun dssOnShouldHideControls() =
      videoPlaybackManager.player().events.requestControlsVisible(false)

  internal fun dssOnShowControls() = videoPlaybackManager.player().events.requestControlsVisible(true)
}
