/*
 * Tracks one playback session's lifecycle and turns its key moments into PQoE event records:
 * initialization, readiness, audio track changes and end. The initialization and ready handlers
 * work out elapsed times from stored wall-clock start timestamps and pass their records to
 * mapToEvent. The ended handler instead emits straight to the shared flow. Three flags hold the
 * session state: isInitialized is set on initialization, hasStartedPlaying gates audio updates,
 * and endedEventEmitted allows at most one ended record per manager.
 */
package com.evtetec.dmp.internal.pqoe

import com.evtetec.dmp.AudioTrack
import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.ReleaseCause
import com.evtetec.dmp.internal.sdk.firstSource
import com.evtetec.dmp.internal.sdk.selectUrlInfo
import com.jalnovo.sdk.internal.media.MediaPayload
import com.jalnovo.sdk.pqoe.IPlaybackMetricsProvider
import com.jalnovo.sdk.pqoe.models.ApplicationContext
import com.jalnovo.sdk.pqoe.models.PlaybackEndedCause
import kotlinx.coroutines.flow.MutableSharedFlow
import logcat.LogPriority
import logcat.logcat

internal class PqoeSessionManager(
    private val serializer: Serializer,
    private val movieClockLogFactory: MovieClockLog.Factory,
    private val metadataProvider: MetadataProvider,
) : IPlaybackMetricsProvider {
    /**
     * Built with no replay and no extra buffer, so emit suspends until every current subscriber
     * has taken the value, and a value emitted with no subscribers is dropped.
     */
    private val pqoeEventFlow = MutableSharedFlow<PqoeEventData>()

    suspend fun mapToEvent(eventData: PqoeEventData) {
        TODO()
    }

    private var mediaPayload: MediaPayload? = null

    private var playbackParameters: PlaybackSession.PlaybackParameters = TODO()
    private fun getSelectedTracksHolder(): SelectedTracksHolder? {
        TODO()
    }

    /**
     * Wall-clock milliseconds when player initialization began; while it is null, both the
     * initialization time and sdkTime are reported as 0.
     */
    private var initializePlayerStartTime: Long? = null

    private suspend fun onPlaybackInitialized() {
        isInitialized = true
        // For example, a start of 1000 and a current time of 1350 give 350 ms; the result is cast
        // to Int.
        val initTime = initializePlayerStartTime?.let {
            (System.currentTimeMillis() - it).toInt()
        } ?: 0
        // getSelectedTracksHolder is called again for each field, so each field reads the holder
        // as it is at that moment. manifestUrl falls back from the first source's selected URL to
        // the playlist and then to an empty string.
        val eventData = PqoeEventData.OnPlaybackInitialized(
            initialAudioTrack = getSelectedTracksHolder()?.audioTrack.toAudioMetadata(),
            sdkInitializationTime = initTime,
            sdkTime = initializePlayerStartTime ?: 0,
            playbackMode = pqoeParameters.playbackIntent.toPlaybackMode(),
            playheadPosition = metadataProvider.getPlayheadPosition().toLong(),
            requestedAverageBitrate = getSelectedTracksHolder()?.profileEvent?.averageBitrate
                ?: 0,
            requestedPeakBitrate = getSelectedTracksHolder()?.profileEvent?.peakBitrate ?: 0,
            manifestUrl = mediaPayload
                ?.firstSource()
                ?.selectUrlInfo(playbackParameters.forceSlide)
                ?.url ?: playbackParameters.playlist ?: "",
            initialTextTrack = getSelectedTracksHolder()?.textTrack
                .toSubtitleMetadata(metadataProvider.getTimedTextPreference().enabled),
            requestedStreamVariant = getSelectedTracksHolder()?.profileEvent
                ?.toSelectedStreamVariant(mediaPayload?.stream?.variants)
        )
        mapToEvent(eventData)
    }

    /**
     * Wall-clock milliseconds when loading toward the ready state began; it is the base for
     * loadLatencyMs.
     */
    private var readyPlayerStartTime: Long? = null

    private suspend fun onPlaybackReady() {
        // Without a ready start time, latency and sdkTime are both reported as 0.
        val latency = readyPlayerStartTime?.let { System.currentTimeMillis() - it } ?: 0L
        val eventData = PqoeEventData.OnPlaybackReady(
            beforeBufferedDuration = metadataProvider.getTotalBufferedDuration(),
            sdkTime = readyPlayerStartTime ?: 0,
            playheadPosition = metadataProvider.getPlayheadPosition().toLong(),
            loadLatencyMs = latency.toInt(),
        )
        mapToEvent(eventData)
    }

    private suspend fun onAudioTrackUpdated(audioTrack: AudioTrack?) {
        // Audio track changes before playback has started produce no event.
        if (!hasStartedPlaying) return
        val eventData = PqoeEventData.OnAudioDataChanged(
            pqoePlaybackMetrics = metadataProvider.getPqoePlaybackMetrics(),
            audioMetadata = audioTrack.toAudioMetadata(),
        )
        mapToEvent(eventData)
    }

    private var hasStartedPlaying = false

    private fun determineEndedCause(
        playbackSessionState: PlaybackSessionState?,
        errorInfo: ErrorInfo?,
        releaseCause: ReleaseCause?
    ): PlaybackEndedCause {
        TODO()
    }

    private var endedEventEmitted = false

    private val playbackSessionId: String = TODO()

    private var isInitialized = false

    private suspend fun onPlaybackEnded(
        playbackSessionState: PlaybackSessionState?,
        errorInfo: ErrorInfo?,
        releaseCause: ReleaseCause?
    ) {
        // An ended record is emitted at most once per manager; any later call only logs and
        // returns.
        if (endedEventEmitted) {
            logcat(LogPriority.INFO) { "[$playbackSessionId] onPlaybackEnded: ended event already emitted, skipping duplicate" }
            return
        }
        // The flag is set before the cause is worked out and the record is built, so even if
        // either step throws, every later call is still skipped.
        endedEventEmitted = true
        val endedCause = determineEndedCause(playbackSessionState, errorInfo, releaseCause)
        // A structured QoE error is attached only when the cause is error and errorInfo is
        // present. The formatted error is filled in whenever errorInfo is non-null, whatever the
        // cause.
        val qoeError = if (endedCause == PlaybackEndedCause.error && errorInfo != null) errorInfo.toQoePlaybackError() else null
        val formattedError = errorInfo?.getPQoeFormattedError()
        // The record is tagged as ad context if an ad is playing when playback ends, and as player
        // context otherwise.
        val eventData = PqoeEventData.OnPlaybackEnded(
            applicationContext = if (metadataProvider.isPlayingAd()) ApplicationContext.ad else ApplicationContext.player,
            cause = endedCause,
            error = qoeError,
            pqoeFormattedPlaybackError = formattedError,
            pqoePlaybackMetrics = metadataProvider.getPqoePlaybackMetrics()
        )
        pqoeEventFlow.emit(eventData)
    }

    private val pqoeParameters: PlaybackSession.PqoeParameters = TODO()
}
