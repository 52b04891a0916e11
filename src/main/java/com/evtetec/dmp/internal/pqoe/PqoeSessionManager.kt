package com.evtetec.dmp.internal.pqoe

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.Tracks
import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionDataSource
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.ReleaseCause
import com.evtetec.dmp.SeekCause
import com.evtetec.dmp.internal.network.NetworkAnalyticsEvent
import com.evtetec.dmp.internal.network.NetworkAnalyticsEventProvider
import com.evtetec.dmp.internal.pcs.PqoeConfig
import com.jalnovo.sdk.bookmarks.BookmarksApi
import com.jalnovo.sdk.events.EventsSdk
import com.jalnovo.sdk.internal.media.AdsSubscriptionType
import com.jalnovo.sdk.internal.media.MediaPayload
import com.jalnovo.sdk.pqoe.IPlaybackMetricsProvider
import com.jalnovo.sdk.pqoe.PqoeEventType
import com.jalnovo.sdk.pqoe.PqoeSession
import com.jalnovo.sdk.pqoe.models.BufferType
import com.jalnovo.sdk.pqoe.models.BufferingCompletedEventArgs
import com.jalnovo.sdk.pqoe.models.BufferingStartedEventArgs
import com.jalnovo.sdk.pqoe.models.PauseEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackConfigVersion
import com.jalnovo.sdk.pqoe.models.PlaybackEndedCause
import com.jalnovo.sdk.pqoe.models.PlaybackHeaderReceivedEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackLoadStartedEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackPausedCause
import com.jalnovo.sdk.pqoe.models.PlaybackResumedCause
import com.jalnovo.sdk.pqoe.models.PlaybackSeekCause
import com.jalnovo.sdk.pqoe.models.PlaybackSeekStartedEventArgs
import com.jalnovo.sdk.pqoe.models.PlayerSeekDirection
import com.jalnovo.sdk.pqoe.models.PlaylistLiveType
import com.jalnovo.sdk.pqoe.models.PqoeConfiguration
import com.jalnovo.sdk.pqoe.models.ResumeEventArgs
import com.jalnovo.sdk.pqoe.models.SeekDirection
import com.jalnovo.sdk.pqoe.models.SkipType

import javax.inject.Provider

import kotlin.math.abs
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onStart

