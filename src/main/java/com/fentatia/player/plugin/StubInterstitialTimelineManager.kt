/*
 * Timed range whose duration and position are both fixed at -1.
 */
package com.fentatia.player.plugin

import com.jalvivik.androidmediaplugin.data.TimedRange

object StubInterstitialTimelineManager : TimedRange {
    override val durationMs: Long = -1L

    override val positionMs: Long = -1L
}
