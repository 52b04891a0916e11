/*
 * Turns player and ad callbacks into playback quality-of-experience messages and sends them
 * through EventsSdk, keeping a running PqoeSessionState that every event builder reads. Each on*
 * handler first copies new values into sessionState, then builds one or more events from that
 * snapshot and launches the send on a coroutine scope built from the supplied dispatcher and a
 * supervisor job, so callers never wait on delivery. Many handlers also go through
 * handleHeartbeatEvents, which computes download deltas and playing time since the previous
 * heartbeat and restarts a lazily started periodic timer. The timer begins only after
 * onPlaybackStarted, ticks only while heartbeats are allowed (set by started and resumed, cleared
 * by paused), and is cancelled by onPlaybackEnded.
 */
package com.jalnovo.sdk.pqoe

import com.jalnovo.sdk.events.EventsSdk
import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.pqoe.builders.AdErrorEventBuilder
import com.jalnovo.sdk.pqoe.builders.AdMultivariantFetchedEventBuilder
import com.jalnovo.sdk.pqoe.builders.AdPlaybackEndedEventBuilder
import com.jalnovo.sdk.pqoe.builders.AdPlaybackStartedEventBuilder
import com.jalnovo.sdk.pqoe.builders.AdPodFetchedEventBuilder
import com.jalnovo.sdk.pqoe.builders.AdPodRequestedEventBuilder
import com.jalnovo.sdk.pqoe.builders.AdVariantFetchedEventBuilder
import com.jalnovo.sdk.pqoe.builders.BitrateChangedEventBuilder
import com.jalnovo.sdk.pqoe.builders.DrmKeyFetchedEventBuilder
import com.jalnovo.sdk.pqoe.builders.EndedEventBuilder
import com.jalnovo.sdk.pqoe.builders.FetchedEventBuilder
import com.jalnovo.sdk.pqoe.builders.HeartbeatEventBuilder
import com.jalnovo.sdk.pqoe.builders.InitializedEventBuilder
import com.jalnovo.sdk.pqoe.builders.InterstitialPlaybackEndedEventBuilder
import com.jalnovo.sdk.pqoe.builders.InterstitialPlaybackStartedEventBuilder
import com.jalnovo.sdk.pqoe.builders.MultivariantPlaylistFetchedEventBuilder
import com.jalnovo.sdk.pqoe.builders.PausedEventBuilder
import com.jalnovo.sdk.pqoe.builders.PlaybackErrorEventBuilder
import com.jalnovo.sdk.pqoe.builders.PlaybackReattemptEventBuilder
import com.jalnovo.sdk.pqoe.builders.PlaybackVariantFetchedEventBuilder
import com.jalnovo.sdk.pqoe.builders.ReadyEventBuilder
import com.jalnovo.sdk.pqoe.builders.RebufferingEndedEventBuilder
import com.jalnovo.sdk.pqoe.builders.RebufferingStartedEventBuilder
import com.jalnovo.sdk.pqoe.builders.RequestedEventBuilder
import com.jalnovo.sdk.pqoe.builders.ResumedEventBuilder
import com.jalnovo.sdk.pqoe.builders.SeekEndedEventBuilder
import com.jalnovo.sdk.pqoe.builders.SeekStartedEventBuilder
import com.jalnovo.sdk.pqoe.builders.StartedEventBuilder
import com.jalnovo.sdk.pqoe.builders.StartupVariantFetchedEventBuilder
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdMultivariantFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.AdPlaybackEndedEventArgs
import com.jalnovo.sdk.pqoe.models.AdPlaybackStartedEventArgs
import com.jalnovo.sdk.pqoe.models.AdPodFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.AdPodRequestedEventArgs
import com.jalnovo.sdk.pqoe.models.AdStartupData
import com.jalnovo.sdk.pqoe.models.AdVariantFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.ApplicationContext
import com.jalnovo.sdk.pqoe.models.AudioBitrateChangedEventArgs
import com.jalnovo.sdk.pqoe.models.AudioChangedEventArgs
import com.jalnovo.sdk.pqoe.models.BitrateChangedEventArgs
import com.jalnovo.sdk.pqoe.models.DrmCertificateFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.DrmKeyFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.ErrorLevel
import com.jalnovo.sdk.pqoe.models.ErrorReason
import com.jalnovo.sdk.pqoe.models.ErrorSource
import com.jalnovo.sdk.pqoe.models.FetchedEventArgs
import com.jalnovo.sdk.pqoe.models.HeartbeatSampleType
import com.jalnovo.sdk.pqoe.models.InitializedEventArgs
import com.jalnovo.sdk.pqoe.models.InterstitialPlaybackEndedEventArgs
import com.jalnovo.sdk.pqoe.models.InterstitialPlaybackStartedEventArgs
import com.jalnovo.sdk.pqoe.models.MultivariantPlaylistFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.NonFatalPlaybackErrorEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackCustomEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackEndedCause
import com.jalnovo.sdk.pqoe.models.PlaybackEndedEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackMetrics
import com.jalnovo.sdk.pqoe.models.PlaybackModeChangedEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackPausedEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackResumedEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackSeekEndedEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackSeekStartedEventArgs
import com.jalnovo.sdk.pqoe.models.PlaybackStartedEventArgs
import com.jalnovo.sdk.pqoe.models.PlayheadData
import com.jalnovo.sdk.pqoe.models.PqoeConfiguration
import com.jalnovo.sdk.pqoe.models.PreparingEventArgs
import com.jalnovo.sdk.pqoe.models.PresentationType
import com.jalnovo.sdk.pqoe.models.PresentationTypeChangedEventArgs
import com.jalnovo.sdk.pqoe.models.ProgramMetadataChangedEventArgs
import com.jalnovo.sdk.pqoe.models.QoePlaybackError
import com.jalnovo.sdk.pqoe.models.ReadyEventArgs
import com.jalnovo.sdk.pqoe.models.ReattemptEventArgs
import com.jalnovo.sdk.pqoe.models.RebufferingEndedEventArgs
import com.jalnovo.sdk.pqoe.models.RebufferingStartedEventArgs
import com.jalnovo.sdk.pqoe.models.ScreenOrientationChangedEventArgs
import com.jalnovo.sdk.pqoe.models.SubtitleChangedEventArgs
import com.jalnovo.sdk.pqoe.models.VariantPlaylistFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.ViewingEnvironmentChangedEventArgs
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 *  Handles the logic for emitting pqoe message events, including heartbeat messages.
 */
