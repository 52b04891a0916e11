package com.fentatia.player.plugin

import com.jalvivik.androidmediaplugin.data.BreakListener

/**
 * Timeline manager that always reports an unknown duration and position.
 */
object StubAssetTimelineManager : BreakListener {
    /**
     * Returns -1 for both values, marking them as unknown.
     */
    override fun getDurationMs(): Long = -1L

    override fun getPositionMs(): Long = -1L

}
