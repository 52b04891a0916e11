package com.evtetec.dmp.media3.ads.mel

import androidx.media3.common.Player

/**
 * The timeline of the asset that plays: while an ad plays, the player's duration and position are
 * those of the ad.
 */
internal class AssetTimelineManager(
    private val player: Player,
) : com.evtetec.dmp.sgai.amp.data.AssetTimelineManager {
    override val durationMs: Long
        get() = player.duration

    override val positionMs: Long
        get() = player.currentPosition
}
