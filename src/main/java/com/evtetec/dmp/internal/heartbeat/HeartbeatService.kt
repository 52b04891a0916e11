/*
 * Collects playback session events from a flow, keeps the latest state, bitrate, playhead, live
 * flag and position, and turns them into heartbeat and end messages sent through the events SDK.
 * Collection starts in init on the given scope. A Playing state starts a timer that sends one
 * heartbeat at once and then one per interval, and Paused, Complete or Error send a last heartbeat
 * and cancel it. release cancels the timer and sends an end message. A message is skipped whenever
 * the playback info block is null or blank, and each send runs in its own coroutine on the scope.
 */
package com.evtetec.dmp.internal.heartbeat

import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.Position
import com.evtetec.dmp.TimelineType
import com.jalnovo.sdk.events.EventsSdk
import com.jalnovo.sdk.events.messages.MessageData
import com.squareup.moshi.JsonClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import logcat.LogPriority
import logcat.logcat

class HeartbeatService(
    private val events: Flow<PlaybackSessionEvent>,
    private val eventEdge: EventsSdk,
    private val scope: CoroutineScope,
    private val activitySessionId: String,
    private val playbackSessionId: String,
    private val playbackInfoBlock: () -> String?,
    private val heartbeatDelayMs: Long = DEFAULT_DELAY
) {
    /**
     * Mutable snapshot written only by onEvent and read by doHeartbeat and doEnd, so each message
     * reports the most recent values seen.
     */
    var playbackSessionState: PlaybackSessionState =
        PlaybackSessionState.Created
    var peakBitrate = 0L
    var playheadPosition = 0L
    var isLive = false
    var position = Position(0L, 0L)

    /**
     * Running timer; after cancel it stays non-null but inactive, which is what stopTimer checks.
     */
    var job: Job? = null

    init {
        // The collecting Job is not kept, so release does not stop collection; only cancelling the
        // scope does.
        scope.launch { events.collect { onEvent(it) } }
    }

    private fun doEnd() {
        // The block is called on every send, so each message carries its current value rather than
        // one captured at construction.
        playbackInfoBlock()?.let { playbackInfoBlock ->
            if (playbackInfoBlock.isNotBlank()) {
                val message = EndMessage(
                    activitySessionId,
                    playbackSessionId,
                    playbackInfoBlock,
                    playheadPosition
                )
                scope.launch {
                    // A "null" client subject broadcasts to every subscribed client.
                    eventEdge.sendMessage(message, PQOE_CATEGORY, "null")
                }
            }
        }
    }

    internal fun doHeartbeat() {
        playbackInfoBlock()?.let { playbackInfoBlock ->
            if (playbackInfoBlock.isNotBlank()) {
                // For live content both values are offsets from originPdt, e.g. originPdt 1000,
                // seekableRangeEnd 50000 and playhead 45000 give 51000, 46000 and a latency of
                // 5000. For non-live content all three are 0.
                val seekableRangeEndProgramDateTime =
                    if (isLive) (position.originPdt + position.seekableRangeEnd) else 0L
                val segmentPosition = if (isLive) position.originPdt + playheadPosition else 0L
                val liveLatencyAmount = seekableRangeEndProgramDateTime - segmentPosition
                logcat(LogPriority.INFO) {
                    "liveLatencyAmount $liveLatencyAmount = seekableRangeEndPdt " +
                        "$seekableRangeEndProgramDateTime - segmentPositionPdt $segmentPosition"
                }

                val message = HeartbeatMessage(
                    activitySessionId,
                    playbackSessionId,
                    playbackInfoBlock,
                    peakBitrate,
                    playheadPosition,
                    playbackSessionState.toMessageString(),
                    seekableRangeEndProgramDateTime,
                    segmentPosition,
                    liveLatencyAmount
                )
                scope.launch {
                    // A "null" client subject broadcasts to every subscribed client.
                    eventEdge.sendMessage(message, PQOE_CATEGORY, "null")
                }
            }
        }
    }

    private fun startTimer() {
        // Sending before the timer starts means the first beat does not wait a full interval.
        // Cancelling the old job keeps repeated Playing events from running two timers at once.
        doHeartbeat()
        job?.cancel()
        job =
            scope.launch {
                // Ticks once per heartbeat interval while this launched job is active
                flow {
                    // Cancelling the job ends this loop and also interrupts a pending delay, so no
                    // beat fires after cancellation.
                    while (this@launch.isActive) {
                        delay(heartbeatDelayMs)
                        emit(1)
                    }
                }
                    .collect {
                        doHeartbeat()
                    }
            }
    }

    private fun stopTimer() {
        // Only a running timer gets a final heartbeat, so Paused followed by Complete sends one
        // heartbeat, not two.
        if (job?.isActive == true) {
            doHeartbeat()
            job?.cancel()
        }
    }

    /**
     * The when has no else branch, so as an expression it must list every PlaybackSessionState
     * value, and a new state needs a wire string here.
     */
    private fun PlaybackSessionState.toMessageString(): String =
        when (this) {
            PlaybackSessionState.Paused -> "PAUSED"
            PlaybackSessionState.Playing -> "PLAYING"
            PlaybackSessionState.Complete, PlaybackSessionState.Error, PlaybackSessionState.Released -> "FINISHED"
            PlaybackSessionState.Rebuffering, PlaybackSessionState.Created, PlaybackSessionState.Preparing, PlaybackSessionState.Starting, PlaybackSessionState.Prepared -> "BUFFERING"
            PlaybackSessionState.Seeking -> "SEEKING"
        }

    fun onEvent(playbackSessionEvent: PlaybackSessionEvent) {
        when (playbackSessionEvent) {
            is PlaybackSessionEvent.PlaybackSessionStateChangedEvent -> {
                // The state is stored before the timer is touched, so the heartbeat sent by
                // startTimer or stopTimer already reports the new state, e.g. PAUSED.
                playbackSessionState = playbackSessionEvent.newState
                when (playbackSessionEvent.newState) {
                    PlaybackSessionState.Playing -> {
                        startTimer()
                    }

                    PlaybackSessionState.Paused, PlaybackSessionState.Complete, PlaybackSessionState.Error -> {
                        stopTimer()
                    }

                    else -> {
                        // other states leave the timer unchanged
                    }
                }
            }

            is PlaybackSessionEvent.TimelineProgressEvent -> {
                playheadPosition = playbackSessionEvent.timeline.playheadPosition
                // Only LiveComplete and LiveSlide timelines count as live and enable the program
                // date time fields.
                isLive = playbackSessionEvent.timeline.type == TimelineType.LiveComplete ||
                    playbackSessionEvent.timeline.type == TimelineType.LiveSlide
            }

            is PlaybackSessionEvent.ProfileEvent -> {
                peakBitrate = playbackSessionEvent.peakBitrate.toLong()
            }

            is PlaybackSessionEvent.PositionChangedEvent -> {
                position = playbackSessionEvent.position
            }

            // Other events leave the heartbeat state unchanged.
            else -> Unit
        }
    }

    fun release() {
        // No final heartbeat is sent here; the end message carries the last known playhead
        // instead.
        job?.cancel()
        doEnd()
    }

    /**
     * Moshi generates the JSON adapter, and localMedia is always false unless a caller sets it.
     */
    @JsonClass(generateAdapter = true)
    data class HeartbeatMessage(
        val activitySessionId: String,
        val playbackSessionId: String,
        val playbackInfoBlock: String,
        val currentlySelectedVariantPeakBitrate: Long,
        val playheadPosition: Long,
        val playbackState: String,
        val seekableRangeEndProgramDateTime: Long,
        val segmentPosition: Long,
        val liveLatencyAmount: Long,
        val localMedia: Boolean = false
    ) :
        MessageData(
            "urn:dss:event:cs:mpt:v1:heartbeat",
            "https://schemas.example/schema-registry-client-signals/blob/series/1.X.X/smithy/cs/event/mpt/v1/heartbeat.smithy"
        )

    @JsonClass(generateAdapter = true)
    data class EndMessage(
        val activitySessionId: String,
        val playbackSessionId: String,
        val playbackInfoBlock: String,
        val playheadPosition: Long,
        val localMedia: Boolean = false
    ) :
        MessageData(
            "urn:dss:event:cs:mpt:v1:end",
            "https://schemas.example/schema-registry-client-signals/blob/series/1.X.X/smithy/cs/event/mpt/v1/end.smithy"
        )

    companion object {
        /**
         * 30 seconds between heartbeats when no delay is given.
         */
        private const val DEFAULT_DELAY = 30L * 1000L
        private const val PQOE_CATEGORY = "urn:pqoe:default"
    }
}
