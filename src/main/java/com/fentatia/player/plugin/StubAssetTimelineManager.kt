package com.fentatia.player.plugin

import com.jalvivik.androidmediaplugin.data.BreakListener

/**
 * Timeline manager that always reports an unknown duration and position.
 */
object StubAssetTimelineManager : BreakListener {
    /**
     * Returns -1 for both values, marking them as unknown.
     */
    override val durationMs: Long = -1L

    override val positionMs: Long = -1L

}
