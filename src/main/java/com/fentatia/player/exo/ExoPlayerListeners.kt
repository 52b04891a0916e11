/*
 * Turns media3 player and analytics callbacks into calls on PlayerEvents, the app's own event
 * interface. Each playback-state and play/pause change goes through one state machine,
 * performOnStateChanged, which emits idle, buffering, started, paused and ended events and uses
 * prevPlaybackState to drop repeats. Player errors are mapped to BTMP exceptions and sent down a
 * priority chain of retry, CDN-fallback or ignore paths. Each timeline change on an HLS stream
 * re-reads the media playlist to report playlist type, gap segments, start date, date ranges and
 * max time. Video chunk loads record their URI, and the error factory reads it lazily.
 */
package com.fentatia.player.exo

import android.net.Uri

import androidx.annotation.VisibleForTesting
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.hls.HlsManifest
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.extractor.metadata.emsg.EventMessage
import androidx.media3.extractor.metadata.id3.Id3Frame

import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlaylistType
import com.fentatia.player.ThrowableInterceptor
import com.fentatia.player.cdn.CDNFallbackHandler
import com.fentatia.player.daterange.HlsDateRangeParser
import com.fentatia.player.delegates.buffer.BufferEvent
import com.fentatia.player.error.BTMPErrorMapper
import com.fentatia.player.error.GeneralRetryException
import com.fentatia.player.error.RecoverableAudioException
import com.fentatia.player.error.RecoverableDecoderException
import com.fentatia.player.error.RecoverableHDException
import com.fentatia.player.exo.adapters.Id3Adpater
import com.fentatia.player.stream.config.StreamConfig
import com.fentatia.player.tracks.trackType
import com.fentatia.player.util.Segment

import timber.log.Timber

import java.io.IOException
import java.util.LinkedList

/**
 * throwableInterceptor defaults to one that returns false for everything, so by default no error
 * is intercepted and each one runs through the whole onPlayerError chain; a null errorMapper is
 * replaced by the default built in the field below.
 */