class PqoeSessionManager (
        private val config: PqoeConfiguration,
        private val eventsSdk: EventsSdk,
        private val platformMetricsProvider: IPlatformMetricsProvider,
        sessionState: PqoeSessionState,
        private val timestampProvider: ITimeProvider,
        private val playbackMetricsProvider: IPlaybackMetricsProvider,
        pqoeDispatcher: CoroutineDispatcher,
) {
    /**
     * Wall-clock time, from timestampProvider.now, of the last heartbeat taken while playing. A
     * value of 0 means there is no playing baseline, so the next playing heartbeat reports a
     * duration of 0 and starts a new baseline.
     */
    private var lastPlayingHeartbeatTimestamp: Long = 0

    /**
     * Every handler replaces this whole value through copy and never changes it in place. Each
     * builder receives the value current at its call, so a field must be updated before the
     * builder call for that event to carry it.
     */
    var sessionState: PqoeSessionState = sessionState

    /**
     * Gates only the timer's periodic heartbeats. onPlaybackStarted and onPlaybackResumed set it
     * true and onPlaybackPaused sets it false; heartbeats triggered by handlers ignore it.
     */
    private var isHeartbeatAllowed: AtomicBoolean = AtomicBoolean(false)

    /**
     * Starts at IDLE, so the collector runs no countdown until the first non-timed heartbeat sets
     * RESET. This class never sets it back to IDLE.
     */
    private val commandFlow = MutableStateFlow(TimerCommand.IDLE)

    /**
     * Bumped on every off-cycle heartbeat so a repeated RESET still reaches the timer collector.
     */
    private val resetGeneration = MutableStateFlow(0L)
    /**
     * Parent of every coroutine launched here. As a SupervisorJob it keeps one failed send from
     * cancelling the heartbeat collector or other pending sends.
     */
    private val supervisor: CompletableJob
    /**
     * Pairs the supplied dispatcher with the supervisor. All event sending and the heartbeat timer
     * run on that dispatcher rather than in the calling handler.
     */
    private val pqoeCoroutineScope: CoroutineScope
    private val _playheadDataFlow = MutableSharedFlow<PlayheadData>(
            replay = 0, // do not replay old values
            extraBufferCapacity = 1, // buffer the latest playhead data
            onBufferOverflow = BufferOverflow.DROP_OLDEST // drop the oldest data when the buffer is full (essentially conflate)
    )
    val playheadDataFlow: SharedFlow<PlayheadData> = _playheadDataFlow.asSharedFlow()

    /**
     * Created lazily, so no timer collector runs until onPlaybackStarted calls start().
     * onPlaybackEnded cancels it together with its child countdown. Calling start() on a cancelled
     * job does nothing, so periodic heartbeats cannot resume after the end.
     */
    private val heartbeatEventJob: Job

    /**
     * Order matters here: the scope and the lazy collector must exist before the Requested event
     * below is launched on that scope.
     */
    init {
        supervisor = SupervisorJob()
        pqoeCoroutineScope = CoroutineScope(pqoeDispatcher + supervisor)
        // Every command restarts the periodic heartbeat timer; IDLE stops it
        heartbeatEventJob = pqoeCoroutineScope.launch(start = CoroutineStart.LAZY) {
            // The countdown loop currently running. Each new emission cancels it before a
            // replacement is launched, so at most one countdown is active.
            var timerJob: Job? = null
            // combine emits whenever either flow changes, and a StateFlow emits its current value
            // on collection. The first emission is therefore (IDLE, 0), which starts nothing. The
            // generation number is discarded; only the command chooses the branch.
            combine(commandFlow, resetGeneration) { command, _ -> command }.collect { command ->
                timerJob?.cancel()
                // IDLE only cancels the previous countdown. Any other command launches a fresh one
                // as a child of this collector, so the next tick comes a full interval after the
                // latest reset.
                timerJob = if (command == TimerCommand.IDLE) {
                    null
                } else {
                    launch {
                        while (true) {
                            // heartbeatReportingInterval is taken in seconds: an interval of 30
                            // gives delay(30_000) milliseconds between ticks.
                            delay(config.heartbeatReportingInterval * 1000L)
                            // The loop keeps ticking while paused; a tick only skips the
                            // heartbeat. Resuming therefore does not need to relaunch the
                            // countdown.
                            if (isHeartbeatAllowed.get()) {
                                // isTimedHeartbeat = true keeps this call from issuing a RESET. A
                                // RESET would make the collector cancel the very loop that made
                                // the call.
                                handleHeartbeatEvents(
                                        networkType = platformMetricsProvider.networkType(),
                                        monotonicTimestamp = timestampProvider.monotonicTimestamp(),
                                        playbackMetrics = playbackMetricsProvider.getPlaybackMetrics(),
                                        availableCpuPercentage = platformMetricsProvider.availableCpuPercentage(),
                                        availableMemoryMb = platformMetricsProvider.availableMemoryMb(),
                                        heartbeatSampleType = HeartbeatSampleType.periodic,
                                        isTimedHeartbeat = true
                                )
                            }
                        }
                    }
                }
            }
        }


        // videoStartTimestamp is the wall-clock time of construction. It is set before the
        // Requested event is built so that event carries it.
        this.sessionState = sessionState.copy(
                videoStartTimestamp = timestampProvider.now()
        )

        // The Requested event is skipped only for local media when offline events are disabled. It
        // is built now, so it carries the fresh videoStartTimestamp, and it is sent
        // asynchronously.
        if (!isLocalMedia() || config.enableOfflineEvents) {
            val requestedEvent = RequestedEventBuilder.createEvent(
                    sessionState = this.sessionState,
                    monotonicTimestamp = timestampProvider.monotonicTimestamp(),
                    networkType = platformMetricsProvider.networkType(),
                    availableCpuPercentage = platformMetricsProvider.availableCpuPercentage(),
                    availableMemoryMb = platformMetricsProvider.availableMemoryMb()
            )
            pqoeCoroutineScope.launch {
                sendPqoeEvent(requestedEvent)
            }
        }
    }

    /**
     * The session counts as playing unless it is paused, rebuffering or ended.
     * handleHeartbeatEvents uses this to decide whether playing time accrues.
     */
    private fun isNotPlaying(): Boolean {
        return sessionState.isPaused || sessionState.isRebuffering || sessionState.hasPlaybackEnded
    }

    /**
     * Reads sessionState when the coroutine runs, not when the event was built. It tags the
     * message with the playback intent name and passes it with a fixed URN string to
     * EventsSdk.sendMessage.
     */
    private suspend fun sendPqoeEvent(event: MessageData) {
        val eventPlaybackIntent = "playbackIntent=${sessionState.context.playbackIntent.name}"
        eventsSdk.sendMessage(
                event, "urn:pqoe:default", eventPlaybackIntent
        )
    }

    /**
     * Synchronized on this manager, as PqoeSession does around every event, so a timer tick and a
     * player callback never update sessionState or the playing baseline at the same time.
     */
    @Synchronized
    fun handleHeartbeatEvents(
            networkType: NetworkType,
            monotonicTimestamp: Int,
            playbackMetrics: PlaybackMetrics,
            availableCpuPercentage: Int,
            availableMemoryMb: Int,
            heartbeatSampleType: HeartbeatSampleType,
            isTimedHeartbeat: Boolean = false
    ) {
        // Playback metrics carry running totals, so subtracting the totals stored at the previous
        // heartbeat gives the amount since then. With 1_000_000 bytes stored and 1_500_000
        // reported, the delta is 500_000.
        val bytesDownloaded =
                playbackMetrics.mediaBytesDownloaded - sessionState.mediaBytesDownloaded
        val downloadTime =
                playbackMetrics.mediaDownloadTotalTime - sessionState.mediaDownloadTotalTime
        // The new totals become the baseline for the next heartbeat's delta, even when the builder
        // below returns no event.
        sessionState = sessionState.copy(
                maxAllowedVideoBitrate = playbackMetrics.maxAllowedVideoBitrate,
                mediaBytesDownloaded = playbackMetrics.mediaBytesDownloaded,
                mediaDownloadTotalTime = playbackMetrics.mediaDownloadTotalTime
        )

        // While playing, the first heartbeat after a baseline reset records now and reports 0.
        // Later heartbeats report the time since the previous one and move the baseline. With a
        // baseline of 10_000 and now 40_000, the duration is 30_000 and the baseline becomes
        // 40_000.
        if (!isNotPlaying()) {
            if (lastPlayingHeartbeatTimestamp == 0L) {
                lastPlayingHeartbeatTimestamp = timestampProvider.now()
                sessionState = sessionState.copy(heartbeatPlaybackDuration = 0)
            } else {
                val timestamp = timestampProvider.now()
                val heartbeatDuration = timestamp - lastPlayingHeartbeatTimestamp
                sessionState = sessionState.copy(
                        heartbeatPlaybackDuration = heartbeatDuration
                )
                lastPlayingHeartbeatTimestamp = timestamp
            }
        } else if (isNotPlaying() && lastPlayingHeartbeatTimestamp > 0) {
            val heartbeatDuration = timestampProvider.now() - lastPlayingHeartbeatTimestamp
            sessionState = sessionState.copy(
                    heartbeatPlaybackDuration = heartbeatDuration
            )
        }

        //reset the heartbeat timer
        if (!isTimedHeartbeat) {
            // A handler-driven heartbeat restarts the countdown, so no periodic heartbeat follows
            // it sooner than one full interval. Bumping the generation makes the restart visible
            // even when the command already was RESET.
            commandFlow.value = TimerCommand.RESET
            resetGeneration.update { it + 1 }
        }

        // The builder gets the updated state together with deltas computed before the update. It
        // may return null; then nothing is sent, but the state changes above still stand.
        val event = HeartbeatEventBuilder.createEvent(
                sessionState = sessionState,
                networkType = networkType,
                monotonicTimestamp = monotonicTimestamp,
                playbackMetrics = playbackMetrics,
                availableCpuPercentage = availableCpuPercentage,
                availableMemoryMb = availableMemoryMb,
                heartbeatSampleType = heartbeatSampleType,
                mediaBytesDownloadedDelta = bytesDownloaded,
                mediaDownloadTotalTimeDelta = downloadTime
        )
        event?.let {
            pqoeCoroutineScope.launch {
                sendPqoeEvent(event)
            }
        }
        // After any heartbeat taken while not playing, the baseline and reported duration are
        // cleared. Later non-playing heartbeats then report 0, and the next playing one starts
        // fresh. A pause 12_000 ms after the last playing heartbeat yields one heartbeat with
        // 12_000, then zeros until resume.
        if (isNotPlaying()) {
            lastPlayingHeartbeatTimestamp = 0L
            sessionState = sessionState.copy(heartbeatPlaybackDuration = 0)
        }
    }

    /**
     * Read from the session context. The constructor uses it to decide whether the Requested event
     * is sent.
     */
    fun isLocalMedia(): Boolean {
        return sessionState.context.localMedia
    }

    fun onAdMultivariantFetched(adMultivariantFetchedEventArgs: AdMultivariantFetchedEventArgs) {
        val timestamp = timestampProvider.monotonicTimestamp()

        // The startup data pairs the server round trip, or 0 when absent, with the current
        // monotonic time minus that round trip. With a timestamp of 5_000 and a round trip of 300,
        // it holds 300 and 4_700.
        val startupData = AdStartupData(
                adMultivariantFetchedEventArgs.serverRequest.roundTripTime
                        ?: 0,
                timestamp - (adMultivariantFetchedEventArgs.serverRequest.roundTripTime
                        ?: 0),

                )
        // The event takes a second monotonic reading rather than the one used for the startup
        // data, so the two values can differ slightly.
        val event = AdMultivariantFetchedEventBuilder.createEvent(
                sessionState = sessionState,
                adPodPlacement = adMultivariantFetchedEventArgs.adPodPlacement,
                networkType = platformMetricsProvider.networkType(),
                adPodData = adMultivariantFetchedEventArgs.adPodData,
                adSlotData = adMultivariantFetchedEventArgs.adSlotData,
                adStartupData = startupData,
                serverRequest = adMultivariantFetchedEventArgs.serverRequest,
                monotonicTimestamp = timestampProvider.monotonicTimestamp()
        )
        pqoeCoroutineScope.launch {
            sendPqoeEvent(event)
        }
    }

    fun onAdPlaybackEnded(adPlaybackEndedEventArgs: AdPlaybackEndedEventArgs) {
        // The per-ad insertion override is put into state before the builder runs, so the event
        // reflects it.
        sessionState = sessionState.copy(adInsertionTypeOverride = adPlaybackEndedEventArgs.adInsertionTypeOverride)
        val event = AdPlaybackEndedEventBuilder.createEvent(
                sessionState = sessionState,
                adPodPlacement = adPlaybackEndedEventArgs.adPodPlacement,
                networkType = platformMetricsProvider.networkType(),
                adPodData = adPlaybackEndedEventArgs.adPodData,
                adSlotData = adPlaybackEndedEventArgs.adSlotData,
                monotonicTimestamp = timestampProvider.monotonicTimestamp(),
                adAudioData = adPlaybackEndedEventArgs.adAudioData,
                adErrorData = adPlaybackEndedEventArgs.adErrorData,
                adSubtitleData = adPlaybackEndedEventArgs.adSubtitleData,
                adVideoData = adPlaybackEndedEventArgs.adVideoData,
                cause = adPlaybackEndedEventArgs.cause
        )
        pqoeCoroutineScope.launch {
            sendPqoeEvent(event)
            // The override is cleared only after sendMessage returns, inside the coroutine, so
            // events built by other handlers in the meantime still carry it.
            sessionState = sessionState.copy(adInsertionTypeOverride = null)
        }

    }

    fun onAdPlaybackStarted(adPlaybackStartedEventArgs: AdPlaybackStartedEventArgs) {
        // Unlike onAdPlaybackEnded, this leaves the override in place afterwards. It stays until
        // another ad handler replaces it or onAdPlaybackEnded clears it.
        sessionState = sessionState.copy(adInsertionTypeOverride = adPlaybackStartedEventArgs.adInsertionTypeOverride)

        val event = AdPlaybackStartedEventBuilder.createEvent(
                sessionState = sessionState,
                networkType = platformMetricsProvider.networkType(),
                monotonicTimestamp = timestampProvider.monotonicTimestamp(),
                adAudioData = adPlaybackStartedEventArgs.adAudioData,
                adSubtitleData = adPlaybackStartedEventArgs.adSubtitleData,
                adVideoData = adPlaybackStartedEventArgs.adVideoData,
                adPodPlacement = adPlaybackStartedEventArgs.adPodPlacement,
                adPodData = adPlaybackStartedEventArgs.adPodData,
                adSlotData = adPlaybackStartedEventArgs.adSlotData
        )
        pqoeCoroutineScope.launch {
            sendPqoeEvent(event)
        }
    }

    fun onAdPodFetched(adPodFetchedEventArgs: AdPodFetchedEventArgs) {
        // Startup data is the time since the last ad pod request plus that request's timestamp. A
        // request at 8_000 fetched at 8_450 gives 450 and 8_000. With no recorded request, both
        // fall back to a 0 baseline, so the first value equals the whole current monotonic time.
        val adStartupData = AdStartupData(
                timestampProvider.monotonicTimestamp() - (sessionState.lastAdPodRequestedTimestamp
                        ?: 0),
                sessionState.lastAdPodRequestedTimestamp
                        ?: 0
        )
        // Clearing the request timestamp means a later fetch with no new onAdPodRequested falls
        // into the no-request case above.
        sessionState = sessionState.copy(
                adInsertionTypeOverride = adPodFetchedEventArgs.adInsertionTypeOverride,
                lastAdPodRequestedTimestamp = null
        )
        val event = AdPodFetchedEventBuilder.createEvent(
                sessionState = sessionState,
                networkType = platformMetricsProvider.networkType(),
                monotonicTimestamp = timestampProvider.monotonicTimestamp(),
                adStartupData = adStartupData,
                adPodPlacement = adPodFetchedEventArgs.adPodPlacement,
                adPodData = adPodFetchedEventArgs.adPodData,
                serverRequest = adPodFetchedEventArgs.serverRequest,
        )
        pqoeCoroutineScope.launch {
            sendPqoeEvent(event)
        }
    }

    fun onAdPodRequested(adPodRequestedEventArgs: AdPodRequestedEventArgs) {
        val timestamp = timestampProvider.monotonicTimestamp()
        // Records the monotonic request time that onAdPodFetched subtracts from. A second request
        // before a fetch overwrites it.
        sessionState = sessionState.copy(
                lastAdPodRequestedTimestamp = timestamp,
                adInsertionTypeOverride = adPodRequestedEventArgs.adInsertionTypeOverride
        )
        val event = AdPodRequestedEventBuilder.createEvent(
                sessionState = sessionState,
                networkType = platformMetricsProvider.networkType(),
                monotonicTimestamp = timestampProvider.monotonicTimestamp(),
                adPodPlacement = adPodRequestedEventArgs.adPodPlacement
        )
        pqoeCoroutineScope.launch {
            sendPqoeEvent(event)
        }
    }

    fun onAdVariantFetched(adVariantFetchedEventArgs: AdVariantFetchedEventArgs) {
        val timestamp = timestampProvider.monotonicTimestamp()
        // Same pairing as onAdMultivariantFetched: the round trip or 0, and the current monotonic
        // time minus it.
        val startupData = AdStartupData(
                adVariantFetchedEventArgs.serverRequest.roundTripTime ?: 0,
                timestamp - (adVariantFetchedEventArgs.serverRequest.roundTripTime
                        ?: 0)
        )
        val event = AdVariantFetchedEventBuilder.createEvent(
                sessionState = sessionState,
                networkType = platformMetricsProvider.networkType(),
                monotonicTimestamp = timestampProvider.monotonicTimestamp(),
                adVariantFetchedEventArgs = adVariantFetchedEventArgs,
                adStartupData = startupData
        )
        pqoeCoroutineScope.launch {
            sendPqoeEvent(event)
        }
    }

    fun onAudioBitrateChanged(audioBitrateChangedEventArgs: AudioBitrateChangedEventArgs) {
        // Only stored: no event or heartbeat is sent, so the new audio bitrate first appears in
        // whatever event is built next.
        sessionState = sessionState.copy(
                audioBitrate = audioBitrateChangedEventArgs.audioBitrate
        )
    }

    fun onAudioChanged(audioChangedEventArgs: AudioChangedEventArgs) {
        // Compared against the state before it is overwritten. A change in channel count or codec
        // makes the heartbeat below responsive. A change in only language, name or track type
        // makes it a user sample.
        val audioChanged =
                sessionState.playlistAudioChannels != audioChangedEventArgs.audioTrackMetadata.audioChannels
                        || sessionState.playlistAudioCodec != audioChangedEventArgs.audioTrackMetadata.audioCodec
        sessionState = sessionState.copy(
                playlistAudioChannels = audioChangedEventArgs.audioTrackMetadata.audioChannels
                        ?: 0,
                playlistAudioCodec = audioChangedEventArgs.audioTrackMetadata.audioCodec
                        ?: "",
                playlistAudioLanguage = audioChangedEventArgs.audioTrackMetadata.language,
                playlistAudioName = audioChangedEventArgs.audioTrackMetadata.name,
                playlistAudioTrackType = audioChangedEventArgs.audioTrackMetadata.playlistAudioTrackType
        )

        handleHeartbeatEvents(
                networkType = platformMetricsProvider.networkType(),
                monotonicTimestamp = timestampProvider.monotonicTimestamp(),
                playbackMetrics = audioChangedEventArgs.playbackMetrics,
                availableCpuPercentage = platformMetricsProvider.availableCpuPercentage(),
                availableMemoryMb = platformMetricsProvider.availableMemoryMb(),
                heartbeatSampleType = if (audioChanged) HeartbeatSampleType.responsive else HeartbeatSampleType.user
        )
    }

    fun onBitrateChanged(bitrateChangedEventArgs: BitrateChangedEventArgs) {
        // The peak bitrate only ever rises, and only during the main presentation. With a stored
        // peak of 3_000_000, a main-content switch to 4_500_000 raises it. The same switch during
        // any other presentation type leaves 3_000_000.
        var maxBitrate = sessionState.maxAttainedBitrate
        if (sessionState.presentationType == PresentationType.main) {
            if (bitrateChangedEventArgs.videoBitrate > sessionState.maxAttainedBitrate) {
                maxBitrate = bitrateChangedEventArgs.videoBitrate
            }
        }
        sessionState = sessionState.copy(
                maxAttainedBitrate = maxBitrate,
                videoAverageBitrate = bitrateChangedEventArgs.videoAverageBitrate,
                videoBitrate = bitrateChangedEventArgs.videoBitrate
        )
        // The heartbeat runs before the BitrateChanged event is built, so that event sees the
        // download totals and playing duration the heartbeat just stored.
        handleHeartbeatEvents(
                networkType = platformMetricsProvider.networkType(),
                monotonicTimestamp = timestampProvider.monotonicTimestamp(),
                playbackMetrics = bitrateChangedEventArgs.playbackMetrics,
                availableCpuPercentage = platformMetricsProvider.availableCpuPercentage(),
                availableMemoryMb = platformMetricsProvider.availableMemoryMb(),
                heartbeatSampleType = HeartbeatSampleType.responsive
        )
        val event = BitrateChangedEventBuilder.createEvent(
                sessionState = sessionState,
                networkType = platformMetricsProvider.networkType(),
                monotonicTimestamp = timestampProvider.monotonicTimestamp(),
                playbackMetrics = bitrateChangedEventArgs.playbackMetrics,
        )
        pqoeCoroutineScope.launch {
            sendPqoeEvent(event)
        }
    }

    fun onDrmCertificateFetched(drmCertificateFetchedEventArgs: DrmCertificateFetchedEventArgs) {
        TODO("Not yet implemented")
    }

    fun onDrmKeyFetched(drmKeyFetchedEventArgs: DrmKeyFetchedEventArgs) {
        // Built straight from the arguments and current state; session state is not changed.
        val event = DrmKeyFetchedEventBuilder.createEvent(
                sessionState = sessionState,
                availableCpuPercentage = platformMetricsProvider.availableCpuPercentage(),
                availableMemoryMb = platformMetricsProvider.availableMemoryMb(),
                monotonicTimestamp = timestampProvider.monotonicTimestamp(),
                networkType = platformMetricsProvider.networkType(),
                drmKeyId = drmKeyFetchedEventArgs.drmKeyId,
                fetchLicenseDuration = drmKeyFetchedEventArgs.fetchLicenseDuration,
                fetchLicenseStartTime = drmKeyFetchedEventArgs.fetchLicenseStartTime,
                playheadPosition = drmKeyFetchedEventArgs.playheadPosition,
                serverRequest = drmKeyFetchedEventArgs.serverRequest,
        )
        pqoeCoroutineScope.launch {
            sendPqoeEvent(event)
        }
    }

    fun onFetched(fetchedEventArgs: FetchedEventArgs) {
        // On success, ad, CDN and tracking fields are copied into state and the CDN name is
        // appended to the requested trail. That trail grows by one entry per fetch, success or
        // failure.
        if (fetchedEventArgs.mediaFetchSucceeded) {
            sessionState = sessionState.copy(
                    _adInsertionType = fetchedEventArgs.adInsertionType,
                    adSessionId = fetchedEventArgs.adSessionId,
                    cdnVendor = fetchedEventArgs.cdnVendor,
                    cdnWithOrigin = fetchedEventArgs.cdnWithOrigin,
                    mediaFetchSucceeded = true,
                    clientGroupIds = fetchedEventArgs.clientGroupIds
                            ?: "",
                    hasSlugs = fetchedEventArgs.hasSlugs,
                    cdnName = fetchedEventArgs.cdnName,
                    cdnRequestedTrail = sessionState.cdnRequestedTrail.plus(fetchedEventArgs.cdnName),
                    qoe = fetchedEventArgs.trackingQoe,
                    serverGroupIds = fetchedEventArgs.serverGroupIds ?: "",
                    subscriptionType = fetchedEventArgs.subscriptionType
            )

            // Tracking QoS entries whose key equals the name of the context's product type are
            // dropped. The event is then built from a copy of the arguments holding only the
            // remaining entries.
            val filteredProductSpecificData = fetchedEventArgs.trackingQos.filterKeys {
                it != sessionState.context.productType.name
            }

            val event = FetchedEventBuilder.createEvent(
                    sessionState = sessionState,
                    networkType = platformMetricsProvider.networkType(),
                    monotonicTimestamp = timestampProvider.monotonicTimestamp(),
                    availableCpuPercentage = platformMetricsProvider.availableCpuPercentage(),
                    availableMemoryMb = platformMetricsProvider.availableMemoryMb(),
                    fetchedEventArgs = fetchedEventArgs.copy(
                            trackingQos = filteredProductSpecificData
                    )
            )

            pqoeCoroutineScope.launch {
                sendPqoeEvent(event)
            }
        } else {
            // On failure, the ad session id and CDN fields are overwritten with fixed values and
            // mediaFetchSucceeded is cleared. The requested trail still records the attempted CDN
            // name.
            sessionState = sessionState.copy(
                    adSessionId = "00000000-0000-0000-0000-000000000000",
                    cdnVendor = "null",
                    cdnWithOrigin = "null",
                    hasSlugs = false,
                    mediaFetchSucceeded = false,
                    cdnName = "null",
                    cdnRequestedTrail = sessionState.cdnRequestedTrail.plus(fetchedEventArgs.cdnName),
                    subscriptionType = ""
            )
            // Ad values are only reported for SSAI
            var fetchedEvent = fetchedEventArgs.copy(
                    getPodsResponseCode = fetchedEventArgs.getPodsResponseCode.takeIf { fetchedEventArgs.adInsertionType == AdInsertionType.ssai } ?: 0,
                    createAdSessionResponseCode = 0,
                    totalPodCount = 0,
                    totalSlotCount = fetchedEventArgs.totalSlotCount.takeIf { fetchedEventArgs.adInsertionType == AdInsertionType.ssai } ?: 0,
                    totalAdLength = fetchedEventArgs.totalAdLength.takeIf { fetchedEventArgs.adInsertionType == AdInsertionType.ssai } ?: 0
            )
            // createAdSessionResponseCode and totalPodCount are zeroed for every insertion type,
            // the other three counts only when the type is not ssai. The Fetched event is built
            // from these adjusted arguments.
            val fetchedEvent1 = FetchedEventBuilder.createEvent(
                    sessionState = sessionState,
                    networkType = platformMetricsProvider.networkType(),
                    monotonicTimestamp = timestampProvider.monotonicTimestamp(),
                    availableCpuPercentage = platformMetricsProvider.availableCpuPercentage(),
                    availableMemoryMb = platformMetricsProvider.availableMemoryMb(),
                    fetchedEventArgs = fetchedEvent
            )

            // valueOf needs a QoePlaybackError constant named after mediaFetchError, or named
            // "unknown" when that is null. A name with no matching constant throws
            // IllegalArgumentException here, before either event is sent.
            val event = PlaybackErrorEventBuilder.createEvent(
                    sessionState = sessionState,
                    playbackContext = playbackMetricsProvider.getPlaybackMetrics().playbackContext,
                    monotonicTimestamp = timestampProvider.monotonicTimestamp(),
                    networkType = platformMetricsProvider.networkType(),
                    errorName = QoePlaybackError.valueOf(fetchedEvent.mediaFetchError?.name ?: "unknown"),
                    errorDetail = "Media Fetch Failed",
                    isFatal = true,
                    errorLevel = ErrorLevel.error,
                    errorReason = fetchedEvent.mediaFetchErrorReason ?: ErrorReason("", "unavailable"),
                    source = ErrorSource.service
            )
            // Both events go out from one coroutine, so the Fetched event is always sent before
            // the fatal error.
            pqoeCoroutineScope.launch {
                sendPqoeEvent(fetchedEvent1)
                sendPqoeEvent(event)
            }
        }
    }

    fun onInterstitialPlaybackEnded(interstitialPlaybackEndedEventArgs: InterstitialPlaybackEndedEventArgs) {
        // Interstitial start and end events pass their arguments straight to the builder and leave
        // state unchanged.
        val event = InterstitialPlaybackEndedEventBuilder.createEvent(
                sessionState = sessionState,
                monotonicTimestamp = timestampProvider.monotonicTimestamp(),
                networkType = platformMetricsProvider.networkType(),
                interstitialPlaybackEndedEventArgs = interstitialPlaybackEndedEventArgs
        )
        pqoeCoroutineScope.launch {
            sendPqoeEvent(event)
        }
    }

    fun onInterstitialPlaybackStarted(interstitialPlaybackStartedEventArgs: InterstitialPlaybackStartedEventArgs) {
        val event = InterstitialPlaybackStartedEventBuilder.createEvent(
                sessionState = sessionState,
                monotonicTimestamp = timestampProvider.monotonicTimestamp(),
                networkType = platformMetricsProvider.networkType(),
                interstitialPlaybackStartedEventArgs = interstitialPlaybackStartedEventArgs
        )
        pqoeCoroutineScope.launch {
            sendPqoeEvent(event)
        }
    }

    fun onMultivariantPlaylistFetched(multivariantPlaylistFetchedEventArgs: MultivariantPlaylistFetchedEventArgs) {
        // startupPosition is also written by onPlaybackInitialized and onPlaybackReady. Whichever
        // of the three runs last decides the value later events carry.
        sessionState = sessionState.copy(startupPosition = multivariantPlaylistFetchedEventArgs.playheadPosition)
        val event = MultivariantPlaylistFetchedEventBuilder.createEvent(
                sessionState = sessionState,
                multivariantPlaylistFetchedEventArgs = multivariantPlaylistFetchedEventArgs,
                availableCpuPercentage = platformMetricsProvider.availableCpuPercentage(),
                availableMemoryMb = platformMetricsProvider.availableMemoryMb(),
                networkType = platformMetricsProvider.networkType(),
                monotonicTimestamp = timestampProvider.monotonicTimestamp(),
        )
        pqoeCoroutineScope.launch {
            sendPqoeEvent(event)
        }
    }

    fun onNonFatalPlaybackError(nonFatalPlaybackErrorEventArgs: NonFatalPlaybackErrorEventArgs) {
        // Ad errors go to the ad error builder with the playback context from the arguments.
        // Player errors go to the playback error builder with the context read from the metrics
        // provider at this moment. Both are non-fatal, with no reason and the player as source.
        when (nonFatalPlaybackErrorEventArgs.applicationContext) {
            ApplicationContext.ad -> {
                val adErrorEvent = AdErrorEventBuilder.createEvent(
                        sessionState = sessionState,
                        errorName = nonFatalPlaybackErrorEventArgs.error,
                        errorDetail = nonFatalPlaybackErrorEventArgs.errorDetail,
                        networkType = platformMetricsProvider.networkType(),
                        monotonicTimestamp = timestampProvider.monotonicTimestamp(),
                        isFatal = false,
                        errorLevel = nonFatalPlaybackErrorEventArgs.errorLevel,
                        errorReason = null,
                        errorSource = ErrorSource.player,
                        playbackContext = nonFatalPlaybackErrorEventArgs.playbackContext
                )

                pqoeCoroutineScope.launch {
                    sendPqoeEvent(adErrorEvent)
                }
            }

            ApplicationContext.player -> {
                val playerErrorEvent = PlaybackErrorEventBuilder.createEvent(
                        sessionState = sessionState,
                        playbackContext = playbackMetricsProvider.getPlaybackMetrics().playbackContext,
                        monotonicTimestamp = timestampProvider.monotonicTimestamp(),
                        networkType = platformMetricsProvider.networkType(),
                        errorName = nonFatalPlaybackErrorEventArgs.error,
                        errorDetail = nonFatalPlaybackErrorEventArgs.errorDetail,
                        isFatal = false,
                        errorLevel = nonFatalPlaybackErrorEventArgs.errorLevel,
                        errorReason = null,
                        source = ErrorSource.player
                )

                pqoeCoroutineScope.launch {
                    sendPqoeEvent(playerErrorEvent)
                }
            }
        }
    }

    fun onPlaybackCustomEvent(playbackCustomEventArgs: PlaybackCustomEventArgs) {
        TODO("Not yet implemented")
    }

    fun onPlaybackEnded(playbackEndedEventArgs: PlaybackEndedEventArgs) {
        // Cancelling first stops the periodic countdown before the final heartbeat.
        heartbeatEventJob.cancel()
        // This final state heartbeat runs while hasPlaybackEnded is still false. If the session
        // was neither paused nor rebuffering, it still reports the playing time since the last
        // heartbeat.
        handleHeartbeatEvents(
                networkType = platformMetricsProvider.networkType(),
                monotonicTimestamp = timestampProvider.monotonicTimestamp(),
                playbackMetrics = playbackEndedEventArgs.playbackMetrics,
                availableCpuPercentage = platformMetricsProvider.availableCpuPercentage(),
                availableMemoryMb = platformMetricsProvider.availableMemoryMb(),
                heartbeatSampleType = HeartbeatSampleType.state
        )

        // Only an error cause adds a fatal error event, chosen by application context as in
        // onNonFatalPlaybackError. Here the level is error, and both branches take the playback
        // context from the end-of-playback metrics.
        if (PlaybackEndedCause.error == playbackEndedEventArgs.cause) {
            when (playbackEndedEventArgs.applicationContext) {
                ApplicationContext.ad -> {
                    val adErrorEvent = AdErrorEventBuilder.createEvent(
                            sessionState = sessionState,
                            errorName = playbackEndedEventArgs.error,
                            errorDetail = playbackEndedEventArgs.errorDetail,
                            networkType = platformMetricsProvider.networkType(),
                            monotonicTimestamp = timestampProvider.monotonicTimestamp(),
                            isFatal = true,
                            errorLevel = ErrorLevel.error,
                            errorReason = null,
                            errorSource = ErrorSource.player,
                            playbackContext = playbackEndedEventArgs.playbackMetrics.playbackContext
                    )

                    pqoeCoroutineScope.launch {
                        sendPqoeEvent(adErrorEvent)
                    }
                }

                ApplicationContext.player -> {
                    val playerErrorEvent = PlaybackErrorEventBuilder.createEvent(
                            sessionState = sessionState,
                            playbackContext = playbackEndedEventArgs.playbackMetrics.playbackContext,
                            monotonicTimestamp = timestampProvider.monotonicTimestamp(),
                            networkType = platformMetricsProvider.networkType(),
                            errorName = playbackEndedEventArgs.error,
                            errorDetail = playbackEndedEventArgs.errorDetail,
                            isFatal = true,
                            errorLevel = ErrorLevel.error,
                            errorReason = null,
                            source = ErrorSource.player,
                    )

                    pqoeCoroutineScope.launch {
                        sendPqoeEvent(playerErrorEvent)
                    }
                }
            }
        }

        // The Ended event is built before hasPlaybackEnded is set, so it carries the state as it
        // was. The flag then makes isNotPlaying true for any later heartbeat.
        val event = EndedEventBuilder.createEvent(
                sessionState = sessionState,
                networkType = platformMetricsProvider.networkType(),
                monotonicTimestamp = timestampProvider.monotonicTimestamp(),
                playbackMetrics = playbackEndedEventArgs.playbackMetrics,
                playbackEndedCause = playbackEndedEventArgs.cause,
                qoePlaybackError = playbackEndedEventArgs.error,
                errorDetail = playbackEndedEventArgs.errorDetail
        )
        sessionState = sessionState.copy(
                hasPlaybackEnded = true
        )
        // The error event and the Ended event are launched as separate coroutines, so their send
        // order depends on the dispatcher.
        pqoeCoroutineScope.launch {
            sendPqoeEvent(event)
        }
    }

    fun onPlaybackInitialized(initializedEventArgs: InitializedEventArgs) {
        // Seeds the audio, subtitle, startup position, stream URL and startup bitrate fields. Null
        // audio channels or codec are stored as 0 and an empty string, as in onAudioChanged.
        sessionState = sessionState.copy(
                playbackMode = initializedEventArgs.playbackMode,
                playlistAudioChannels = initializedEventArgs.audioTrackMetadata.audioChannels
                        ?: 0,
                playlistAudioCodec = initializedEventArgs.audioTrackMetadata.audioCodec ?: "",
                playlistAudioLanguage = initializedEventArgs.audioTrackMetadata.language,
                playlistAudioName = initializedEventArgs.audioTrackMetadata.name,
                playlistAudioTrackType = initializedEventArgs.audioTrackMetadata.playlistAudioTrackType,
                playlistSubtitleLanguage = initializedEventArgs.subtitleMetadata.language,
                playlistSubtitleName = initializedEventArgs.subtitleMetadata.name,
                playlistTimedTextTrackType = initializedEventArgs.subtitleMetadata.playlistTimedTextTrackType,
                subtitleVisibility = initializedEventArgs.subtitleMetadata.areSubtitlesVisible,
                startupPosition = initializedEventArgs.playheadPosition,
                streamUrl = initializedEventArgs.streamUrl,
                videoAverageBitrate = initializedEventArgs.startupAverageBitrate,
                videoBitrate = initializedEventArgs.startupBitrate
        )
        val event = InitializedEventBuilder.createEvent(
                sessionState = sessionState,
                monotonicTimestamp = timestampProvider.monotonicTimestamp(),
                networkType = platformMetricsProvider.networkType(),
                availableCpuPercentage = platformMetricsProvider.availableCpuPercentage(),
                availableMemoryMb = platformMetricsProvider.availableMemoryMb(),
                initializedEventArgs = initializedEventArgs
        )
        pqoeCoroutineScope.launch {
            sendPqoeEvent(event)
        }
    }

    fun onPlaybackModeChanged(playbackModeChangedEventArgs: PlaybackModeChangedEventArgs) {
        // A mode change counts as a user sample. The heartbeat reads metrics from the provider
        // rather than from the arguments.
        sessionState = sessionState.copy(
                playbackMode = playbackModeChangedEventArgs.playbackMode
        )
        handleHeartbeatEvents(
                networkType = platformMetricsProvider.networkType(),
                monotonicTimestamp = timestampProvider.monotonicTimestamp(),
                playbackMetrics = playbackMetricsProvider.getPlaybackMetrics(),
                availableCpuPercentage = platformMetricsProvider.availableCpuPercentage(),
                availableMemoryMb = platformMetricsProvider.availableMemoryMb(),
                heartbeatSampleType = HeartbeatSampleType.user
        )
    }

    fun onPlaybackPaused(playbackPausedEventArgs: PlaybackPausedEventArgs) {
        // Timed heartbeats stop here. The state heartbeat below, taken with isPaused already true,
        // reports the playing time up to the pause and clears the baseline.
        isHeartbeatAllowed.set(false)
        sessionState = sessionState.copy(
                isPaused = true
        )
        handleHeartbeatEvents(
                networkType = platformMetricsProvider.networkType(),
                monotonicTimestamp = timestampProvider.monotonicTimestamp(),
                playbackMetrics = playbackPausedEventArgs.playbackMetrics,
                availableCpuPercentage = platformMetricsProvider.availableCpuPercentage(),
                availableMemoryMb = platformMetricsProvider.availableMemoryMb(),
                heartbeatSampleType = HeartbeatSampleType.state
        )
        val event = PausedEventBuilder.createEvent(
                sessionState = sessionState,
                networkType = platformMetricsProvider.networkType(),
                monotonicTimestamp = timestampProvider.monotonicTimestamp(),
                playbackPausedEventArgs = playbackPausedEventArgs
        )
        pqoeCoroutineScope.launch {
            sendPqoeEvent(event)
        }
    }

    fun onPlaybackReady(readyEventArgs: ReadyEventArgs) {
        // Only the startup position changes; the Ready event is built from it and the arguments.
        sessionState = sessionState.copy(
                startupPosition = readyEventArgs.playheadPosition
        )
        val event = ReadyEventBuilder.createEvent(
                sessionState = sessionState,
                readyEventArgs = readyEventArgs,
                availableCpuPercentage = platformMetricsProvider.availableCpuPercentage(),
                availableMemoryMb = platformMetricsProvider.availableMemoryMb(),
                networkType = platformMetricsProvider.networkType(),
                monotonicTimestamp = timestampProvider.monotonicTimestamp(),
        )
        pqoeCoroutineScope.launch {
            sendPqoeEvent(event)
        }
    }

    fun onPlaybackResumed(playbackResumedEventArgs: PlaybackResumedEventArgs) {
        // Re-enables timed heartbeats and clears isPaused before the heartbeat. Unless rebuffering
        // is still set, that heartbeat opens a new playing baseline, reports 0 and restarts the
        // countdown.
        isHeartbeatAllowed.set(true)
        sessionState = sessionState.copy(
                isPaused = false,
                loopCount = playbackResumedEventArgs.loopCount
        )
        handleHeartbeatEvents(
                networkType = platformMetricsProvider.networkType(),
                monotonicTimestamp = timestampProvider.monotonicTimestamp(),
                playbackMetrics = playbackResumedEventArgs.playbackMetrics,
                availableCpuPercentage = platformMetricsProvider.availableCpuPercentage(),
                availableMemoryMb = platformMetricsProvider.availableMemoryMb(),
                heartbeatSampleType = HeartbeatSampleType.periodic
        )
        val event = ResumedEventBuilder.createEvent(
                sessionState = sessionState,
                networkType = platformMetricsProvider.networkType(),
                monotonicTimestamp = timestampProvider.monotonicTimestamp(),
                playbackMetrics = playbackResumedEventArgs.playbackMetrics,
                playbackResumedCause = playbackResumedEventArgs.cause
        )
        pqoeCoroutineScope.launch {
            sendPqoeEvent(event)
        }
    }

    fun onPlaybackSeekEnded(playbackSeekEndedEventArgs: PlaybackSeekEndedEventArgs) {
        // Seek start and end change no state and trigger no heartbeat.
        val event = SeekEndedEventBuilder.createEvent(
                sessionState = sessionState,
                networkType = platformMetricsProvider.networkType(),
                monotonicTimestamp = timestampProvider.monotonicTimestamp(),
                playbackSeekEndedEventArgs = playbackSeekEndedEventArgs
        )
        pqoeCoroutineScope.launch {
            sendPqoeEvent(event)
        }
    }

    fun onPlaybackSeekStarted(playbackSeekStartedEventArgs: PlaybackSeekStartedEventArgs) {
        val event = SeekStartedEventBuilder.createEvent(
                sessionState = sessionState,
                networkType = platformMetricsProvider.networkType(),
                monotonicTimestamp = timestampProvider.monotonicTimestamp(),
                playbackSeekStartedEventArgs = playbackSeekStartedEventArgs
        )
        pqoeCoroutineScope.launch {
            sendPqoeEvent(event)
        }
    }

    fun onPlaybackStarted(playbackStartedEventArgs: PlaybackStartedEventArgs) {
        // Enables timed heartbeats and starts the lazy collector. Calling start() on an already
        // started job has no effect.
        isHeartbeatAllowed.set(true)
        heartbeatEventJob.start()
        // totalVst excludes the artificial delay. For example, now 12_000, start 10_000 and a
        // 500 delay give 1_500. A delay of 0 leaves artificialDelay false.
        sessionState = sessionState.copy(
                artificialDelay = playbackStartedEventArgs.artificialDelayDuration > 0,
                artificialDelayDuration = playbackStartedEventArgs.artificialDelayDuration,
                audioBitrate = playbackStartedEventArgs.audioBitrate,
                hasPlaybackStarted = true,
                maxAllowedVideoBitrate = playbackStartedEventArgs.maxAllowedVideoBitrate,
                presentationType = playbackStartedEventArgs.presentationType,
                totalVst = (timestampProvider.now() - sessionState.videoStartTimestamp - playbackStartedEventArgs.artificialDelayDuration),
                videoAverageBitrate = playbackStartedEventArgs.videoAverageBitrate,
                videoBitrate = playbackStartedEventArgs.videoBitrate
        )
        val event = StartedEventBuilder.createEvent(
                sessionState = sessionState,
                networkType = platformMetricsProvider.networkType(),
                monotonicTimestamp = timestampProvider.monotonicTimestamp(),
                playbackStartedEventArgs = playbackStartedEventArgs
        )
        // The Started event is launched before the heartbeat below. That heartbeat opens the
        // playing baseline, and its RESET arms or restarts the periodic countdown.
        pqoeCoroutineScope.launch {
            sendPqoeEvent(event)
        }
        handleHeartbeatEvents(
                networkType = platformMetricsProvider.networkType(),
                monotonicTimestamp = timestampProvider.monotonicTimestamp(),
                playbackMetrics = playbackStartedEventArgs.playbackMetrics,
                availableCpuPercentage = platformMetricsProvider.availableCpuPercentage(),
                availableMemoryMb = platformMetricsProvider.availableMemoryMb(),
                heartbeatSampleType = HeartbeatSampleType.periodic
        )
    }

    fun onPreparing(preparingEventArgs: PreparingEventArgs) {
        TODO("Not yet implemented")
    }

    fun onPresentationTypeChanged(presentationTypeChangedEventArgs: PresentationTypeChangedEventArgs) {
        // A presentation switch replaces the audio, subtitle and bitrate fields at once, turning
        // null channels and codec into 0 and an empty string. The new presentationType also
        // decides whether later onBitrateChanged calls may raise the peak bitrate.
        sessionState = sessionState.copy(
                audioBitrate = presentationTypeChangedEventArgs.audioBitrate,
                playlistAudioChannels = presentationTypeChangedEventArgs.audioTrackMetadata.audioChannels
                        ?: 0,
                playlistAudioCodec = presentationTypeChangedEventArgs.audioTrackMetadata.audioCodec
                        ?: "",
                playlistAudioLanguage = presentationTypeChangedEventArgs.audioTrackMetadata.language,
                playlistAudioName = presentationTypeChangedEventArgs.audioTrackMetadata.name,
                playlistAudioTrackType = presentationTypeChangedEventArgs.audioTrackMetadata.playlistAudioTrackType,
                playlistSubtitleLanguage = presentationTypeChangedEventArgs.subtitleMetadata.language,
                playlistSubtitleName = presentationTypeChangedEventArgs.subtitleMetadata.name,
                playlistTimedTextTrackType = presentationTypeChangedEventArgs.subtitleMetadata.playlistTimedTextTrackType,
                presentationType = presentationTypeChangedEventArgs.presentationType,
                subtitleVisibility = presentationTypeChangedEventArgs.subtitleMetadata.areSubtitlesVisible,
                videoAverageBitrate = presentationTypeChangedEventArgs.videoAverageBitrate,
                videoBitrate = presentationTypeChangedEventArgs.videoBitrate
        )
        // Takes metrics from the provider rather than from the arguments.
        handleHeartbeatEvents(
                networkType = platformMetricsProvider.networkType(),
                monotonicTimestamp = timestampProvider.monotonicTimestamp(),
                playbackMetrics = playbackMetricsProvider.getPlaybackMetrics(),
                availableCpuPercentage = platformMetricsProvider.availableCpuPercentage(),
                availableMemoryMb = platformMetricsProvider.availableMemoryMb(),
                heartbeatSampleType = HeartbeatSampleType.responsive
        )
    }

    fun onProgramMetadataChanged(programMetadataChangedEventArgs: ProgramMetadataChangedEventArgs) {
        // Only the program boundary block changes; the responsive heartbeat carries it out.
        sessionState = sessionState.copy(
                programBoundaryInfoBlock = programMetadataChangedEventArgs.programBoundaryInfoBlock
        )
        handleHeartbeatEvents(
                networkType = platformMetricsProvider.networkType(),
                monotonicTimestamp = timestampProvider.monotonicTimestamp(),
                playbackMetrics = playbackMetricsProvider.getPlaybackMetrics(),
                availableCpuPercentage = platformMetricsProvider.availableCpuPercentage(),
                availableMemoryMb = platformMetricsProvider.availableMemoryMb(),
                heartbeatSampleType = HeartbeatSampleType.responsive
        )
    }

    fun onReattempt(reattemptEventArgs: ReattemptEventArgs) {
        // Each reattempt switches to the new CDN, appends its name to both the failed and
        // requested trails, and adds 1 to the fallback count. Two reattempts from a count of 0
        // leave it at 2, with isCdnFallback true.
        sessionState = sessionState.copy(
                cdnVendor = reattemptEventArgs.cdnVendor,
                cdnWithOrigin = reattemptEventArgs.cdnWithOrigin,
                cdnFailedTrail = sessionState.cdnFailedTrail.plus(reattemptEventArgs.cdnName),
                cdnName = reattemptEventArgs.cdnName,
                cdnRequestedTrail = sessionState.cdnRequestedTrail.plus(reattemptEventArgs.cdnName),
                isCdnFallback = true,
                cdnFallbackCount = sessionState.cdnFallbackCount + 1
        )
        // The failure is reported as a non-fatal warning built from state that already names the
        // new CDN.
        val event = PlaybackErrorEventBuilder.createEvent(
                sessionState = sessionState,
                playbackContext = playbackMetricsProvider.getPlaybackMetrics().playbackContext,
                monotonicTimestamp = timestampProvider.monotonicTimestamp(),
                networkType = platformMetricsProvider.networkType(),
                errorName = reattemptEventArgs.error,
                errorDetail = reattemptEventArgs.errorDetail,
                isFatal = false,
                errorLevel = ErrorLevel.warn,
                errorReason = ErrorReason("", "unavailable"),
                source = ErrorSource.player
        )

        val event2 = PlaybackReattemptEventBuilder.createEvent(
                sessionState = sessionState,
                networkType = platformMetricsProvider.networkType(),
                monotonicTimestamp = timestampProvider.monotonicTimestamp(),
                playbackMetrics = playbackMetricsProvider.getPlaybackMetrics(),
        )
        // One coroutine sends the warning and then the reattempt, keeping that order.
        pqoeCoroutineScope.launch {
            sendPqoeEvent(event)
            sendPqoeEvent(event2)
        }
    }

    fun onRebufferingEnded(rebufferingEndedEventArgs: RebufferingEndedEventArgs) {
        // Clearing the flag makes the session count as playing again if it is not paused or ended.
        // The first heartbeat after this opens a new baseline and reports 0.
        sessionState = sessionState.copy(
                isRebuffering = false
        )
        val event = RebufferingEndedEventBuilder.createEvent(
                sessionState = sessionState,
                networkType = platformMetricsProvider.networkType(),
                monotonicTimestamp = timestampProvider.monotonicTimestamp(),
                rebufferingEndedEventArgs = rebufferingEndedEventArgs
        )
        pqoeCoroutineScope.launch {
            sendPqoeEvent(event)
        }
    }

    fun onRebufferingStarted(rebufferingStartedEventArgs: RebufferingStartedEventArgs) {
        // Setting the flag sends no heartbeat and leaves timed heartbeats allowed. A tick during
        // rebuffering reports the playing time up to that point and clears the baseline.
        sessionState = sessionState.copy(
                isRebuffering = true
        )
        val event = RebufferingStartedEventBuilder.createEvent(
                sessionState = sessionState,
                networkType = platformMetricsProvider.networkType(),
                monotonicTimestamp = timestampProvider.monotonicTimestamp(),
                rebufferingStartedEventArgs = rebufferingStartedEventArgs
        )
        pqoeCoroutineScope.launch {
            sendPqoeEvent(event)
        }
    }

    /**
     * Uses the metrics from the arguments, unlike the subtitle and mode handlers, which read the
     * provider.
     */
    fun onScreenOrientationChanged(args: ScreenOrientationChangedEventArgs) {
        sessionState = sessionState.copy(
                screenOrientation = args.screenOrientation
        )
        handleHeartbeatEvents(
                networkType = platformMetricsProvider.networkType(),
                monotonicTimestamp = timestampProvider.monotonicTimestamp(),
                playbackMetrics = args.playbackMetrics,
                availableCpuPercentage = platformMetricsProvider.availableCpuPercentage(),
                availableMemoryMb = platformMetricsProvider.availableMemoryMb(),
                heartbeatSampleType = HeartbeatSampleType.user
        )
    }

    fun onSubtitleChanged(subtitleChangedEventArgs: SubtitleChangedEventArgs) {
        // Subtitle changes count as user samples, with metrics taken from the provider.
        sessionState = sessionState.copy(
                playlistSubtitleLanguage = subtitleChangedEventArgs.subtitleMetadata.language,
                playlistSubtitleName = subtitleChangedEventArgs.subtitleMetadata.name,
                playlistTimedTextTrackType = subtitleChangedEventArgs.subtitleMetadata.playlistTimedTextTrackType,
                subtitleVisibility = subtitleChangedEventArgs.subtitleMetadata.areSubtitlesVisible
        )
        handleHeartbeatEvents(
                networkType = platformMetricsProvider.networkType(),
                monotonicTimestamp = timestampProvider.monotonicTimestamp(),
                playbackMetrics = playbackMetricsProvider.getPlaybackMetrics(),
                availableCpuPercentage = platformMetricsProvider.availableCpuPercentage(),
                availableMemoryMb = platformMetricsProvider.availableMemoryMb(),
                heartbeatSampleType = HeartbeatSampleType.user
        )
    }

    fun onVariantPlaylistFetched(variantPlaylistFetchedEventArgs: VariantPlaylistFetchedEventArgs) {
        val event: MessageData
        // Only onPlaybackStarted sets hasPlaybackStarted. Variant fetches before it use the
        // startup builder, which also takes CPU and memory figures; later fetches use the playback
        // builder.
        if (sessionState.hasPlaybackStarted) {
            event = PlaybackVariantFetchedEventBuilder.createEvent(
                    sessionState = sessionState,
                    networkType = platformMetricsProvider.networkType(),
                    monotonicTimestamp = timestampProvider.monotonicTimestamp(),
                    variantPlaylistFetchedEventArgs = variantPlaylistFetchedEventArgs
            )
        } else {
            event = StartupVariantFetchedEventBuilder.createEvent(
                    sessionState = sessionState,
                    networkType = platformMetricsProvider.networkType(),
                    monotonicTimestamp = timestampProvider.monotonicTimestamp(),
                    availableCpuPercentage = platformMetricsProvider.availableCpuPercentage(),
                    availableMemoryMb = platformMetricsProvider.availableMemoryMb(),
                    variantPlaylistFetchedEventArgs = variantPlaylistFetchedEventArgs
            )
        }
        pqoeCoroutineScope.launch {
            sendPqoeEvent(event)
        }
    }

    fun onViewingEnvironmentChanged(viewingEnvironmentChangedEventArgs: ViewingEnvironmentChangedEventArgs) {
        TODO("Not yet implemented")
    }
}
