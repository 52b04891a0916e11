/*
 * Serves the player's content duration and content position as timeline values, read afresh from
 * the player on every access without caching.
 */
package com.evtetec.dmp.media3.ads.mel

import androidx.media3.common.Player
import com.evtetec.dmp.sgai.amp.data.PlaybackTimelineManager

internal class SgaiTimelineManager(
    private val player: Player,
) : PlaybackTimelineManager {
    override val durationMs: Long
        get() = player.contentDuration

    override val positionMs: Long
        get() = player.contentPosition
}
