/*
 * Exposes the player's current ad duration and ad position, in milliseconds, as a break listener's
 * timeline.
 */
package com.fentatia.player.plugin

import com.fentatia.player.VideoPlayer

class AssetTimelineManager(private val player: VideoPlayer): com.jalvivik.androidmediaplugin.data.BreakListener {

    override val durationMs: Long
        get() = player.adDuration

    override val positionMs: Long
        get() = player.adPosition
}
