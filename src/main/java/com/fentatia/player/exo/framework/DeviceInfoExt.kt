/*
 * Converts the media library's device info into the player's own type: remote playback becomes
 * REMOTE, any other playback type becomes LOCAL, and the min and max volume pass through
 * unchanged.
 */
package com.fentatia.player.exo.framework

import androidx.media3.common.DeviceInfo
import androidx.media3.common.DeviceInfo.PLAYBACK_TYPE_REMOTE

import com.fentatia.player.player.PlaybackDeviceInfo

internal fun DeviceInfo.toPlaybackDeviceInfo() = PlaybackDeviceInfo(
    playbackType = if (playbackType == PLAYBACK_TYPE_REMOTE) PlaybackDeviceInfo.PlaybackType.REMOTE else PlaybackDeviceInfo.PlaybackType.LOCAL,
    minVolume = minVolume,
    maxVolume = maxVolume
)
