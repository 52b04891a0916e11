package com.fentatia.player.plugin

import com.jalvivik.androidmediaplugin.data.TimedRange

/**
 * Interstitial range stub; duration and position are always -1, meaning unknown.
 */
object StubInterstitialTimelineManager : TimedRange {
    override fun getDurationMs(): Long = -1L

    override fun getPositionMs(): Long = -1L
}
