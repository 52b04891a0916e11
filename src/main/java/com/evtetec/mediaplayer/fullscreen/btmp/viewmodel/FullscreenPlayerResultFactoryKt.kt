/*
 * Converts MediaPlaybackData into a PlayerState built from its autoStart and muteOnStart flags.
 */
@file:JvmName("FullscreenPlayerResultFactoryKt")

package com.evtetec.mediaplayer.fullscreen.btmp.viewmodel

import com.evtetec.gam.PlayerState
import com.evtetec.player.data.MediaPlaybackData

fun MediaPlaybackData.toPlayerState() = PlayerState(autoStart, muteOnStart, muteOnStart)
