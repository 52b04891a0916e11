/*
 * Gates and enriches heartbeats for one playback. No heartbeat passes until one arrives in the
 * `playing` state; after that, each heartbeat gets the play time since the previous one, clears
 * the per-interval counters, restarts or stops the timer to match its state, and takes any
 * artificial delay before going to the listener through `dispatchQoXEventWhenAllowed`.
 */
package com.jalnovo.sdk.media.qoe

import com.jalnovo.sdk.media.MediaItem
import com.jalnovo.sdk.media.adapters.AnalyticsPlaybackEventListener

class QOEHeartbeatEventDispatcher(
    private val analyticsPlaybackEventListener: AnalyticsPlaybackEventListener,
    private val qoeStateHolder: QOEStateHolder
) {
    private var allowHeartbeats = false

    fun dispatch(heartbeatBuilder: QoEEventDataBuilder, mediaItem: MediaItem?) {
        // Non-heartbeat builders become null here: they cannot open the gate, but once it is open
        // they are still forwarded, just unenriched.
        val builder = heartbeatBuilder as? PlaybackHeartbeatEventData.Builder

        if (allowHeartbeats.not() && builder?.getPlaybackState() == PlaybackState.playing) {
            allowHeartbeats = true
        }

        if (allowHeartbeats) {
            // The duration is read before `reset()`, because that call also resets the timer.
            builder?.playbackDuration(qoeStateHolder.playbackDurationTimer.playbackDuration)
            qoeStateHolder.reset()

            when (builder?.getPlaybackState()) {
                PlaybackState.playing -> qoeStateHolder.playbackDurationTimer.startTimer()
                PlaybackState.paused -> qoeStateHolder.playbackDurationTimer.stopTimer()
                else -> {}
            }

            qoeStateHolder.getArtificialDelayDuration()?.let { builder?.artificialDelayDuration(it) }

            dispatchQoXEventWhenAllowed(mediaItem) {
                analyticsPlaybackEventListener.onQoEEvent(heartbeatBuilder)
            }
        }
    }

    fun reset() {
        qoeStateHolder.reset(true)
        allowHeartbeats = false
    }
}
