/*
 * Builds a PlayerState from playback data, passing muteOnStart twice.
 */
package com.evtetec.mediaplayer.fullscreen.viewmodel

import com.evtetec.gam.PlayerState
import com.evtetec.player.data.MediaPlaybackData

fun MediaPlaybackData.toPlayerState() = PlayerState(autoStart, muteOnStart, muteOnStart)