class ExoPlayerListeners internal constructor(
    private val player: AnotherExoPlayer,
    private val exoVideoPlayer: ExoVideoPlayer,
    private val dateRangeParser: HlsDateRangeParser,
    private val playerEvents: PlayerEvents,
    private val streamConfig: StreamConfig,
    /**
     * The buffered duration before we can begin playback.
     */
    private val bufferForPlaybackMs: Long,
    private val throwableInterceptor: ThrowableInterceptor = ThrowableInterceptor { false },
    errorMapper: BTMPErrorMapper? = null
) : Player.Listener, AnalyticsListener {
    private companion object {
        @Deprecated("deprecated")
        const val PLAYLIST_TYPE_SLIDE = 0
    }

    // Starts at -1, which matches none of the Player.STATE_* constants (1 to 4), so the first
    // state reported always passes the change check in performOnStateChanged.
    @VisibleForTesting
    internal var prevPlaybackState = -1
    // Stays null until updatePlayListType runs on playback start or on an HLS timeline change;
    // onTimelineChanged passes it to the date range parser.
    private var playlistType: PlaylistType? = null

    // Assigned from outside; while it is null, the safe calls in onPlayerError make both CDN
    // branches fail their checks, so those errors fall through to later branches.
    var cdnFallbackHandler: CDNFallbackHandler? = null

    // Re-read from the player on every access, so it follows media item changes; it is null when
    // the current manifest is not HLS, and that turns onTimelineChanged into a no-op and sends
    // updatePlayListType down its non-HLS branch.
    private val hlsManifest: HlsManifest?
        get() = player.currentManifest as? HlsManifest

    // False by default; when true, onTimelineChanged logs every playlist tag that starts with
    // STREAM_TAG_PREFIX.
    private var printDebugTags = false

    // Set by onLoadStarted for video loads and cleared by reset; Uri.EMPTY means no video chunk
    // has been seen since construction or the last reset.
    private var lastLoadStartedVideoChunkUri: Uri = Uri.EMPTY

    // The lambda reads the property each time it is called, so a mapped error sees the URI at the
    // time of the error, not the one at construction; the Dolby buffer flag, by contrast, is read
    // once here.
    private val errorMapper = errorMapper ?: BTMPErrorMapper(
        ExoBtmpExceptionFactory(streamConfig.useDolbyOptimizedBuffer()) { lastLoadStartedVideoChunkUri }
    )

    // The playlist start time is in microseconds and becomes milliseconds by integer division,
    // e.g. 5_000_000 us becomes 5_000 ms.
    private fun getManifestStartDate(playlist: HlsManifest): Long =
        Util.usToMs(playlist.mediaPlaylist.startTimeUs)

    // The branches are checked in order and the first match wins: VOD stays VOD; EVENT on a
    // non-dynamic item counts as VOD; EVENT on a dynamic item is LIVE_COMPLETE; any other value,
    // including an unknown type, is LIVE_SLIDE.
    private fun mapPlaylistType(playlistType: Int, dynamicMediaItem: Boolean): PlaylistType {
        return when {
            playlistType == HlsMediaPlaylist.PLAYLIST_TYPE_VOD -> PlaylistType.VOD
            // This must come before the next branch because both match EVENT; e.g. EVENT with
            // dynamicMediaItem false gives VOD here and never reaches LIVE_COMPLETE.
            playlistType == HlsMediaPlaylist.PLAYLIST_TYPE_EVENT && !dynamicMediaItem -> PlaylistType.VOD
            playlistType == HlsMediaPlaylist.PLAYLIST_TYPE_EVENT -> PlaylistType.LIVE_COMPLETE
            else -> PlaylistType.LIVE_SLIDE
        }
    }

    // Emits only when leaving buffering; it depends on prevPlaybackState still holding the
    // previous state, which holds because performOnStateChanged overwrites that field only at its
    // end.
    private fun onBufferingStopped() {
        if (prevPlaybackState == Player.STATE_BUFFERING) {
            playerEvents.playerBufferingStopped()
        }
    }

    private fun onIdle() {
        playerEvents.playbackIdle()
    }

    internal fun onBuffering(bufferEvent: BufferEvent) {
        playerEvents.buffering(bufferEvent)
    }

    internal fun onPlaybackEnded() {
        playerEvents.playbackEnded()
    }

    internal fun onPlaybackPaused() {
        playerEvents.playbackPaused()
    }

    // The playlist type is updated first, so listeners get playListType, liveMedia or vodMedia
    // before playbackStarted, and then the max time taken from the content duration.
    internal fun onPlaybackStarted() {
        updatePlayListType()
        playerEvents.playbackStarted()
        playerEvents.maxTimeChanged(exoVideoPlayer.contentDuration)
    }

    // Appends one gap-tracking entry with start and duration in milliseconds, e.g.
    // relativeStartTimeUs 12_000_000 and durationUs 6_000_000 give Segment(12000, 6000,
    // hasGapTag).
    private fun trackSegment(
        gapTracking: LinkedList<Segment>,
        segment: HlsMediaPlaylist.Segment
    ) {
        gapTracking.add(
            Segment(
                Util.usToMs(segment.relativeStartTimeUs),
                Util.usToMs(segment.durationUs),
                segment.hasGapTag
            )
        )
    }

    // An HLS stream is classified from its playlist type tag and the dynamic flag and reported
    // through playListType; any other stream is only LIVE or VOD by isLive and is reported through
    // liveMedia or vodMedia.
    private fun updatePlayListType() {
        val manifest = hlsManifest
        if (manifest != null) {
            val mediaPlaylist = manifest.mediaPlaylist
            Timber.d("playing: playlistType:" + mediaPlaylist.playlistType + " isLive:" + exoVideoPlayer.isLive + " isDynamic:" + player.isCurrentMediaItemDynamic)
            val type = mapPlaylistType(mediaPlaylist.playlistType, player.isCurrentMediaItemDynamic)
            playerEvents.playListType(type)
            playlistType = type
        } else {
            if (exoVideoPlayer.isLive) {
                playlistType = PlaylistType.LIVE
                playerEvents.liveMedia()
            } else {
                playlistType = PlaylistType.VOD
                playerEvents.vodMedia()
            }
        }
    }

    //region Player
    override fun onMetadata(metadata: Metadata) {
        // Only Id3Frame and EventMessage entries are forwarded, both as id3Tag through the
        // adapter; entries of any other type are skipped.
        for (i in 0 until metadata.length()) {
            when (val entry = metadata[i]) {
                is Id3Frame ->
                    playerEvents.id3Tag(Id3Adpater.onFrame(entry))
                is EventMessage ->
                    playerEvents.id3Tag(Id3Adpater.onMessage(entry))
            }
        }
    }

    // Pairs the new state with the player's current playWhenReady; onPlayWhenReadyChanged below
    // does the reverse, so both kinds of change reach one state machine.
    override fun onPlaybackStateChanged(state: Int) {
        performOnStateChanged(player.playWhenReady, state)
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        performOnStateChanged(playWhenReady, player.playbackState)
    }

    // A state equal to the previous one is ignored, except READY, which is handled every time so
    // play/pause toggles while ready still emit; e.g. READY with playWhenReady true emits started,
    // then READY with false emits paused, while a second BUFFERING in a row emits nothing.
    internal fun performOnStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (playbackState == Player.STATE_READY || prevPlaybackState != playbackState) {
            when (playbackState) {
                Player.STATE_IDLE -> {
                    onIdle()
                }
                Player.STATE_BUFFERING -> {
                    // During an ad the buffer counts as sufficient only when fully buffered (100
                    // percent); otherwise the total buffered duration is compared to
                    // bufferForPlaybackMs, e.g. 3000 ms buffered against 2500 ms gives true.
                    val sufficientBuffer = if (player.isPlayingAd) {
                        player.bufferedPercentage == 100
                    } else player.getTotalBufferedDuration() >= bufferForPlaybackMs
                    onBuffering(BufferEvent(playWhenReady, sufficientBuffer))
                }
                Player.STATE_READY -> {
                    if (playWhenReady) {
                        onPlaybackStarted()
                    } else {
                        onPlaybackPaused()
                    }
                    // Runs after started or paused, so listeners see that event before
                    // bufferingStopped, and only when the previous state was BUFFERING.
                    onBufferingStopped()
                }
                Player.STATE_ENDED -> {
                    onPlaybackEnded()
                }
            }
        }
        // This must stay last, after every branch, because onBufferingStopped and the repeat check
        // both read the previous value.
        prevPlaybackState = playbackState
    }

    // A transient audio focus loss is handled as paused whatever playWhenReady says; when
    // suppression clears and playWhenReady is true, the state is replayed as playing, and because
    // READY skips the repeat check this emits started again. Other suppression reasons do nothing.
    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
        if (playbackSuppressionReason == Player.PLAYBACK_SUPPRESSION_REASON_TRANSIENT_AUDIO_FOCUS_LOSS) {
            performOnStateChanged(false, player.playbackState)
        } else if (playbackSuppressionReason == Player.PLAYBACK_SUPPRESSION_REASON_NONE && player.playWhenReady) {
            performOnStateChanged(true, player.playbackState)
        }
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    // Only the first matching branch runs, so the order is the priority: interceptor, the three
    // recoverable kinds (each gated by its StreamConfig flag), CDN fallback, a fatal CDN failure
    // before playback, ignored stuck buffering, behind-live-window, and finally a general retry.
    // E.g. an audio error with audio retry disabled falls through and may end as
    // GeneralRetryException.
    override fun onPlayerError(error: PlaybackException) {
        val t = errorMapper.toBTMPException(error)
        if (throwableInterceptor.intercept(t)) {
            Timber.w("a player error was intercepted")
        } else if (t.isRecoverableHDCPException && streamConfig.enableRecoverableHDCPErrorRetry()) {
            Timber.d("Retry as RecoverableHDException")
            playerEvents.recoverablePlaybackException(RecoverableHDException(t))
        } else if (t.isRecoverableAudioException() && streamConfig.enableRecoverableAudioFailureRetry()) {
            Timber.d("Retry as RecoverableAudioException")
            playerEvents.recoverablePlaybackException(RecoverableAudioException(t))
        } else if (t.isRecoverableDecoderCodecException() && streamConfig.enableRecoverableDecoderErrorRetry()) {
            Timber.d("Retry as RecoverableDecoderException")
            playerEvents.recoverablePlaybackException(RecoverableDecoderException(t))
        } else if (cdnFallbackHandler?.isPreparedForCDNFallback(t) == true) {
            Timber.d("Retrying with different CDN")
            cdnFallbackHandler!!.cdnFallback(t)
        } else if (t.isCdnFailure && cdnFallbackHandler?.hasPlaybackStarted() == false) {
            Timber.d("Fatal endpoint for failed CDN recovery")
            cdnFallbackHandler?.playbackException(t)
        } else if (t.playbackStuckBuffering() && !player.shouldContinueBufferingSegments()) {
            Timber.d("ignoring playbackStuckBuffering as we should NOT continueBufferingSegments")
        } else if (t.isBehindLiveWindowException) {
            Timber.d("restart At Live Point")
            // Unlike the other recoverable branches, this passes the mapped exception on without
            // wrapping it.
            playerEvents.recoverablePlaybackException(t)
        } else {
            Timber.d("Retry as GeneralRetryException")
            playerEvents.recoverablePlaybackException(GeneralRetryException(t))
        }
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        // The steps run in order: the playlist type comes first because updatePlaylistInfo below
        // takes the freshly set value, and the start date is given to the parser before any tag is
        // parsed.
        hlsManifest?.let { manifest ->
            val mediaPlaylist = manifest.mediaPlaylist
            if (printDebugTags) {
                Timber.p(STREAM_TAG_PREFIX).g("onTimelineChanged()")
                // Debug logging of HLS tags only; it has no effect on state.
                mediaPlaylist.tags.filter { it.startsWith(STREAM_TAG_PREFIX) }.forEach { tag ->
                    Timber.p(STREAM_TAG_PREFIX).a(tag)
                }
            }
            
            updatePlayListType()
            
            // Get a sorted copy of segments
            val sortedSegments = mediaPlaylist.segments.sortedBy { it.relativeStartTimeUs }
            
            // trackGaps needs segments in ascending start order, because its index arithmetic
            // treats the element before each one as the segment just before it in time.
            trackGaps(sortedSegments)
            val startDate = getManifestStartDate(manifest)
            exoVideoPlayer.setManifestStartDateMs(startDate)
            dateRangeParser.updatePlaylistInfo(startDate, playlistType)
            // Tags for which the parser returns null are dropped; parsed program boundaries go to
            // the callback as the tags are read.
            val ranges = mediaPlaylist.tags.mapNotNull {
                dateRangeParser.parse(it, playerEvents::parsedProgramBoundary)
            }
            playerEvents.dateRangesUpdated(ranges)
            
            // The seek is skipped when the playlist has no known type.
            if (mediaPlaylist.playlistType != HlsMediaPlaylist.PLAYLIST_TYPE_UNKNOWN) {
                exoVideoPlayer.seekAfterDiscontinuity()
            }
            
            // Update the UI with the max time
            if (exoVideoPlayer.isLive) {
                // For live streams the max time is the live position; otherwise it is the content
                // duration.
                playerEvents.maxTimeChanged(exoVideoPlayer.livePosition)
            } else {
                playerEvents.maxTimeChanged(player.contentDuration)
            }
        }
    }

    // The Tracks argument is not used; exoVideoPlayer reads track state itself.
    override fun onTracksChanged(tracks: Tracks) {
        exoVideoPlayer.onTracksChanged()
    }

    override fun onCues(cues: List<Cue>) {
        playerEvents.cues(cues)
    }

    // Sends the group's cue list to the same event as the list-based overload above.
    override fun onCues(cueGroup: CueGroup) {
        playerEvents.cues(cueGroup.cues)
    }

    // endregion

    // region Stream Gaps
    override fun onVideoSizeChanged(videoSize: VideoSize) {
        playerEvents.videoSize(videoSize)
    }

    // Clears the last video chunk URI, so errors mapped after a reset do not report a chunk from
    // earlier playback.
    fun reset() {
        lastLoadStartedVideoChunkUri = Uri.EMPTY
    }

    // Lists of fewer than two segments emit nothing, so listeners keep the previous gap list,
    // while two or more segments with no gaps emit an empty list. Each gap segment is recorded,
    // plus the non-gap segment just before a run of gaps. E.g. A(0, no gap), B(6s, gap), C(12s,
    // gap), D(18s, no gap) record C, then A and B, which are emitted sorted as A, B, C.
    fun trackGaps(sortedSegments: List<HlsMediaPlaylist.Segment>) {
        val size = sortedSegments.count()
        if (size > 1) {
            val gapTracking = LinkedList<Segment>()
            // The walk goes from the last segment back to the second; the first segment is dropped
            // by the subList and is only ever added as the predecessor of a gap.
            sortedSegments.toList().asReversed()
                .subList(0, size - 1)
                .forEachIndexed { index, segment ->
                    if (segment.hasGapTag) {
                        // With the index counted on the reversed list, size - index - 2 is the
                        // element just before the current segment in ascending order, e.g. size 4
                        // and index 2 point at element 0, just before element 1.
                        val nextSegment = sortedSegments.elementAt(size - index  - 2)
                        // A non-gap predecessor is added only here and a gap segment only once on
                        // its own turn, so no segment is recorded twice.
                        if (!nextSegment.hasGapTag) {
                            trackSegment(gapTracking, nextSegment)
                        }
                        trackSegment(gapTracking, segment)
                    }
                }
            // The entries were collected from the end backwards, so they are sorted by start time
            // before being emitted.
            val list = gapTracking.sortedWith(compareBy { it.startTimeMs })
            playerEvents.expectedGapsChanged(list)
        }
    }

    // The AnalyticsListener callbacks that take an EventTime are empty from here on, except for
    // the two onLoadStarted overloads; the Player.Listener callbacks above carry the event logic.
    @UnstableApi
    override fun onAudioCodecError(eventTime: EventTime, audioCodecError: java.lang.Exception) {
    }

    @UnstableApi
    @Deprecated("deprecated")
    override fun onAudioDecoderInitialized(eventTime: EventTime, decoderName: String, initializedTimestampMs: Long) {
    }
    @UnstableApi
    override fun onAudioDecoderReleased(eventTime: EventTime, decoderName: String) {
    }

    @UnstableApi
    override fun onAudioDisabled(eventTime: EventTime, decoderCounters: DecoderCounters) {
    }

    @UnstableApi
    override fun onAudioEnabled(eventTime: EventTime, decoderCounters: DecoderCounters) {
    }

    @UnstableApi
    override fun onAudioInputFormatChanged(eventTime: EventTime, format: Format, decoderReuseEvaluation: DecoderReuseEvaluation?) {
    }

    @UnstableApi
    override fun onAudioPositionAdvancing(eventTime: EventTime, playoutStartSystemTimeMs: Long) {
    }

    @UnstableApi
    override fun onAudioSinkError(eventTime: EventTime, audioSinkError: Exception) {
    }

    @UnstableApi
    override fun onAudioTrackInitialized(eventTime: EventTime, audioTrackConfig: AudioSink.AudioTrackConfig) {
    }

    @UnstableApi
    override fun onAudioTrackReleased(eventTime: EventTime, audioTrackConfig: AudioSink.AudioTrackConfig) {
    }

    @UnstableApi
    override fun onAudioUnderrun(eventTime: EventTime, bufferSize: Int, bufferSizeMs: Long, elapsedSinceLastFeedMs: Long) {
    }

    @UnstableApi
    override fun onBandwidthEstimate(eventTime: EventTime, totalLoadTimeMs: Int, totalBytesLoaded: Long, bitrateEstimate: Long) {
    }

    @UnstableApi
    override fun onCues(eventTime: EventTime, cueGroup: CueGroup) {
    }

    @UnstableApi
    override fun onDownstreamFormatChanged(eventTime: EventTime, mediaLoadData: MediaLoadData) {
    }

    @UnstableApi
    override fun onDrmKeysLoaded(eventTime: EventTime) {
    }

    @UnstableApi
    override fun onDrmKeysRemoved(eventTime: EventTime) {
    }

    @UnstableApi
    override fun onDrmKeysRestored(eventTime: EventTime) {
    }

    @UnstableApi
    @Deprecated("deprecated")
    override fun onDrmSessionAcquired(eventTime: EventTime) {
    }

    @UnstableApi
    override fun onDrmSessionManagerError(eventTime: EventTime, error: Exception) {
    }

    @UnstableApi
    override fun onDrmSessionReleased(eventTime: EventTime) {
    }

    @UnstableApi
    override fun onDroppedVideoFrames(eventTime: EventTime, droppedFrames: Int, elapsedMs: Long) {
    }

    @UnstableApi
    override fun onIsLoadingChanged(eventTime: EventTime, isLoading: Boolean) {
    }

    @UnstableApi
    override fun onIsPlayingChanged(eventTime: EventTime, isPlaying: Boolean) {
    }

    @UnstableApi
    override fun onLoadCanceled(eventTime: EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
    }

    @UnstableApi
    override fun onLoadCompleted(eventTime: EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
    }

    @UnstableApi
    override fun onLoadError(eventTime: EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData, error: IOException, wasCanceled: Boolean) {
    }

    // The overload with a retry count forwards to the three-argument one, so retried loads also
    // update the last video chunk URI.
    @UnstableApi
    override fun onLoadStarted(eventTime: EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData, retryCount: Int) {
        onLoadStarted(eventTime, loadEventInfo, mediaLoadData)
    }

    @UnstableApi
    @Deprecated("deprecated")
    override fun onLoadingChanged(eventTime: EventTime, isLoading: Boolean) {
    }

    @UnstableApi
    override fun onMetadata(eventTime: EventTime, metadata: Metadata) {
    }

    @UnstableApi
    override fun onPlayWhenReadyChanged(eventTime: EventTime, playWhenReady: Boolean, playbackState: Int) {
    }

    @UnstableApi
    override fun onPlaybackParametersChanged(eventTime: EventTime, playbackParameters: PlaybackParameters) {
    }

    @UnstableApi
    override fun onPlaybackStateChanged(eventTime: EventTime, state: Int) {
    }

    @UnstableApi
    override fun onPlaybackSuppressionReasonChanged(eventTime: EventTime, playbackSuppressionReason: Int) {
    }

    @UnstableApi
    override fun onPlayerError(eventTime: EventTime, error: PlaybackException) {
    }

    @UnstableApi
    @Deprecated("deprecated")
    override fun onPlayerStateChanged(eventTime: EventTime, playWhenReady: Boolean, playbackState: Int) {
    }

    @UnstableApi
    override fun onPlayerReleased(eventTime: EventTime) {
    }

    @UnstableApi
    override fun onRendererReadyChanged(eventTime: EventTime, rendererIndex: Int, rendererTrackType: Int, isRendererReady: Boolean) {
    }

    @UnstableApi
    @Deprecated("deprecated")
    override fun onSeekStarted(eventTime: EventTime) {
    }

    @UnstableApi
    override fun onShuffleModeChanged(eventTime: EventTime, shuffleModeEnabled: Boolean) {
    }

    @UnstableApi
    override fun onSkipSilenceEnabledChanged(eventTime: EventTime, skipSilenceEnabled: Boolean) {
    }

    @UnstableApi
    override fun onTimelineChanged(eventTime: EventTime, reason: Int) {
    }

    @UnstableApi
    override fun onTracksChanged(eventTime: EventTime, tracks: Tracks) {
    }

    @UnstableApi
    override fun onUpstreamDiscarded(eventTime: EventTime, mediaLoadData: MediaLoadData) {
    }

    @UnstableApi
    override fun onVideoEnabled(eventTime: EventTime, decoderCounters: DecoderCounters) {
    }

    @UnstableApi
    @Deprecated("deprecated")
    override fun onVideoDecoderInitialized(eventTime: EventTime, decoderName: String, initializedTimestampMs: Long) {
    }

    @UnstableApi
    override fun onVideoInputFormatChanged(eventTime: EventTime, format: Format, decoderReuseEvaluation: DecoderReuseEvaluation?) {
    }

    @UnstableApi
    override fun onVideoDecoderReleased(eventTime: EventTime, decoderName: String) {
    }

    @UnstableApi
    override fun onVideoDisabled(eventTime: EventTime, decoderCounters: DecoderCounters) {
    }

    @UnstableApi
    override fun onVideoFrameProcessingOffset(eventTime: EventTime, totalProcessingOffsetUs: Long, frameCount: Int) {
    }

    @UnstableApi
    override fun onVideoCodecError(eventTime: EventTime, videoCodecError: Exception) {
    }

    @UnstableApi
    @Deprecated("deprecated")
    override fun onVideoSizeChanged(eventTime: EventTime, width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
    }

    @UnstableApi
    override fun onVideoSizeChanged(eventTime: EventTime, videoSize: VideoSize) {
    }

    @UnstableApi
    override fun onVolumeChanged(eventTime: EventTime, volume: Float) {
    }

    @UnstableApi
    override fun onAudioAttributesChanged(eventTime: EventTime, audioAttributes: AudioAttributes) {
    }

    @UnstableApi
    override fun onAudioDecoderInitialized(eventTime: EventTime, decoderName: String, initializedTimestampMs: Long, initializationDurationMs: Long) {
    }

    @UnstableApi
    override fun onVideoDecoderInitialized(eventTime: EventTime, decoderName: String, initializedTimestampMs: Long, initializationDurationMs: Long) {
    }

    @UnstableApi
    override fun onAudioSessionIdChanged(eventTime: EventTime, audioSessionId: Int) {
    }

    @UnstableApi
    override fun onAvailableCommandsChanged(eventTime: EventTime, commands: Player.Commands) {
    }

    @UnstableApi
    @Deprecated("deprecated")
    override fun onCues(eventTime: EventTime, cues: MutableList<Cue>) {
    }

    @UnstableApi
    override fun onDeviceInfoChanged(eventTime: EventTime, deviceInfo: DeviceInfo) {
    }

    @UnstableApi
    override fun onDeviceVolumeChanged(eventTime: EventTime, volume: Int, muted: Boolean) {
    }

    @UnstableApi
    override fun onDrmSessionAcquired(eventTime: EventTime, state: Int) {
    }

    @UnstableApi
    override fun onMaxSeekToPreviousPositionChanged(eventTime: EventTime, maxSeekToPreviousPositionMs: Long) {
    }

    @UnstableApi
    override fun onMediaItemTransition(eventTime: EventTime, mediaItem: MediaItem?, reason: Int) {
    }

    @UnstableApi
    override fun onMediaMetadataChanged(eventTime: EventTime, mediaMetadata: MediaMetadata) {
    }

    @UnstableApi
    override fun onPlayerErrorChanged(eventTime: EventTime, error: PlaybackException?) {
    }

    @UnstableApi
    override fun onPlaylistMetadataChanged(eventTime: EventTime, playlistMetadata: MediaMetadata) {
    }

    @UnstableApi
    override fun onRenderedFirstFrame(eventTime: EventTime, output: Any, renderTimeMs: Long) {
    }

    @UnstableApi
    override fun onRepeatModeChanged(eventTime: EventTime, repeatMode: Int) {
    }

    @UnstableApi
    override fun onSeekBackIncrementChanged(eventTime: EventTime, seekBackIncrementMs: Long) {
    }

    @UnstableApi
    override fun onSeekForwardIncrementChanged(eventTime: EventTime, seekForwardIncrementMs: Long) {
    }

    @UnstableApi
    override fun onSurfaceSizeChanged(eventTime: EventTime, width: Int, height: Int) {
    }

    @UnstableApi
    override fun onTrackSelectionParametersChanged(eventTime: EventTime, trackSelectionParameters: TrackSelectionParameters) {
    }

    @UnstableApi
    @Deprecated("deprecated")
    override fun onPositionDiscontinuity(eventTime: EventTime, reason: Int) {
    }

    @UnstableApi
    override fun onPositionDiscontinuity(eventTime: EventTime, oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
    }

    @UnstableApi
    override fun onEvents(player: Player, events: AnalyticsListener.Events) {
    }

    // Only logs; it does not feed the buffering state machine.
    override fun onIsLoadingChanged(isLoading: Boolean) {
        Timber.g("onIsLoadingChanged: $isLoading")
    }

    // Only loads whose track format is video update the URI; loads with no format or of any other
    // track type leave the last value in place.
    override fun onLoadStarted(eventTime: EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        val format = mediaLoadData.trackFormat
        if (format != null && format.trackType() == (C.TRACK_TYPE_VIDEO)) {
            lastLoadStartedVideoChunkUri = (loadEventInfo.uri)
        }
    }
}
/**
 * Used by onTimelineChanged both to filter playlist tags and as the log tag prefix.
 */
const val STREAM_TAG_PREFIX = "#EXT-X-"
