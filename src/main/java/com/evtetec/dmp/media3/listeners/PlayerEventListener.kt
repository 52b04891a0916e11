/*
 * Translates ExoPlayer analytics callbacks into PlaybackSessionEvent emissions and
 * PlaybackSessionState updates for one playback session. Play-when-ready, playback-state and error
 * callbacks all pass through sessionState. sessionState reads flags in the shared
 * PlayerEventListenerState; position discontinuities, first-frame rendering and the SgaiEvent
 * collector set those flags, and reaching READY clears most of them. Metadata callbacks unpack ID3
 * frames, either directly or from EMSG payloads, and emit the private frames that match; cue,
 * volume, video size, video format and timeline callbacks emit matching events. Track changes
 * reach ExoTracksDataProvider and MediaAvailabilityInfoProvider only outside insertions, and
 * repeat transitions report a loop count through PqoeEventHelper.
 */
package com.evtetec.dmp.media3.listeners

import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.trackselection.MappingTrackSelector
import androidx.media3.extractor.metadata.emsg.EventMessage
import androidx.media3.extractor.metadata.id3.Id3Decoder
import androidx.media3.extractor.metadata.id3.Id3Frame
import androidx.media3.extractor.metadata.id3.PrivFrame
import com.evtetec.dmp.NielsenId3FrameInfo
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.TimelineInfo
import com.evtetec.dmp.internal.pqoe.PqoeEventData
import com.evtetec.dmp.internal.pqoe.PqoeEventHelper
import com.evtetec.dmp.internal.sgai.SgaiEvent
import com.evtetec.dmp.media3.ExoTracksDataProvider
import com.evtetec.dmp.media3.MediaAvailabilityInfoProvider
import com.evtetec.dmp.media3.isPlayingInsertion
import com.evtetec.dmp.media3.toPrettyString
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import logcat.LogPriority
import logcat.asLog
import logcat.logcat

/**
 * All mutable bookkeeping lives in the injected PlayerEventListenerState rather than in this
 * class, so whoever creates the listener also owns that state and can read it. State changes leave
 * only through the updateState callback, and events leave only through the shared flow.
 */
