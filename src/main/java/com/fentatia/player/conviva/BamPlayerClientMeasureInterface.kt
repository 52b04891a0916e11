/*
 * Keeps the latest playhead and buffered time from the player and hands them to the Conviva SDK
 * when it asks. The init block subscribes to the player's time and buffered-time events, and each
 * event overwrites a cached value. When the SDK calls update(), both cached values are reported as
 * playback metrics. Both values stay -1 until the first event arrives.
 */
package com.fentatia.player.conviva

import android.annotation.SuppressLint

import com.fentatia.player.VideoPlayer
import com.conviva.sdk.ConvivaExperienceAnalytics
import com.conviva.sdk.ConvivaVideoAnalytics

import timber.log.Timber

@SuppressLint("CheckResult")
class BamPlayerClientMeasureInterface(
    player: VideoPlayer,
    private val analytics: ConvivaVideoAnalytics
) : ConvivaExperienceAnalytics.ICallback {
    companion object{
        /**
         * Sentinel for "no value yet". It seeds both cached times, so update() reports -1 until
         * the player emits.
         */
        val NOT_AVAILABLE = -1
    }

    private var cachedBufferedTime = NOT_AVAILABLE.toLong()
    var playheadTime = NOT_AVAILABLE.toLong()
        private set

    /**
     * Caching starts when the object is built, so events from before construction are never seen.
     * The values returned by subscribe are not kept, which is why the class suppresses the
     * CheckResult lint.
     */
    init {
        val onTimeChanged = player.playerEvents.onTimeChanged()
        onTimeChanged.subscribe(this::timeChanged)

        val onBufferedTimeChanged = player.playerEvents.onBufferedTimeChanged()
        onBufferedTimeChanged.subscribe(this::bufferedTimeChanged)
    }

    fun bufferedTimeChanged(newValue: Long) {
        cachedBufferedTime = newValue
    }

    /**
     * Narrows the cached Long to Int for the buffer-length metric. It returns -1 until the first
     * buffered-time event.
     */
    fun getBufferLength(): Int {
        return cachedBufferedTime.toInt()
    }

    fun timeChanged(newTime: Long) {
        playheadTime = newTime
    }

    /**
     * The SDK callback; it sends whatever was cached last, so two calls with no events in between
     * report the same numbers.
     */
    override fun update() {
        analytics.reportPlaybackMetric("Conviva.playback_head_time", playheadTime)
        analytics.reportPlaybackMetric("Conviva.playback_buffer_length", getBufferLength())
    }

    /**
     * This overload only logs the message and reports nothing.
     */
    override fun update(message: String?) {
        Timber.d("BamPlayerClientMeasureInterface#update var1: $message")
    }
}
