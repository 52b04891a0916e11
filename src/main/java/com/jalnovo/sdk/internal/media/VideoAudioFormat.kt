package com.jalnovo.sdk.internal.media

import androidx.media3.common.Format

/**
 * The video and audio formats a player is playing; either is null when the player has none.
 */
internal data class VideoAudioFormat(
    val videoFormat: Format?,
    val audioFormat: Format?
)
