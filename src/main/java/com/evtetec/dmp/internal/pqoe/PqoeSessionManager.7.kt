/*
 * Turns player session events into PQoE analytics events, keeping per-session state such as the
 * last reported bitrates, an open rebuffering interval and a pending seek. The profile,
 * rebuffering, seek and subtitle handlers compare incoming values with that state, emit an event
 * through mapToEvent, then clear the one-shot fields they used. A rebuffering end is reported only
 * after onRebuffering has recorded a start time and buffer type. Bookmark and interaction-id
 * updates are passed straight to the PqoeSession, with bookmarks launched on pqoeScope.
 */
package com.evtetec.dmp.internal.pqoe

import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.TextTrack
import com.jalnovo.sdk.pqoe.IPlaybackMetricsProvider
import com.jalnovo.sdk.pqoe.PqoeSession
import com.jalnovo.sdk.pqoe.models.BufferType
import com.jalnovo.sdk.pqoe.models.CommonPlaybackContext
import com.jalnovo.sdk.pqoe.models.PlaybackSeekCause
import com.jalnovo.sdk.pqoe.models.PlayheadData
import com.jalnovo.sdk.pqoe.models.SkipType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import logcat.logcat

class PqoeSessionManager internal constructor(
    private val pqoeScope: CoroutineScope,
    val metadataProvider: MetadataProvider,
    private val pqoeSession: PqoeSession
) : IPlaybackMetricsProvider {

    /**
     * Read by onProfileEvent, which runs onPlaybackInitialized first while this is still false.
     */
    private var isInitialized = false

    /**
     * Last reported values, compared against so that repeated profile events do not emit duplicate
     * bitrate events.
     */
    private var lastVideoBitrate: Long = 0
    private var lastAverageVideoBitrate: Long = 0
    private var lastAudioBitrate: Long = 0

    var initializePlayerStartTime: Long? = null
        private set
    var encounteredBehindLiveWindowError: Boolean = false
        private set

    private var rebufferingStartTime: Long? = null
    private var rebufferingBufferType: BufferType? = null
    private var pendingBufferType: BufferType? = null

    private var hasStartedPlaying: Boolean = false
    private var seekCause: PlaybackSeekCause? = null
    private var originalSeekStartPosition: Long? = null

    private suspend fun onProfileEvent(event: PlaybackSessionEvent.ProfileEvent) {
        if (!isInitialized) onPlaybackInitialized()
        val videoBitrate = event.peakBitrate
        val averageVideoBitrate = event.averageBitrate

        // Reports only after playback has started and when peak or average changed, so a repeated
        // pair of 5000000 peak and 3000000 average is reported once; the event takes the average
        // as videoBitrate and the peak as peakVideoBitrate.
        if (hasStartedPlaying && !(videoBitrate == lastVideoBitrate && averageVideoBitrate == lastAverageVideoBitrate)) {
            lastVideoBitrate = videoBitrate
            lastAverageVideoBitrate = averageVideoBitrate
            mapToEvent(
                PqoeEventData.OnBitrateChanged(
                    playbackMetrics = getPlaybackMetricsOnMain(),
                    videoBitrate = averageVideoBitrate,
                    peakVideoBitrate = videoBitrate
                )
            )
        }

        // Non-positive audio bitrates are treated as unknown (0).
        val audioBitrate = getSelectedTracksHolder()?.audioBitrate?.takeIf { it > 0 } ?: 0L

        // A holder value of -1 becomes 0 and is never reported, and lastAudioBitrate keeps the
        // last positive value, so a drop to unknown and back to the same rate emits nothing.
        if (hasStartedPlaying
            && audioBitrate != lastAudioBitrate
            && audioBitrate > 0
        ) {
            lastAudioBitrate = audioBitrate
            mapToEvent(
                PqoeEventData.OnAudioBitrateChanged(
                    audioBitrate = audioBitrate
                )
            )
        }
    }

    private suspend fun onRebuffering(previousState: PlaybackSessionState) {
        // A pending override wins; otherwise the type is initializing before playback has started,
        // resuming when leaving Paused, and rebuffering in every other case.
        val bufferType = pendingBufferType ?: when {
            !hasStartedPlaying -> BufferType.initializing
            previousState == PlaybackSessionState.Paused -> BufferType.resuming
            else -> BufferType.rebuffering
        }

        rebufferingStartTime = System.currentTimeMillis()
        rebufferingBufferType = bufferType

        val playbackMetrics = getPlaybackMetricsOnMain()

        val event = PqoeEventData.OnRebufferingStarted(
            bufferType = bufferType,
            playbackContext = playbackMetrics.playbackContext
        )

        mapToEvent(event)
        // Cleared after emitting so that an override applies to one buffering interval only.
        pendingBufferType = null
    }

    private suspend fun onRebufferingEnded() {
        // With no recorded start or type, for example a second end call, nothing is emitted.
        val startTime = rebufferingStartTime ?: return
        val bufferType = rebufferingBufferType ?: return

        // A start at 1000 ms and an end at 3500 ms give a duration of 2500 ms.
        val bufferingDurationMs = System.currentTimeMillis() - startTime
        val playbackMetrics = getPlaybackMetricsOnMain()

        val event = PqoeEventData.OnRebufferingEnded(
            bufferType = bufferType,
            bufferingDurationMs = bufferingDurationMs,
            playbackContext = playbackMetrics.playbackContext
        )

        mapToEvent(event)

        rebufferingStartTime = null
        rebufferingBufferType = null
    }

    private suspend fun onSeekEndedEvent(targetPosition: Long) {
        // Falls back to the current playhead when no start position was recorded.
        val originalPosition = originalSeekStartPosition
            ?: metadataProvider.getPlayheadPosition()

        // Unsigned distance, so a start of 10000 and a target of 4000 give 6000; the direction is
        // reported separately.
        val seekDelta = Math.abs(targetPosition - originalPosition)
        val cause = seekCause ?: PlaybackSeekCause.seek
        val commonPlaybackContext = getCommonPlaybackContextOnMain()
        val playerSeekDirection =
            calculatePlayerSeekDirection(targetPosition, originalPosition)

        val event = PqoeEventData.OnPlaybackSeekEnded(
            seekCause = cause,
            seekTarget = commonPlaybackContext,
            playerSeekDirection = playerSeekDirection,
            seekDelta = seekDelta,
            skipType = SkipType.unknown
        )

        mapToEvent(event)
        // Reset so the next seek defaults to PlaybackSeekCause.seek unless a cause is set again.
        seekCause = null
        originalSeekStartPosition = null
    }

    private suspend fun onTextTrackUpdated(textTrack: TextTrack) {
        // Subtitle changes before playback has started are dropped.
        if (!hasStartedPlaying) return

        val playbackMetrics = metadataProvider.getPqoePlaybackMetrics()
        val enabled = metadataProvider.getTimedTextPreference().enabled
        val metadata = textTrack.toSubtitleMetadata(enabled)

        mapToEvent(
            PqoeEventData.OnSubtitleDataChanged(
                playbackMetrics = playbackMetrics,
                subtitleMetadata = metadata
            )
        )
    }

    private fun updateBookmarksWithPlayhead(playheadFlow: Flow<PlayheadData>) {
        // Launched on pqoeScope so this call returns without waiting for the flow to be consumed.
        pqoeScope.launch {
            pqoeSession.updateBookmarksWithPlayhead(playheadFlow)
        }
    }

    private fun updateInteractionId(event: PqoeEventData.Internal.UpdateInteractionId) {
        logcat {
            "Updating PQoE interactionId to ${event.interactionId}"
        }
        pqoeSession.updateInteractionId(event.interactionId)
    }

    suspend fun getCommonPlaybackContext(): CommonPlaybackContext =
        metadataProvider.getPqoeCommonPlaybackContext()

}