class PlayerEventListener(
    private val player: ExoPlayer,
    private val events: MutableSharedFlow<PlaybackSessionEvent>,
    private val tracksDataProvider: ExoTracksDataProvider,
    private val pqoeEventHelper: PqoeEventHelper,
    private val updateState: (PlaybackSessionState, PlaybackException?) -> Unit,
    private val getTimelineInfo: () -> TimelineInfo?,
    private val state: PlayerEventListenerState,
    private val sgaiEventFlow: SharedFlow<SgaiEvent>,
    private val scope: CoroutineScope,
    private val bufferForPlaybackMs: Int,
    private val mediaAvailabilityInfoProvider: MediaAvailabilityInfoProvider,
) : AnalyticsListenerJava() {
    /**
     * The collector runs for as long as scope is active. Only LiveBreakSeekWithSkip is acted on;
     * every other SgaiEvent is consumed and ignored.
     */
    init {
        scope.launch {
            sgaiEventFlow.collect {
                if (it is SgaiEvent.LiveBreakSeekWithSkip) {
                    onLiveBreakSeekWithSkip()
                }
            }
        }
    }

    /**
     * Chooses the session state while the player reports BUFFERING. Before the first frame this is
     * always Starting; after it, the flags recorded by onPositionDiscontinuity decide whether the
     * buffering is a seek, an insertion boundary or a real rebuffer.
     */
    private fun handleStateBuffering(
        playWhenReady: Boolean,
        state: PlayerEventListenerState,
    ): PlaybackSessionState {
        // A SKIP discontinuity outside an insertion sets timelineRefreshingForInsertions.
        // Buffering that follows it with playWhenReady true is reported as Playing, so returning
        // from an insertion does not show up as a rebuffer.
        val isTransitioningBackFromInsertion =
            state.firstFrameRendered && state.timelineRefreshingForInsertions && playWhenReady
        // Entering an insertion counts as playing only once enough is buffered. Inside an
        // insertion the buffer must be 100 percent full. Otherwise the total buffered duration
        // must reach bufferForPlaybackMs: with a threshold of 2500, 3000 ms buffered passes and
        // 2000 ms does not.
        val isTransitioningToInsertion =
            state.firstFrameRendered &&
                state.isTransitioningToInsertion &&
                if (player.isPlayingInsertion) {
                    (player.bufferedPercentage == 100)
                } else {
                    (player.totalBufferedDuration >= bufferForPlaybackMs)
                }

        // The order of the branches matters. A seek after the first frame wins over an insertion
        // transition, so buffering caused by a seek that lands inside a break still reports
        // Seeking.
        return if (state.firstFrameRendered && state.isSeeking) {
            PlaybackSessionState.Seeking
        } else if (isTransitioningToInsertion || isTransitioningBackFromInsertion) {
            PlaybackSessionState.Playing
        } else if (state.firstFrameRendered) {
            PlaybackSessionState.Rebuffering
        } else {
            PlaybackSessionState.Starting
        }
    }

    /**
     * A size whose aspectRatio() is 0 is dropped before anything else happens, so
     * firstVideoSizeSent only becomes true once a usable size has been seen.
     */
    private fun handleVideoSizeChanged(event: PlaybackSessionEvent.VideoSizeEvent) {
        if (event.aspectRatio() == 0F) {
            return
        }
        state.firstVideoSizeSent = true
        // tryEmit never suspends the callback thread, and its Boolean result is not checked here
        // or at the other emit calls.
        events.tryEmit(event)
    }

    /**
     * Callbacks with empty bodies, like this one, leave that analytics event unhandled by this
     * listener.
     */
    @OptIn(UnstableApi::class)
    override fun onAudioAttributesChanged(
        eventTime: AnalyticsListener.EventTime,
        audioAttributes: AudioAttributes,
    ) {
    }

    @OptIn(UnstableApi::class)
    override fun onAudioCodecError(
        eventTime: AnalyticsListener.EventTime,
        audioCodecError: Exception,
    ) {
    }

    @Deprecated("Deprecated in AnalyticsListener")
    @OptIn(UnstableApi::class)
    override fun onAudioDecoderInitialized(
        eventTime: AnalyticsListener.EventTime,
        decoderName: String,
        initializedTimestampMs: Long,
    ) {
    }

    override fun onAudioDecoderInitialized(
        eventTime: AnalyticsListener.EventTime,
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long,
    ) {
        // Only logs; decoder timing values are not forwarded anywhere.
        logcat(LogPriority.INFO) { "onAudioDecoderInitialized decoderName:$decoderName" }
    }

    @OptIn(UnstableApi::class)
    override fun onAudioDecoderReleased(
        eventTime: AnalyticsListener.EventTime,
        decoderName: String,
    ) {
    }

    @OptIn(UnstableApi::class)
    override fun onAudioDisabled(
        eventTime: AnalyticsListener.EventTime,
        decoderCounters: DecoderCounters,
    ) {
    }

    @OptIn(UnstableApi::class)
    override fun onAudioEnabled(
        eventTime: AnalyticsListener.EventTime,
        decoderCounters: DecoderCounters,
    ) {
    }

    override fun onAudioInputFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?,
    ) {
        // The lambda is built into a string only when logcat actually writes at INFO priority.
        logcat(LogPriority.INFO) {
            "onAudioInputFormatChanged Audio Track: ${format.sampleMimeType}" +
            " bitrate:${format.bitrate} language:${format.language}"
        }
    }

    @OptIn(UnstableApi::class)
    override fun onAudioPositionAdvancing(
        eventTime: AnalyticsListener.EventTime,
        playoutStartSystemTimeMs: Long,
    ) {
    }

    @OptIn(UnstableApi::class)
    override fun onAudioSessionIdChanged(
        eventTime: AnalyticsListener.EventTime,
        audioSessionId: Int,
    ) {
    }

    @OptIn(UnstableApi::class)
    override fun onAudioSinkError(
        eventTime: AnalyticsListener.EventTime,
        audioSinkError: Exception,
    ) {
    }

    @OptIn(UnstableApi::class)
    override fun onAudioTrackInitialized(
        eventTime: AnalyticsListener.EventTime,
        audioTrackConfig: AudioSink.AudioTrackConfig,
    ) {
    }

    @OptIn(UnstableApi::class)
    override fun onAudioTrackReleased(
        eventTime: AnalyticsListener.EventTime,
        audioTrackConfig: AudioSink.AudioTrackConfig,
    ) {
    }

    @OptIn(UnstableApi::class)
    override fun onAudioUnderrun(
        eventTime: AnalyticsListener.EventTime,
        bufferSize: Int,
        bufferSizeMs: Long,
        elapsedSinceLastFeedMs: Long,
    ) {
    }

    @OptIn(UnstableApi::class)
    override fun onAvailableCommandsChanged(
        eventTime: AnalyticsListener.EventTime,
        availableCommands: Player.Commands,
    ) {
    }

    @OptIn(UnstableApi::class)
    override fun onBandwidthEstimate(
        eventTime: AnalyticsListener.EventTime,
        totalLoadTimeMs: Int,
        totalBytesLoaded: Long,
        bitrateEstimate: Long,
    ) {
    }

    @Deprecated("Deprecated in AnalyticsListener")
    @OptIn(UnstableApi::class)
    @Suppress("DEPRECATION")
    override fun onCues(
        eventTime: AnalyticsListener.EventTime,
        cues: List<Cue>,
    ) {
    }

    override fun onCues(
        eventTime: AnalyticsListener.EventTime,
        cueGroup: CueGroup,
    ) {
        // Only the CueGroup overload emits; the deprecated List<Cue> overload above does nothing.
        events.tryEmit(PlaybackSessionEvent.CueEvent(cueGroup))
    }

    @OptIn(UnstableApi::class)
    override fun onDeviceInfoChanged(
        eventTime: AnalyticsListener.EventTime,
        deviceInfo: DeviceInfo,
    ) {
    }

    @OptIn(UnstableApi::class)
    override fun onDeviceVolumeChanged(
        eventTime: AnalyticsListener.EventTime,
        volume: Int,
        muted: Boolean,
    ) {
    }

    @OptIn(UnstableApi::class)
    override fun onDownstreamFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        mediaLoadData: MediaLoadData,
    ) {
    }

    @OptIn(UnstableApi::class)
    override fun onDrmKeysLoaded(eventTime: AnalyticsListener.EventTime) {
    }

    @OptIn(UnstableApi::class)
    override fun onDrmKeysRemoved(eventTime: AnalyticsListener.EventTime) {
    }

    @OptIn(UnstableApi::class)
    override fun onDrmKeysRestored(eventTime: AnalyticsListener.EventTime) {
    }

    @Deprecated("Deprecated in AnalyticsListener")
    @OptIn(UnstableApi::class)
    override fun onDrmSessionAcquired(eventTime: AnalyticsListener.EventTime) {
    }

    override fun onDrmSessionAcquired(
        eventTime: AnalyticsListener.EventTime,
        state: Int,
    ) {
        // Returns at once, so the DRM session state value is not used.
        return
    }

    @OptIn(UnstableApi::class)
    override fun onDrmSessionManagerError(
        eventTime: AnalyticsListener.EventTime,
        error: Exception,
    ) {
    }

    @OptIn(UnstableApi::class)
    override fun onDrmSessionReleased(eventTime: AnalyticsListener.EventTime) {
    }

    @OptIn(UnstableApi::class)
    override fun onDroppedVideoFrames(
        eventTime: AnalyticsListener.EventTime,
        droppedFrames: Int,
        elapsedMs: Long,
    ) {
    }

    @OptIn(UnstableApi::class)
    override fun onEvents(
        player: Player,
        events: AnalyticsListener.Events,
    ) {
    }

    @OptIn(UnstableApi::class)
    override fun onIsLoadingChanged(
        eventTime: AnalyticsListener.EventTime,
        isLoading: Boolean,
    ) {
    }

    @OptIn(UnstableApi::class)
    override fun onIsPlayingChanged(
        eventTime: AnalyticsListener.EventTime,
        isPlaying: Boolean,
    ) {
    }

    @OptIn(UnstableApi::class)
    override fun onLoadCanceled(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
    ) {
    }

    @OptIn(UnstableApi::class)
    override fun onLoadCompleted(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
    ) {
    }

    @OptIn(UnstableApi::class)
    override fun onLoadError(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean,
    ) {
    }

    @Deprecated("Deprecated in AnalyticsListener")
    @OptIn(UnstableApi::class)
    override fun onLoadStarted(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
    ) {
    }

    override fun onLoadStarted(
        eventTime: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        retryCount: Int,
    ) {
        // Returns at once, so load starts and their retry counts are not tracked.
        return
    }

    @Deprecated("Deprecated in AnalyticsListener")
    @OptIn(UnstableApi::class)
    override fun onLoadingChanged(
        eventTime: AnalyticsListener.EventTime,
        isLoading: Boolean,
    ) {
    }

    @OptIn(UnstableApi::class)
    override fun onMaxSeekToPreviousPositionChanged(
        eventTime: AnalyticsListener.EventTime,
        maxSeekToPreviousPositionMs: Long,
    ) {
    }

    override fun onMediaItemTransition(
        eventTime: AnalyticsListener.EventTime,
        mediaItem: MediaItem?,
        reason: Int,
    ) {
        // The super call runs first, before the loop bookkeeping below.
        super.onMediaItemTransition(eventTime, mediaItem, reason)
        if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT) {
            // Only REPEAT transitions count as loops. Each one adds 1 to loopCount, so from a
            // starting value of 0 the second repeat reports a loop count of 2 together with the
            // content duration.
            state.loopCount++
            pqoeEventHelper.emitOnScope(
                PqoeEventData.Internal.OnMediaLooped(player.contentDuration, state.loopCount),
            )
        }
    }

    @OptIn(UnstableApi::class)
    override fun onMediaMetadataChanged(
        eventTime: AnalyticsListener.EventTime,
        mediaMetadata: MediaMetadata,
    ) {
    }

    override fun onMetadata(
        eventTime: AnalyticsListener.EventTime,
        metadata: Metadata,
    ) {
        // Entries are handled in order. A single Metadata can hold several ID3 frames and EMSG
        // messages, and each one goes through onId3Frame separately.
        for (index in 0 until metadata.length()) {
            val metadataEntry = metadata[index]

            // Handle ID3 metadata
            if (metadataEntry is Id3Frame) {
                onId3Frame(metadataEntry, metadata.presentationTimeUs)
            } else if (metadataEntry is EventMessage) {
                // Handle EMSG metadata
                val emsgDecoder = Id3Decoder(null)
                // The EMSG payload is treated as an encoded ID3 tag and decoded with a fresh
                // Id3Decoder for each message; the decoder may return null or an empty result.
                val emsgMetadata = metadataEntry.messageData

                // Decode the EMSG metadata
                val id3Metadata = emsgDecoder.decode(emsgMetadata, emsgMetadata.size)

                // Only the first extracted ID3 frame is processed
                if (id3Metadata != null && id3Metadata.length() > 0) {
                    // Only index 0 is read. A decoded Metadata with zero entries is skipped.
                    val extractedId3Frame = id3Metadata[0]
                    // Any other entry type that comes out of the decode is skipped without a log.
                    if (extractedId3Frame is Id3Frame) {
                        onId3Frame(extractedId3Frame, metadata.presentationTimeUs)
                    }
                }
            }
        }

        // The raw metadata is emitted once per callback after the loop, even if no entry matched
        // or the Metadata has no entries.
        events.tryEmit(PlaybackSessionEvent.MetadataEvent(metadata))
    }

    override fun onPlayWhenReadyChanged(
        eventTime: AnalyticsListener.EventTime,
        playWhenReady: Boolean,
        reason: Int,
    ) {
        // Uses the player's current playbackState, so a play/pause toggle re-evaluates the full
        // session state through the same path as a state change.
        onPlaybackStateChanged(playWhenReady, player.playbackState)
    }

    @OptIn(UnstableApi::class)
    override fun onPlaybackParametersChanged(
        eventTime: AnalyticsListener.EventTime,
        playbackParameters: PlaybackParameters,
    ) {
    }

    override fun onPlaybackStateChanged(
        eventTime: AnalyticsListener.EventTime,
        state: Int,
    ) {
        // Inside this method `state` is the Int parameter and hides the listener's
        // PlayerEventListenerState field; the call passes the new playback state along with the
        // player's current playWhenReady.
        onPlaybackStateChanged(player.playWhenReady, state)
    }

    @OptIn(UnstableApi::class)
    override fun onPlaybackSuppressionReasonChanged(
        eventTime: AnalyticsListener.EventTime,
        playbackSuppressionReason: Int,
    ) {
    }

    override fun onPlayerError(
        eventTime: AnalyticsListener.EventTime,
        error: PlaybackException,
    ) {
        // The exception is logged before the state is computed, so a log entry exists even if
        // updateState throws.
        logcat(LogPriority.ERROR) { error.asLog() }
        // The state comes from sessionState, not from a fixed Error value. When the player already
        // reports IDLE with playerError set, this maps to Error; otherwise the current mapping is
        // sent paired with the error.
        val playbackState = sessionState(player.playWhenReady, player.playbackState)
        updateState(playbackState, error)
    }

    @OptIn(UnstableApi::class)
    override fun onPlayerErrorChanged(
        eventTime: AnalyticsListener.EventTime,
        error: PlaybackException?,
    ) {
    }

    @OptIn(UnstableApi::class)
    override fun onPlayerReleased(eventTime: AnalyticsListener.EventTime) {
    }

    @Deprecated("Deprecated in AnalyticsListener")
    @OptIn(UnstableApi::class)
    override fun onPlayerStateChanged(
        eventTime: AnalyticsListener.EventTime,
        playWhenReady: Boolean,
        playbackState: Int,
    ) {
    }

    @OptIn(UnstableApi::class)
    override fun onPlaylistMetadataChanged(
        eventTime: AnalyticsListener.EventTime,
        mediaMetadata: MediaMetadata,
    ) {
    }

    @Deprecated("Deprecated in AnalyticsListener")
    @OptIn(UnstableApi::class)
    override fun onPositionDiscontinuity(
        eventTime: AnalyticsListener.EventTime,
        reason: Int,
    ) {
    }

    override fun onPositionDiscontinuity(
        eventTime: AnalyticsListener.EventTime,
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int,
    ) {
        // Every discontinuity is logged, including reasons that the branch below ignores.
        logcat(LogPriority.INFO) {
            "onPositionDiscontinuity oldPosition=$oldPosition newPosition=$newPosition" +
                " reason=$reason"
        }
        when (reason) {
            // A user seek cancels any pending live break seek and any insertion refresh, and marks
            // seeking until the next READY clears it in onPlaybackStateChanged.
            Player.DISCONTINUITY_REASON_SEEK -> {
                state.isSeeking = true
                state.liveBreakSeekWithSkipOngoing = false
                state.timelineRefreshingForInsertions = false
            }
            // Automatic transitions only change flags when they land inside an insertion.
            // Transitions back to content leave the flags alone.
            Player.DISCONTINUITY_REASON_AUTO_TRANSITION ->
                if (player.isPlayingInsertion) {
                    state.isTransitioningToInsertion = true
                    state.timelineRefreshingForInsertions = false
                }

            // During a live break seek with skip, a SKIP counts as a seek. Otherwise a SKIP that
            // lands outside an insertion marks the timeline as refreshing for insertions, which
            // handleStateBuffering uses to report Playing.
            Player.DISCONTINUITY_REASON_SKIP ->
                if (state.liveBreakSeekWithSkipOngoing) {
                    state.isSeeking = true
                } else if (!player.isPlayingInsertion) {
                    state.timelineRefreshingForInsertions = true
                }

            else -> {
                // Other reasons, such as removal or internal discontinuities, change no state.
                return
            }
        }
    }

    override fun onRenderedFirstFrame(
        eventTime: AnalyticsListener.EventTime,
        output: Any?,
        renderTimeMs: Long,
    ) {
        // Once set, firstFrameRendered stays true until a Created state in onPlaybackStateChanged
        // resets it. It is what separates Starting from Rebuffering and gates
        // onLiveBreakSeekWithSkip.
        state.firstFrameRendered = true
        events.tryEmit(PlaybackSessionEvent.FirstFrameRenderedEvent)
    }

    @OptIn(UnstableApi::class)
    override fun onRendererReadyChanged(
        eventTime: AnalyticsListener.EventTime,
        rendererIndex: Int,
        rendererTrackType: Int,
        isRendererReady: Boolean,
    ) {
    }

    @OptIn(UnstableApi::class)
    override fun onRepeatModeChanged(
        eventTime: AnalyticsListener.EventTime,
        repeatMode: Int,
    ) {
    }

    @OptIn(UnstableApi::class)
    override fun onSeekBackIncrementChanged(
        eventTime: AnalyticsListener.EventTime,
        seekBackIncrementMs: Long,
    ) {
    }

    @OptIn(UnstableApi::class)
    override fun onSeekForwardIncrementChanged(
        eventTime: AnalyticsListener.EventTime,
        seekForwardIncrementMs: Long,
    ) {
    }

    @Deprecated("Deprecated in AnalyticsListener")
    @OptIn(UnstableApi::class)
    override fun onSeekStarted(eventTime: AnalyticsListener.EventTime) {
    }

    @OptIn(UnstableApi::class)
    override fun onShuffleModeChanged(
        eventTime: AnalyticsListener.EventTime,
        shuffleModeEnabled: Boolean,
    ) {
    }

    @OptIn(UnstableApi::class)
    override fun onSkipSilenceEnabledChanged(
        eventTime: AnalyticsListener.EventTime,
        skipSilenceEnabled: Boolean,
    ) {
    }

    @OptIn(UnstableApi::class)
    override fun onSurfaceSizeChanged(
        eventTime: AnalyticsListener.EventTime,
        width: Int,
        height: Int,
    ) {
    }

    override fun onTimelineChanged(
        eventTime: AnalyticsListener.EventTime,
        reason: Int,
    ) {
        // Progress is emitted only in READY. Timeline changes in any other state are dropped, not
        // deferred. getTimelineInfo may return null, and then no event is sent.
        if (player.playbackState == Player.STATE_READY) {
            getTimelineInfo()?.let { events.tryEmit(PlaybackSessionEvent.TimelineProgressEvent(it)) }
        }
    }

    @OptIn(UnstableApi::class)
    override fun onTrackSelectionParametersChanged(
        eventTime: AnalyticsListener.EventTime,
        trackSelectionParameters: TrackSelectionParameters,
    ) {
    }

    @OptIn(UnstableApi::class)
    override fun onTracksChanged(
        eventTime: AnalyticsListener.EventTime,
        tracks: Tracks,
    ) {
        // The pretty-printed dump is built only when VERBOSE logging is enabled. The mapped track
        // info is null when the track selector is not a MappingTrackSelector.
        logcat(LogPriority.VERBOSE) {
            tracks.toPrettyString(
                mediaPeriodId = eventTime.mediaPeriodId,
                mappedTrackInfo = (player.trackSelector as? MappingTrackSelector)?.currentMappedTrackInfo,
            )
        }

        // Track changes during an insertion are logged and dropped, so the providers keep
        // describing the main content.
        if (player.isPlayingInsertion) {
            logcat(LogPriority.INFO) {
                "Ignoring onTracksChanged on Insertion "
            }
            return
        }

        // The tracks provider is updated first, and media availability is refreshed afterwards
        // from the player's state.
        tracksDataProvider.onTracksChanged(tracks)
        mediaAvailabilityInfoProvider.updateMediaAvailabilityInfoForMainContent(player)
    }

    @OptIn(UnstableApi::class)
    override fun onUpstreamDiscarded(
        eventTime: AnalyticsListener.EventTime,
        mediaLoadData: MediaLoadData,
    ) {
    }

    @OptIn(UnstableApi::class)
    override fun onVideoCodecError(
        eventTime: AnalyticsListener.EventTime,
        videoCodecError: Exception,
    ) {
    }

    @Deprecated("Deprecated in AnalyticsListener")
    @OptIn(UnstableApi::class)
    override fun onVideoDecoderInitialized(
        eventTime: AnalyticsListener.EventTime,
        decoderName: String,
        initializedTimestampMs: Long,
    ) {
    }

    override fun onVideoDecoderInitialized(
        eventTime: AnalyticsListener.EventTime,
        decoderName: String,
        initializedTimestampMs: Long,
        initializationDurationMs: Long,
    ) {
        // Logs only; the initialization timing values are ignored.
        logcat(LogPriority.INFO) { "onVideoDecoderInitialized decoderName:$decoderName" }
    }

    @OptIn(UnstableApi::class)
    override fun onVideoDecoderReleased(
        eventTime: AnalyticsListener.EventTime,
        decoderName: String,
    ) {
    }

    @OptIn(UnstableApi::class)
    override fun onVideoDisabled(
        eventTime: AnalyticsListener.EventTime,
        decoderCounters: DecoderCounters,
    ) {
    }

    @OptIn(UnstableApi::class)
    override fun onVideoEnabled(
        eventTime: AnalyticsListener.EventTime,
        decoderCounters: DecoderCounters,
    ) {
    }

    @OptIn(UnstableApi::class)
    override fun onVideoFrameProcessingOffset(
        eventTime: AnalyticsListener.EventTime,
        totalProcessingOffsetUs: Long,
        frameCount: Int,
    ) {
    }

    override fun onVideoInputFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?,
    ) {
        logcat(LogPriority.INFO) {
            "onVideoInputFormatChanged Video Track: " +
                "${format.width}x${format.height} bitrate:${format.bitrate} frameRate:${format.frameRate}"
        }
        // A null mediaPeriodId counts as not an ad. Null gives isAd false, which gives isLive
        // true; only a period that reports isAd true gives false.
        val isLive = !(eventTime.mediaPeriodId?.isAd ?: false)
        tracksDataProvider.onVideoFormatChange(format, isLive)
        // The format is emitted for every period, including ads, after the provider has been
        // updated.
        events.tryEmit(PlaybackSessionEvent.VideoInputFormatChangedEvent(format))
    }

    @Deprecated("Deprecated in AnalyticsListener")
    @OptIn(UnstableApi::class)
    override fun onVideoSizeChanged(
        eventTime: AnalyticsListener.EventTime,
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float,
    ) {
    }

    override fun onVideoSizeChanged(
        eventTime: AnalyticsListener.EventTime,
        videoSize: VideoSize,
    ) {
        // Only width and height are carried over; rotation and pixel ratio from VideoSize are not
        // used.
        val videoSizeEvent =
            PlaybackSessionEvent.VideoSizeEvent(
                videoSize.width,
                videoSize.height,
            )

        handleVideoSizeChanged(videoSizeEvent)
    }

    override fun onVolumeChanged(
        eventTime: AnalyticsListener.EventTime,
        volume: Float,
    ) {
        // Forwards the player volume unchanged as a float.
        events.tryEmit(PlaybackSessionEvent.VolumeEvent(volume))
    }

    /**
     * For frames extracted from an EventMessage, presentationTimeUs is still the time of the outer
     * Metadata, not a time inside the message.
     */
    private fun onId3Frame(
        id3Frame: Id3Frame,
        presentationTimeUs: Long,
    ) {
        when (id3Frame) {
            is PrivFrame -> {
                // Only frames whose owner contains this marker are forwarded, together with the
                // presentation time of the surrounding Metadata. All other frame types are
                // ignored.
                if ("www.nielsen.com" in id3Frame.owner) {
                    // The owner string itself is sent as the watermark, and the frame's private
                    // data bytes are not forwarded.
                    events.tryEmit(
                        PlaybackSessionEvent.NielsenId3FrameEvent(
                            NielsenId3FrameInfo(
                                startPosition = presentationTimeUs,
                                watermark = id3Frame.owner,
                            ),
                        ),
                    )
                }
            }
            else -> {
                return
            }
        }
    }

    /**
     * Called from the SgaiEvent collector in init. Before the first frame it does nothing, so a
     * skip seek during startup is not marked. The flag it sets is cleared only by a SEEK
     * discontinuity.
     */
    internal fun onLiveBreakSeekWithSkip() {
        if (state.firstFrameRendered) {
            state.liveBreakSeekWithSkipOngoing = true
        }
    }

    /**
     * Maps playWhenReady and the ExoPlayer state to a session state. READY splits into Playing or
     * Paused, BUFFERING goes to handleStateBuffering, and IDLE is Error only while playerError is
     * non-null. Any value outside the four state constants falls through to Prepared.
     */
    private fun sessionState(
        playWhenReady: Boolean,
        playbackState: Int,
    ): PlaybackSessionState {
        return if (playWhenReady && playbackState == Player.STATE_READY) {
            PlaybackSessionState.Playing
        } else if (!playWhenReady && playbackState == Player.STATE_READY) {
            PlaybackSessionState.Paused
        } else if (playbackState == Player.STATE_BUFFERING) {
            handleStateBuffering(playWhenReady, state)
        } else if (playbackState == Player.STATE_ENDED) {
            PlaybackSessionState.Complete
        } else if (playbackState == Player.STATE_IDLE && player.playerError != null) {
            PlaybackSessionState.Error
        } else if (playbackState == Player.STATE_IDLE) {
            PlaybackSessionState.Created
        } else {
            PlaybackSessionState.Prepared
        }
    }

    private fun onPlaybackStateChanged(
        playWhenReady: Boolean,
        playbackState: Int,
    ) {
        // While a live break seek with skip is ongoing, READY is swallowed completely. No flags
        // are cleared and no state is sent, until a SEEK discontinuity resets
        // liveBreakSeekWithSkipOngoing.
        if (playbackState == Player.STATE_READY && state.liveBreakSeekWithSkipOngoing) {
            return
        }

        // Reaching READY ends any seek or insertion transition. The flags must be cleared before
        // sessionState runs so that they cannot affect the next buffering episode.
        if (playbackState == Player.STATE_READY) {
            state.isSeeking = false
            state.isTransitioningToInsertion = false
            state.timelineRefreshingForInsertions = false
        }

        val currentState = sessionState(playWhenReady, playbackState)

        // Going back to IDLE without an error resets the first-frame flag, so the next start
        // reports Starting instead of Rebuffering.
        if (currentState == PlaybackSessionState.Created) {
            state.firstFrameRendered = false
        }

        // updateState is called on every handled change, even when the resulting state equals the
        // previous one.
        updateState(currentState, player.playerError)
    }

    fun setCdnTracking(trackingInfo: Map<String, Map<String, String>>?) {
        // Passing null clears the tracking, the same as resetMainPlaylistLoaded.
        state.currentCdnTracking = trackingInfo
    }

    fun resetMainPlaylistLoaded() {
        // Only the CDN tracking is cleared; seek, insertion and loop state stay as they are.
        state.currentCdnTracking = null
    }
}
