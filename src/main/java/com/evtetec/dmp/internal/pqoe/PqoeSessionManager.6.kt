/*
 * Turns playback session events into PQoE metric events, each sent through mapToEvent along with
 * playback metrics. onPlaybackSessionEvent routes each event by type. State changes are compared
 * with the last stored state, so that leaving Rebuffering or Seeking closes a rebuffer interval
 * before the handler for the new state runs. hasStartedPlaying gates the rebuffer events.
 * resumeCause carries the cause recorded at rebuffer start through to the next resume, which then
 * clears it.
 */
package com.evtetec.dmp.internal.pqoe

import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.ReleaseCause
import com.jalnovo.sdk.pqoe.IPlaybackMetricsProvider
import com.jalnovo.sdk.pqoe.models.PlaybackResumedCause
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * By default the scope runs on the main dispatcher and bitsPerByte is 8.
 */
internal class PqoeSessionManager(
    private val unifiedSession: UnifiedSession,
    private val playerEventStore: PlayerEventStore,
    private val playerSession: PlayerSession,
    logger: Logger,
    bitsPerByte: Long = BITS_PER_BYTE,
    scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
) : IPlaybackMetricsProvider {

    private val logger: Logger = logger
    private val scope: CoroutineScope = scope

    /**
     * Holds DsssRebuffer once a rebuffer or seek is counted. While it is null, onPlaybackResumed
     * asks determineResumeCause instead.
     */
    private var resumeCause: PlaybackResumedCause? = null
    /**
     * Stays null until the first state change, so the first transition sees a null previous state.
     */
    private var sessionState: PlaybackSessionState? = null
    private val pqoe: PqoeSession? = unifiedSession.pqoe

    /**
     * Only onPlaybackStarted sets this to true. Until then, rebuffer start and end events are
     * dropped.
     */
    private var hasStartedPlaying = false

    private val metadataProvider = MetadataProvider(
        logger,
        playerSession
    )

    private val bitsPerByte: Long = bitsPerByte

    companion object {
        private const val TAG = "PqoeSessionManager"
        private const val QUALITY_SUCCESS: String = "SUCCESS"
        private const val QUALITY_FAILED: String = "FAILED"
        private const val QUALITY_FATAL: String = "FATAL"
        private const val BITS_PER_BYTE: Long = 8L
    }

    /**
     * Seeking and Rebuffering both come through here. Nothing is emitted before playback has
     * started, or when metadataProvider reports the network as connected.
     */
    private suspend fun onRebuffering(previousState: PlaybackSessionState?) {
        if (!hasStartedPlaying) {
            logger?.verbose(TAG) { "Ignoring rebuffering event as we have not started playing yet." }
            return
        }
        if (metadataProvider.isNetworkConnected()) {
            logger?.verbose(TAG) { "Ignoring rebuffering event as we have rebuffered due to a change in content." }
            return
        }
        // The cause is stored before the previousState check. With a null previous state, the
        // cause is kept but no start event is emitted.
        resumeCause = PlaybackResumedCause.DsssRebuffer
        mapToEvent(PqoeEventData.OnRebufferStart(getPlaybackMetricsOnMain(), previousState ?: return))
    }

    private suspend fun onRebufferingEnded() {
        if (!hasStartedPlaying) {
            logger?.verbose(TAG) { "Ignoring rebuffering event as we have not started playing yet." }
            return
        }
        mapToEvent(PqoeEventData.OnRebufferEnd(getPlaybackMetricsOnMain()))
    }

    private suspend fun onTextTrackUpdated(textTrack: TextTrack?) {
        mapToEvent(PqoeEventData.OnTextTrackUpdated(textTrack, getPlaybackMetricsOnMain()))
    }

    private suspend fun onAudioTrackUpdated(audioTrack: AudioTrack?) {
        mapToEvent(PqoeEventData.OnAudioTrackUpdated(audioTrack, getPlaybackMetricsOnMain()))
    }

    /**
     * Event types that are not listed are ignored.
     */
    suspend fun onPlaybackSessionEvent(event: PlaybackSessionEvent) {
        when (event) {
            is PlaybackSessionEvent.PlaybackSessionStateChangedEvent -> onPlaybackStateChanged(event)
            is PlaybackSessionEvent.ProfileEvent -> onProfileEvent(event)
            is PlaybackSessionEvent.TextTrackUpdatedEvent -> onTextTrackUpdated(event.currentTrack)
            is PlaybackSessionEvent.AudioTrackUpdatedEvent -> onAudioTrackUpdated(event.currentTrack)
            else -> Unit
        }
    }

    private suspend fun onPlaybackStateChanged(
        event: PlaybackSessionEvent.PlaybackSessionStateChangedEvent
    ) {
        // The old state is captured before it is overwritten, so that the checks below compare the
        // transition.
        val previousState = sessionState
        sessionState = event.newState


        // Leaving Rebuffering for any other state ends the rebuffer interval, for example
        // Rebuffering to Playing or to Error.
        if (previousState == PlaybackSessionState.Rebuffering &&
            sessionState != PlaybackSessionState.Rebuffering
        ) {
            onRebufferingEnded()
        }

        // A seek counts as a rebuffer, so finishing it closes that interval and reports the seek
        // end at the current playhead. Seeking to Playing emits rebuffer end, seek end and
        // resumed, then runs handlePlayingState. Seeking to Paused skips the resume.
        if (previousState == PlaybackSessionState.Seeking &&
            (sessionState == PlaybackSessionState.Playing || sessionState == PlaybackSessionState.Paused)
        ) {
            onRebufferingEnded()
            onSeekEndedEvent(metadataProvider.getPlayheadPosition())
            if (sessionState == PlaybackSessionState.Playing) {
                onPlaybackResumed()
            }
        }


        when (sessionState) {
            PlaybackSessionState.Paused -> handlePausedState(previousState)
            PlaybackSessionState.Playing -> handlePlayingState(previousState)
            // Errors pass the event's error with ReleaseCause.Error, while completion passes no
            // error with ReleaseCause.User. The elvis cannot return here, because the branch has
            // already matched a non-null state.
            PlaybackSessionState.Error ->
                onPlaybackEnded(
                    sessionState ?: return,
                    event.error,
                    ReleaseCause.Error
                )

            PlaybackSessionState.Complete ->
                onPlaybackEnded(
                    sessionState ?: return,
                    null,
                    ReleaseCause.User
                )

            // In PQoE metrics we treat seeking as rebuffering
            PlaybackSessionState.Seeking,
            PlaybackSessionState.Rebuffering ->
                onRebuffering(previousState)

            else -> Unit
        }
    }

    private suspend fun onPlaybackStarted() {
        hasStartedPlaying = true
        // A missing holder or profile gives bitrates of 0.
        val profileEvent = getSelectedTracksHolder()?.profileEvent
        val peakBitrate = profileEvent?.peakBitrate ?: 0L
        val averageBitrate = profileEvent?.averageBitrate ?: 0L

        // Values that are not positive become 0: -1 gives 0, and 128000 stays 128000.
        val audioBitrate = (getSelectedTracksHolder()?.audioBitrate?.takeIf { it > 0 })
            ?: 0L

        val metrics = metadataProvider.getPqoePlaybackMetrics()
        val type = metadataProvider.getPresentationType()
        val maxAllowedBitrate = metadataProvider.getMaxAllowedVideoBitrate().toLong()

        mapToEvent(
            PqoeEventData.OnPlaybackStarted(
                chosenVideoBitrate = 0, // This should be zero, never set value
                chosenAudioBitrate = audioBitrate,
                maxAllowedBitrate = maxAllowedBitrate,
                metrics = metrics,
                presentationType = type,
                clientAverageBandwidth = averageBitrate,
                clientPeakBandwidth = peakBitrate
            )
        )
    }

    private suspend fun onPlaybackResumed() {
        // The stored cause is read first and cleared only after the event is sent. As a result, a
        // later resume with no rebuffer in between falls back to determineResumeCause.
        val cause = resumeCause
        val metrics = getPlaybackMetricsOnMain()
        mapToEvent(
            PqoeEventData.OnPlaybackResumed(
                cause ?: determineResumeCause(),
                metrics
            )
        )
        resumeCause = null
    }

}