internal class PqoeSessionManager(
    eventSdk: EventsSdk,
    // Shared flow of player events that are forwarded to the PQoE session.
    private val pqoeEventFlow: MutableSharedFlow<PqoeEventData>,
    private val pqoeScope: CoroutineScope,
    private val networkAnalyticsEventProvider: NetworkAnalyticsEventProvider,

    private val metadataProvider: MetadataProvider,

    val platformMetricsProvider: PlatformMetricsProvider,

    parameters: PlaybackSession.MediaParameters,

    private val pqoeParameters: PlaybackSession.PqoeParameters,

    bookmarksApi: BookmarksApi,

    private val events: Flow<PlaybackSessionEvent>,

    private val isSessionPreloading: Boolean,

    private val dataSourceProvider: Provider<PlaybackSessionDataSource>,

    private val pqoeConfig: PqoeConfig,

    private val playbackConfigVersions: List<PlaybackConfigVersion>,
) : IPlaybackMetricsProvider {

    companion object {
        const val CDN_NAME = "cdnName"
        const val CDN_VENDOR = "cdnVendor"
        const val CDN_WITH_ORIGIN = "cdnWithOrigin"
        /**
         * Fallback identifier made of all zeros.
         */
        const val FALLBACK_ID = "00000000-0000-0000-0000-000000000000"
        const val NONE = "NONE"
        const val NULL_STRING = "null"
        const val UNKNOWN = "unknown"
        const val UNKNOWN_VALUE = "unknown"
    }

    private var currentSourceConvivaTrackingMap: Map<String, String>? = null
    private var encounteredBehindLiveWindowError: Boolean = false
    private var endedEventEmitted: Boolean = false
    private var hasStartedPlaying: Boolean = false
    private var initializePlayerStartTime: Long? = null
    private var isInitialized: Boolean = false
    private var lastAudioBitrate: Long = 0L
    private var lastAverageVideoBitrate: Long = 0L
    private var lastVideoBitrate: Long = 0L
    private var originalSeekStartPosition: Long? = null
    private var readyPlayerStartTime: Long? = null
    private var subscriptionType: AdsSubscriptionType? = null

    private var mediaPayload: MediaPayload? = null
    private var playlistLiveType: PlaylistLiveType = PlaylistLiveType.complete

    private var playbackParameters = parameters.playbackParameters

    private val playbackSessionId: String = metadataProvider.getPlaybackSessionId()

    /**
     * Offline and custom-event options come from the PQoE config when this object is constructed.
     */
    private val pqoeSession = PqoeSession(
        PqoeConfiguration(
            pqoeConfig.enableOfflineEvents,
            pqoeConfig.enablePlaybackCustomEvents,
        ),
        eventSdk,
    )

    private var rebufferingStartTime: Long? = null
    private var rebufferingBufferType: BufferType? = null

    private var pendingBufferType: BufferType? = null

    // Cause of the most recent seek start event
    private var seekCause: PlaybackSeekCause? = null

    private var resumeCause: PlaybackResumedCause? = null
    private var pauseCause: PlaybackPausedCause? = null

    private val bookmarksApi: BookmarksApi = bookmarksApi

    init {
        // Created lazily so neither collector consumes events before the session is initialized;
        // both are started from the playhead flow's onStart below.
        val pqoeEventsCollectJob = pqoeScope.launch(start = CoroutineStart.LAZY) {
            pqoeEventFlow.collect { eventData ->

                // Sends a network analytics event through the network analytics provider.
                fun NetworkAnalyticsEvent.emitNetworkEvent() = networkAnalyticsEventProvider.emitNetworkEvent(eventData = this)

                var network: NetworkAnalyticsEvent? = null

                // Each branch yields a pair: a PQoE event to publish and a network analytics event
                // to emit. Either side may be null, and the pair (null, null) means nothing is
                // sent.
                val (playbackEvent, networkEvent) = when (eventData) {
                    is PqoeEventData.OnPlaybackCreated,
                    -> {
                        // The player initialization start time is only tracked when not preloading.
                        if (!isSessionPreloading) {
                            initializePlayerStartTime = TimeProvider.currentTimeMillis()
                        }
                        null to null
                    }

                    is PqoeEventData.OnPlaybackReady -> {
                        val event = pqoeSession.playerReady()
                        readyPlayerStartTime = TimeProvider.currentTimeMillis()
                        // Ready before playback has started only records the ready time. The
                        // playerReady event is built but then discarded, because (null, null) is
                        // returned.
                        if (hasStartedPlaying) {
                            rebufferingStartTime = null
                            rebufferingBufferType = null
                            // No longer buffering
                            pendingBufferType = null
                            // This flag is set before PlaybackStarted is emitted below.
                            networkAnalyticsEventProvider.emitPlaybackStartedEvent = true
                            event to NetworkAnalyticsEvent.PlaybackStarted
                        } else null to null
                    }

                    is PqoeEventData.OnRequestSubtitle -> {
                        // Use the video track as a proxy to the video media type.
                        lastVideoBitrate = dataSourceProvider.get().rawPlayer.currentTracks.groups.filter { it.type == C.TRACK_TYPE_VIDEO }
                            .firstNotNullOfOrNull { group -> (0 until group.length).mapNotNull { group.getTrackFormat(it).bitrate.takeIf { bitrate -> bitrate != Format.NO_VALUE } }.maxOrNull() }?.toLong() ?: 0L
                        // Takes the largest averageBitrate in the first video group that reports
                        // one. The result is 0 when no group reports a value.
                        lastAverageVideoBitrate = dataSourceProvider.get().rawPlayer.currentTracks.groups.filter { it.type == C.TRACK_TYPE_VIDEO }
                            .firstNotNullOfOrNull { group -> (0 until group.length).mapNotNull { group.getTrackFormat(it).averageBitrate.takeIf { bitrate -> bitrate != Format.NO_VALUE } }.maxOrNull() }?.toLong()
                            ?: 0L
                        // Highest bitrate among the audio track groups.
                        dataSourceProvider.get().rawPlayer.currentTracks.groups
                            .filter { trackGroup: Tracks.Group -> trackGroup.type == C.TRACK_TYPE_AUDIO }
                            .flatMapIndexed { i, trackGroup ->
                                trackGroup
                                    .let { group ->
                                        (0 until group.length).mapNotNull { index ->
                                            group.getTrackFormat(index).bitrate.takeIf { it != Format.NO_VALUE }
                                        }
                                    }
                            }
                            .maxOrNull()
                            ?.toLong()
                            ?.let { highestBitrate -> lastAudioBitrate = highestBitrate.takeIf { it != Format.NO_VALUE.toLong() } ?: 0L }

                        pqoeSession.onRequestSubtitle(metadataProvider.getPqoeCommonPlaybackContext()) to null
                    }

                    is PqoeEventData.OnPlaybackDestroyed -> {
                        // The session is published only once.
                        val publishedSession = pqoeSession.sessionPublished
                        if (!publishedSession) {
                            // endedEventEmitted is set here so the StateChanged collector does not
                            // also publish OnPlaybackEnded for Complete or Released.
                            pqoeSession.publish(endCause = ExoplayerUtils.getPlaybackEndedCause().also { endedEventEmitted = true }) to null
                        } else null to null
                    }
                    is PqoeEventData.OnPlaybackStarted -> {
                        hasStartedPlaying = true
                        null to null
                    }

                    is PqoeEventData.OnPlaybackSessionPreloadingStarted,
                    is PqoeEventData.OnPlaybackSessionPreloadingComplete,
                    -> {
                        null to null
                    }

                    is PqoeEventData.OnPlaybackSeekFinished -> {

                        // Once seeking has completed, clear the pending buffer type
                        pendingBufferType = null
                        if (hasStartedPlaying) {
                            // Indicate seek is ending.
                            when (pqoeSession.seekFinished(ExoplayerUtils.createSeekEndedEventArgs(pqoeEventsData = eventData))) {
                                is PqoeSessionRequestResponseResult.Error -> return@collect Unit
                                is PqoeSessionRequestResponseResult.Success<Unit> -> {
                                    null to null
                                }
                            }
                        } else null to null
                    }

                    is PqoeEventData.OnPlaybackSeekStarted -> {
                        if (hasStartedPlaying) {
                            buildSeekStartedEvent(eventData).let { seekEvent -> pqoeSession.publish(seekEvent) to null }
                        } else null to null
                    }

                    is PqoeEventData.OnPlaybackBehindLiveWindow -> {
                        encounteredBehindLiveWindowError = true
                        null to null
                    }

                    is PqoeEventData.OnPlaybackBufferingStarted -> {
                        if (hasStartedPlaying) {
                            val currentBufferType = eventData.bufferType
                            var repeatedBuffering = false
                            // Map the buffering type to a PQoE buffer type and track it as pending
                            val pqoeBufferType = when (currentBufferType.bufferingType) {
                                // The previous rebuffering type is remembered before it is
                                // overwritten, so a rebuffer can be told apart from a change of
                                // buffer cause.
                                BufferingType.REBUFFERING -> {
                                    val previousBufferType = rebufferingBufferType
                                    rebufferingBufferType = currentBufferType.mediaLoadData.pqoeBufferType()
                                    // A swap means the rebuffer's buffer type changed while a
                                    // buffer type was pending. With nothing pending, any earlier
                                    // rebuffer type counts as a swap. If a type is pending but
                                    // there was no earlier rebuffer type, that also counts as a
                                    // swap.
                                    val bufferingSwapped =
                                        pendingBufferType?.let { previousBufferType?.let { it != rebufferingBufferType } ?: true } ?: (previousBufferType != null)
                                    // A rebuffer counts as repeated only when the previous
                                    // rebuffer type equals the pending type and no swap happened.
                                    // For example, two consecutive rebuffers of the same type with
                                    // no ending in between publish a single bufferingStarted.
                                    repeatedBuffering = previousBufferType == pendingBufferType && !bufferingSwapped
                                    // The start time is kept from the first rebuffer of a stall,
                                    // so repeated or swapped rebuffers do not shorten the duration
                                    // reported when buffering ends.
                                    if (rebufferingStartTime == null) rebufferingStartTime = TimeProvider.currentTimeMillis()
                                    // If the media load data gives no PQoE buffer type, nothing is
                                    // published for this event. rebufferingBufferType has already
                                    // been set to null and the start time recorded.
                                    val newBufferingType = rebufferingBufferType ?: return@collect Unit
                                    pendingBufferType = newBufferingType
                                    newBufferingType
                                }

                                BufferingType.INITIAL_FASTER -> {
                                    // A second INITIAL_FASTER while one is still pending is
                                    // discarded. The same applies to INITIAL below.
                                    repeatedBuffering = pendingBufferType == BufferType.initialFaster
                                    pendingBufferType = BufferType.initialFaster
                                    BufferType.initialFaster
                                }

                                BufferingType.INITIAL -> {
                                    repeatedBuffering = pendingBufferType == BufferType.initial
                                    pendingBufferType = BufferType.initial
                                    BufferType.initial
                                }

                                // None/unknown keeps the pending buffer type
                                BufferingType.NONE, BufferingType.UNKNOWN -> pendingBufferType
                            }

                            // Repeated buffer types are discarded.
                            if (repeatedBuffering) null to null
                            else {
                                // Reset the video bitrates before a new buffering period
                                lastVideoBitrate = 0
                                lastAverageVideoBitrate = 0
                                pqoeBufferType?.let { bufferType ->
                                    pqoeSession.bufferingStarted(
                                        BufferingStartedEventArgs(bufferType = bufferType, commonPlaybackContext = metadataProvider.getPqoeCommonPlaybackContext()),
                                    ) to null
                                } ?: (null to null)
                            }
                        } else null to null
                    }

                    is PqoeEventData.OnPlaylistManifestUpdated -> {
                        mediaPayload = eventData.mediaPayload
                        mediaPayload?.apply {
                            // Pass the playback config versions to the PQoE session
                            playbackConfigVersions.forEach { playbackConfigVersion ->
                                pqoeSession.setPlaybackConfigVersion(playbackConfigVersion)
                            }
                        }

                        null to null
                    }

                    is PqoeEventData.OnPlaybackBufferingEnded -> {
                        val now = TimeProvider.currentTimeMillis()
                        // The rebuffering duration goes into a network event
                        rebufferingStartTime?.let { network = NetworkAnalyticsEvent.Rebuffering((now - (it)).toInt()) }
                        // Upon fully leaving a buffering state, clear the buffering flags
                        pendingBufferType = null
                        rebufferingStartTime = null
                        rebufferingBufferType = null
                        // Buffering completion is always sent with a null buffer type, whatever
                        // type was pending.
                        pqoeSession.bufferingCompleted(BufferingCompletedEventArgs(bufferType = null)) to network
                    }

                    is PqoeEventData.OnPlaybackPaused -> {
                        val pauseEventArgs = PauseEventArgs(
                            cause = pauseCause,
                            commonPlaybackContext = metadataProvider.getPqoeCommonPlaybackContext(),
                        )
                        pqoeSession.paused(
                            pauseEventArgs,
                        ) to null
                    }

                    is PqoeEventData.OnPlaybackResumed -> {
                        try {
                            // A stall-resume network event is produced only when there is both a
                            // pause cause and a recorded rebuffering start.
                            pauseCause?.let { pauseCauseValue ->
                                rebufferingStartTime?.let { startTime ->
                                    val rebufferingDuration = (TimeProvider.currentTimeMillis() - startTime)
                                    network = NetworkAnalyticsEvent.StallResume(stallDurationMs = rebufferingDuration, stallCause = pauseCauseValue)
                                }
                            }

                            // Reset pause cause & resume cause to null
                            pauseCause = null
                            resumeCause = null

                            // PQoE event analytics handling
                            val eventArgs = ResumeEventArgs(
                                cause = resumeCause,
                                commonPlaybackContext = metadataProvider.getPqoeCommonPlaybackContext(),
                            )
                            pqoeSession.resumed(eventArgs = eventArgs) to network
                        } catch (ex: Exception) {
                            null to null
                        }
                    }
                    is PqoeEventData.OnPlaybackSeekStartedAutoplay,
                    is PqoeEventData.OnPlaybackSeekStartedLoop,
                    is PqoeEventData.OnPlaybackSeekStartedUnMuteTrack,
                    is PqoeEventData.OnPlaybackProgress,
                    -> null to null

                    is PqoeEventData.OnPlaybackLoadingManifest -> {
                        pqoeSession.playbackLoadStarted(
                            PlaybackLoadStartedEventArgs(commonPlaybackContext = metadataProvider.getPqoeCommonPlaybackContext()),
                        ) to null
                    }
                    is PqoeEventData.OnPlaybackManifestLoaded -> {
                        pqoeSession.playbackHeaderReceived(
                            PlaybackHeaderReceivedEventArgs(
                                responseHeaders = metadataProvider.getResponseHeader(),
                            ),
                        ) to null
                    }

                    else -> null to null
                }

                playbackEvent?.let {
                    // Destroyed events are excluded here because publishing for destruction
                    // happens inside that branch.
                    if (playbackEvent !is PqoeEventType.OnPlaybackDestroyed) {
                        pqoeSession.publish(playbackEvent)
                    }
                }
                networkEvent?.let {
                    networkEvent.emitNetworkEvent()
                }
            }
        }

        val sessionsEventCollectJob = pqoeScope.launch(start = CoroutineStart.LAZY) {
            events.collect { eventData ->
                when (eventData) {
                    is PlaybackSessionEvent.StateChanged -> {
                        // Error states are ignored here, so OnPlaybackEnded is published only for
                        // Complete or Released.
                        if (eventData.newState == PlaybackSessionState.Error) return@collect Unit
                        // endedEventEmitted makes sure OnPlaybackEnded is published at most once
                        // per session, whichever path reaches it first.
                        if (eventData.newState in listOf(PlaybackSessionState.Complete, PlaybackSessionState.Released) && !endedEventEmitted) {
                            pqoeSession.publish(
                                PqoeEventType.OnPlaybackEnded(
                                    cause = determineEndedCause(
                                        playbackState = eventData.newState,
                                        errorInfo = eventData.errorInfo,
                                        releaseCause = eventData.releaseCause,
                                    ),
                                    context = metadataProvider.getPqoeCommonPlaybackContext(),
                                    shouldOfferReplay = ExoplayerUtils.shouldOfferReplay(eventData.errorInfo),
                                    startupTimeMsec = startupTime(),
                                    visibilitySessionId = null,
                                ),
                            ).also {
                                // This condition is always true inside this branch, so
                                // OnApplicationBackgroundStarted follows every ended event
                                // published here.
                                if (eventData.newState == PlaybackSessionState.Released || eventData.newState == PlaybackSessionState.Complete) {
                                    pqoeSession.publish(
                                        PqoeEventType.OnApplicationBackgroundStarted(isForFastPlaylistSwitching = false),
                                    )
                                }
                            }
                            endedEventEmitted = true
                        }
                    }

                    else -> return@collect Unit
                }
            }
        }

        // Initialization runs on Dispatchers.Default. Nothing from either event flow is collected
        // until the playhead flow returned here starts, so the session is set up before the first
        // publish.
        pqoeScope.launch(Dispatchers.Default) {
            // Both collect jobs start once the playhead flow is collected.
            val playheadFlow = pqoeSession.initializeSession(
                this@PqoeSessionManager,
                platformMetricsProvider,
                TimeProvider,
                getPqoeContext(pqoeParameters, isSessionPreloading),
            ).onStart {
                // Both jobs start only when updateBookmarksWithPlayhead begins collecting the
                // playhead flow. Events emitted to a MutableSharedFlow before then, with no
                // replay, are not seen by these collectors.
                pqoeEventsCollectJob.start()
                sessionsEventCollectJob.start()
            }
            updateBookmarksWithPlayhead(playheadFlow)
        }
    }

    private var sessionState: PlaybackSessionState = PlaybackSessionState.Created

    /** Maps the [SeekCause] into a PQoE [PlaybackSeekCause] and builds the seek started event. */
    private suspend fun buildSeekStartedEvent(
        eventData: PqoeEventData.OnPlaybackSeekStarted,
    ): PqoeEventType {
        // Store the buffer type seek & the position where the seek started (for seek bookmarking)
        pendingBufferType = BufferType.seeking
        // Only the first seek's start position is kept, so chained seeks report the position from
        // before the first of them.
        originalSeekStartPosition ?: run { originalSeekStartPosition = eventData.previousPosition }

        val adjustedPlaybackContext = metadataProvider.getPqoeCommonPlaybackContext().let { originalContext ->
            if (eventData.fakeSeekEventDueToMediaLoop) {
                originalContext.copy(
                    // A media loop reports the position from before the seek.
                    playbackPosition = eventData.previousPosition,
                )
            } else originalContext
        }

        val liveMedia: Boolean = metadataProvider.isLivePlayback()

        // Update reported seek direction.
        val playerSeekDirection = calculatePlayerSeekDirection(targetPosition = eventData.targetPosition, currentPosition = eventData.previousPosition)

        val newSeekCause = when (eventData.cause) {
            SeekCause.Skip -> {
                PlaybackSeekCause.skip
            }

            SeekCause.SkipInsertedContent -> {
                PlaybackSeekCause.skip
            }

            SeekCause.StartOver -> {
                // Looping back playback (contrived seek event) or starting over from the beginning
                if (eventData.fakeSeekEventDueToMediaLoop) PlaybackSeekCause.loop else PlaybackSeekCause.app
            }

            SeekCause.GoToLive -> {
                PlaybackSeekCause.app
            }

            SeekCause.Scrub -> {
                PlaybackSeekCause.scrub
            }
        }.also { playbackSeekCause ->
            seekCause = playbackSeekCause
        }

        // Direction relative to the live edge is reported only for live media. A target equal to
        // the previous position counts as toward the live edge.
        val direction = when {
            !liveMedia -> null
            else -> {
                when {
                    eventData.cause == SeekCause.GoToLive -> SeekDirection.toLiveEdge
                    eventData.targetPosition >= eventData.previousPosition -> SeekDirection.toLiveEdge
                    else -> SeekDirection.fromLiveEdge
                }
            }
        }

        val seekedFrom = eventData.previousPosition
        val seekedAt = eventData.targetPosition
        val seekDiffMs = abs(seekedFrom - seekedAt)
        // Whole seconds are truncated. For example, a difference of 1999 ms gives 1.
        val seekDiff = with(seekDiffMs) { toDuration(DurationUnit.MILLISECONDS).inWholeSeconds }

        return PqoeEventType.OnPlaybackSeekStarted(
            PlaybackSeekStartedEventArgs(
                cause = newSeekCause,
                commonPlaybackContext = adjustedPlaybackContext,
                direction = playerSeekDirection,
                directionFromLiveEdge = direction,
                seekDiff = seekDiffMs,
                seekDiffSeconds = seekDiff.takeIf { newSeekCause == PlaybackSeekCause.skip }, // Only skip seeks report the difference in seconds
                skipType = SkipType.unknown,
            ),
        )
    }

    /**
     * Equal positions give same.
     */
    private fun calculatePlayerSeekDirection(targetPosition: Long, currentPosition: Long) = when {
        targetPosition > currentPosition -> PlayerSeekDirection.forward
        targetPosition < currentPosition -> PlayerSeekDirection.backward
        else -> PlayerSeekDirection.same
    }

    /**
     * Order matters here. Complete wins even when errorInfo is present, and any errorInfo outranks
     * the release cause.
     */
    private fun determineEndedCause(playbackState: PlaybackSessionState, errorInfo: ErrorInfo?, releaseCause: ReleaseCause): PlaybackEndedCause = when {
        playbackState == PlaybackSessionState.Complete -> PlaybackEndedCause.playedToEnd
        playbackState == PlaybackSessionState.Error || errorInfo != null -> PlaybackEndedCause.error
        playbackState == PlaybackSessionState.Released -> {
            when (releaseCause) {
                ReleaseCause.User -> PlaybackEndedCause.user
                // A release by the player is reported as a user ending.
                ReleaseCause.Player -> PlaybackEndedCause.user
                ReleaseCause.Error -> PlaybackEndedCause.error
                ReleaseCause.Backgrounded -> PlaybackEndedCause.applicationBackground
                ReleaseCause.ApplicationExit -> PlaybackEndedCause.applicationExit
                ReleaseCause.ApplicationInactivity -> PlaybackEndedCause.inactiveModal
            }
        }

        else -> PlaybackEndedCause.user
    }

    /**
     * Any previous state other than Rebuffering maps to a user pause.
     */
    private fun determinePauseCause(previousState: PlaybackSessionState) = when (previousState) {
        PlaybackSessionState.Playing -> PlaybackPausedCause.user
        PlaybackSessionState.Rebuffering -> PlaybackPausedCause.stall
        else -> PlaybackPausedCause.user
    }

}
