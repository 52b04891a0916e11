/*
 * Maps the picture-in-picture flag to a playback mode: true gives pip and false gives fullScreen.
 */
package com.fentatia.player

import com.jalnovo.sdk.media.qoe.PlaybackMode

internal fun Boolean.toPlaybackMode(): PlaybackMode =
    if (this) PlaybackMode.pip else PlaybackMode.fullScreen

private fun VideoPlayer.isMediaX(): Boolean =
    playerName == "MediaX/NVE"
