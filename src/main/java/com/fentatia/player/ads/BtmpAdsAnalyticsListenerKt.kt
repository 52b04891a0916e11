/*
 * Packs a period id's b and c with the player's video and audio formats, which are null without a
 * player.
 */
package com.fentatia.player.ads

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.source.MediaSource

internal fun MediaSource.MediaPeriodId.toMediaPeriodData(player: ExoPlayer?): MediaPeriodData {
    return MediaPeriodData(
        b,
        c,
        player?.videoFormat,
        player?.audioFormat
    )
}
