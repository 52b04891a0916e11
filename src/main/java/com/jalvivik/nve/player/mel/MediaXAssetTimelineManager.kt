/*
 * Timeline object that MediaXAssetSession hands out when its asset starts, exposing
 * BreakListener's duration and position properties.
 */
package com.jalvivik.nve.player.mel

import com.jalvivik.androidmediaplugin.data.BreakListener

class MediaXAssetTimelineManager : BreakListener {

    override val durationMs: Long
        get() = TODO("Not yet implemented")

    override val positionMs: Long
        get() = TODO("Not yet implemented")
}
