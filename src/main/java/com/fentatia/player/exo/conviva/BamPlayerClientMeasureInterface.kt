/*
 * Caches the latest playhead and buffered time pushed by the player's event streams, and reports
 * both as playback metrics whenever the analytics callback calls update(). Both values stay at -1
 * until their first event arrives.
 */
package com.fentatia.player.exo.conviva

import android.annotation.SuppressLint

import com.fentatia.player.VideoPlayer
import com.conviva.sdk.ConvivaExperienceAnalytics
import com.conviva.sdk.ConvivaVideoAnalytics

import timber.log.Timber

/**
 * CheckResult is suppressed because the subscriptions made in init discard the values returned by
 * subscribe.
 */
@SuppressLint("CheckResult")
class BamPlayerClientMeasureInterface(player: VideoPlayer, private val analytics: ConvivaVideoAnalytics) : ConvivaExperienceAnalytics.ICallback {

    companion object {
        val NOT_AVAILABLE = -1
    }

    var playheadTime: Long = NOT_AVAILABLE.toLong()
        private set

    private var cachedBufferedTime: Long = NOT_AVAILABLE.toLong()

    init {
        player.playerEvents.onTimeChanged()
                .subscribe(this::timeChanged)

        player.playerEvents.onBufferedTimeChanged()
                .subscribe(this::bufferedTimeChanged)
    }

    fun bufferedTimeChanged(newValue: Long) {
        cachedBufferedTime = newValue
    }

    /**
     * Narrows the cached Long with toInt, so the -1 default stays -1 before any buffered-time
     * event.
     */
    fun getBufferLength() = cachedBufferedTime.toInt()

    fun timeChanged(newTime: Long) {
        playheadTime = newTime
    }

    override fun update() {
        analytics.reportPlaybackMetric("Conviva.playback_head_time", playheadTime)
        analytics.reportPlaybackMetric("Conviva.playback_buffer_length", getBufferLength())
    }

    override fun update(message: String?) {
        Timber.d("BamPlayerClientMeasureInterface#update var1: " + message)
    }
}
