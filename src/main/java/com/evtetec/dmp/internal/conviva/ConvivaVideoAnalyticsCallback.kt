package com.evtetec.dmp.internal.conviva

import com.conviva.sdk.ConvivaExperienceAnalytics
import com.conviva.sdk.ConvivaVideoAnalytics
import com.evtetec.dmp.PlaybackSessionEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import logcat.LogPriority
import logcat.logcat

/**
 * Answers Conviva's periodic update with the last playhead position and buffered duration that the
 * session's timeline progress events carried; both read -1 until the first event arrives.
 */
internal class ConvivaVideoAnalyticsCallback(
    events: Flow<PlaybackSessionEvent>,
    scope: CoroutineScope,
    private val analytics: ConvivaVideoAnalytics,
) : ConvivaExperienceAnalytics.ICallback {

    @Volatile
    private var playheadTime: Long = NOT_AVAILABLE

    @Volatile
    private var bufferLength: Long = NOT_AVAILABLE

    init {
        scope.launch {
            events.filterIsInstance<PlaybackSessionEvent.TimelineProgressEvent>().collect { event ->
                playheadTime = event.timeline.playheadPosition
                bufferLength = event.timeline.bufferedDuration
            }
        }
    }

    override fun update() {
        analytics.reportPlaybackMetric("Conviva.playback_head_time", playheadTime)
        analytics.reportPlaybackMetric("Conviva.playback_buffer_length", bufferLength.toInt())
    }

    override fun update(message: String?) {
        logcat(LogPriority.DEBUG) { "ConvivaVideoAnalyticsCallback#update $message" }
    }

    private companion object {
        const val NOT_AVAILABLE = -1L
    }
}
