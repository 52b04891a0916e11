/*
 * Whether the cast view should show or hide its playback controls.
 */
package com.evtetec.mediaplayer.player.cast.viewmodel

enum class ChromecastControlsState {
  SHOW_CONTROLS, HIDE_CONTROLS
}
