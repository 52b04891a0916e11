/*
 * Forwards MediaX callbacks for one ad break to the inherited AdBreak event streams. The started
 * event carries the timeline passed in, which by default is a MediaXTimelineManager keyed by the
 * break's id.
 */
package com.jalvivik.nve.player.mel

import androidx.annotation.Keep
import com.jalvivik.androidmediaplugin.AdBreak
import com.jalvivik.androidmediaplugin.PlaybackProgress
import com.jalvivik.androidmediaplugin.data.Break2

/**
 * Bridges the MediaX SDK with the MEL [AdBreak].
 */
class MediaXBreakSession(
    override val breakData: Break2,
    private val timelineManager: PlaybackProgress = MediaXTimelineManager(breakData.id),
) : AdBreak() {

    override fun endAt(maxDurationMs: Long) {
        TODO("Not yet implemented")
    }

    @Keep
    fun onCanceled() {
        canceled.onNext(Unit)
    }

    @Keep
    fun onEnded() {
        ended.onNext(Unit)
    }

    @Keep
    fun onStarted() {
        started.onNext(timelineManager)
    }

    @Keep
    fun onUpdated(duration: Int) {
        // MediaX reports the value as an Int; widening it to Long loses nothing, so 30 is emitted
        // as 30L.
        updated.onNext(duration.toLong())
    }
}
