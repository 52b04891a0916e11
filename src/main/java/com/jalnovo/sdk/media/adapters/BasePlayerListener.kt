/*
 * Turns media3 player callbacks into play, pause and completion calls on a PlaybackEventListener,
 * and into QoE startup, playback and heartbeat events. Playback-state and playWhenReady changes
 * both go through onPlayerStateChangeInternal, which maps each state to a listener call and, on
 * READY, sends the "initialized" and "ready" startup events and the "started" event. Each of those
 * is guarded by its own flag (isUnprepared, firstReady, firstStart), and reset() turns all three
 * back on for a new session. onTracksChanged classifies the selected formats into qoeStateHolder
 * and, once started, sends heartbeats when audio or subtitles change. Subclasses supply the
 * metrics provider, network helper, listeners and the stored playWhenReady.
 */
package com.jalnovo.sdk.media.adapters

import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Format
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import com.jalnovo.sdk.internal.media.CachedMediaItem
import com.jalnovo.sdk.internal.media.adapters.DateRange
import com.jalnovo.sdk.media.MediaItem
import com.jalnovo.sdk.media.PlayerMetricsCollector
import com.jalnovo.sdk.media.qoe.AudioTrackType
import com.jalnovo.sdk.media.qoe.HeartbeatSampleType
import com.jalnovo.sdk.media.qoe.PlaybackActivity
import com.jalnovo.sdk.media.qoe.PlaybackEventData
import com.jalnovo.sdk.media.qoe.PlaybackHeartbeatEventData
import com.jalnovo.sdk.media.qoe.PresentationType
import com.jalnovo.sdk.media.qoe.QOEEventFactory
import com.jalnovo.sdk.media.qoe.QOEStateHolder
import com.jalnovo.sdk.media.qoe.dispatchQoXEventWhenAllowed
import com.jalnovo.sdk.media.qoe.QoEPlaybackMetrics
import com.jalnovo.sdk.media.qoe.StartupActivity
import com.jalnovo.sdk.media.qoe.TimedTextTrackType

internal abstract class BasePlayerListener : Player.Listener, PlayerMetricsCollector {

    /**
     * Set only through setMedia; media exposes it read-only, and every QoE path reads it through
     * media.
     */
    private var mediaItem: MediaItem? = null
    override val media: MediaItem?
        get() = mediaItem

    /**
     * Null when there is no media or no playback context, and most QoE paths then do nothing.
     */
    override val playbackSessionId: String?
        get() = media?.playbackContext?.playbackSessionId

    /**
     * True until the first READY that has a session id, and set back to true by reset(). The
     * "initialized" startup event is sent only while this is true.
     */
    private var isUnprepared: Boolean = true
    override val unprepared: Boolean
        get() = isUnprepared

    /**
     * Set to true by a behind-live-window player error and cleared only by reset().
     */
    private var playbackBehindLiveWindow: Boolean = false
    /**
     * When true, BUFFERING and READY report nothing to listener; ENDED is still reported.
     */
    private var skipPauseResumeEvents = false
    /**
     * The formats selected at the previous onTracksChanged. They are compared by mime type so that
     * an unchanged audio or text format sends no heartbeat.
     */
    private var lastTrackSelections: List<Format>? = null

    // -1 until the first playback state has been received
    private var lastState: Int = -1

    /**
     * Playhead in the main content at the moment playback entered an ad group. It is -1 before
     * that happens and after reset().
     */
    var lastPrimaryContentPosition: Long = -1
        private set

    val recentlyPreloadedDateRangeIds = ArrayList<String>()
    val earlyDateRanges = ArrayList<DateRange>()

    override val qoeStateHolder = QOEStateHolder()
    /**
     * Cleared once the "started" event has been attempted. While true, onTracksChanged sends no
     * change heartbeats and onVideoFormatChanged skips its bitrateChanged event.
     */
    var firstStart = true
        private set
    /**
     * Guards the one-time "ready" startup event; reset() sets it back to true.
     */
    private var firstReady: Boolean = true

    abstract val playbackMetricsProvider: PlaybackMetricsProvider
    abstract val analyticsNetworkHelperHolder: PlayerAdapter.AnalyticsNetworkHelperHolder
    abstract val listenerAnalytics: AnalyticsPlaybackEventListener
    abstract val listener: PlaybackEventListener
    /**
     * Written by onPlayWhenReadyChanged and read by onPlaybackStateChanged, so each callback can
     * combine its own value with the other one's last value.
     */
    abstract var lastPlayWhenReady: Boolean

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}

    override fun onAudioSessionIdChanged(audioSessionId: Int) {}

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}

    override fun onCues(cues: CueGroup) {
        super.onCues(cues)
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}

    override fun onEvents(player: Player, events: Player.Events) {}

    override fun onIsLoadingChanged(isLoading: Boolean) {}

    override fun onIsPlayingChanged(isPlaying: Boolean) {}

    override fun onLoadingChanged(isLoading: Boolean) {
        super.onLoadingChanged(isLoading)
    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
        super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs)
    }

    override fun onMediaItemTransition(mediaItem: androidx.media3.common.MediaItem?, reason: Int) {}

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}

    override fun onMetadata(metadata: Metadata) {}

    /**
     * Re-runs state handling with the new playWhenReady and the last known state. Toggling play
     * while READY therefore gives onPlay or onPause. Before the first state arrives (lastState -1)
     * there is nothing to re-run, and only the value is stored.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        if (lastState != -1) {
            onPlayerStateChangeInternal(playWhenReady, lastState)
        }
        lastPlayWhenReady = playWhenReady
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

    /**
     * Handles the new state with the stored playWhenReady, then remembers the state. Example:
     * playWhenReady false and then READY gives onPause; a later playWhenReady true gives
     * onPlayerStateChangeInternal(true, READY), which calls onPlay and sends "started" if
     * firstStart is still true.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        onPlayerStateChangeInternal(lastPlayWhenReady, playbackState)
        lastState = playbackState
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}

    override fun onPlayerError(error: PlaybackException) {
        // Only this error code sets the flag; other errors leave it unchanged.
        if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            playbackBehindLiveWindow = true
        }
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
        super.onPlayerErrorChanged(error)
    }

    /**
     * Has two stages. First the listener is told about the state. Then, only for READY with a
     * session id, the one-time startup and started QoE events are sent.
     */
    fun onPlayerStateChangeInternal(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_IDLE -> { }
            // Buffering is reported to the listener as a pause unless pause and resume events are
            // skipped. IDLE reports nothing.
            Player.STATE_BUFFERING -> if (!skipPauseResumeEvents) listener.onPause()
            // When skipping, READY reports nothing whatever playWhenReady is.
            Player.STATE_READY -> if (skipPauseResumeEvents) {
            } else if (playWhenReady) {
                listener.onPlay()
            } else {
                listener.onPause()
            }
            // Completion is reported even when pause and resume events are skipped.
            Player.STATE_ENDED -> listener.onPlayedToCompletion()
        }

        // QoE work needs a session id. Without one, none of the flags below change, so the events
        // are still pending for a later READY.
        playbackSessionId?.let { sessionId ->
            when (playbackState) {
                Player.STATE_READY -> {
                    // setUnprepared(false) runs before tryRun, so a failure while building or
                    // sending the "initialized" event does not cause it to be sent again on the
                    // next READY.
                    if (unprepared) {
                        setUnprepared(false)
                        // Reads the playhead and bitrate peak once, so both come from the same
                        // metrics snapshot.
                        val metrics = playbackMetricsProvider.playbackMetrics.run {
                            Triple(currentPlayhead, currentBitratePeak, this)
                        }
                        val playhead = metrics.first
                        val currentBitratePeak = metrics.second
                        val adapter = playbackMetricsProvider as? AbstractPlayerAdapter
                        tryRun {
                            // The video range comes from the default-playlist variant whose
                            // bandwidth equals the current bitrate peak. It is null if no variant
                            // matches exactly or if there is no playlist.
                            val playlistVideoRange =
                                media?.defaultPlaylist?.variants?.find { it.bandwidth == currentBitratePeak }?.videoRange

                            // Metadata is read only when the provider is an AbstractPlayerAdapter;
                            // otherwise every playlist field below is null. The timed-text track
                            // type is included only when subtitleVisibility is true.
                            val playlistQosMetaData = adapter?.qosMetaData

                            dispatchQoXEventWhenAllowed(media) {
                                // Milliseconds since the adapter recorded
                                // initializePlayerStartTime, or 0 if there is no adapter or no
                                // start time. Example: a start of 10_000 and a current time of
                                // 10_750 give 750.
                                val initializeDuration = adapter?.let {
                                    it.initializePlayerStartTime?.let {
                                        (System.currentTimeMillis() - it).toInt()
                                    }
                                } ?: 0
                                // The session id is read again inside the dispatch block rather
                                // than reusing sessionId, so a null id at that point skips the
                                // event.
                                playbackSessionId?.let { currentSessionId ->
                                    val playbackStartupEventDataBuilder =
                                        QOEEventFactory.createPlaybackStartupEventBuilder(
                                            playbackSessionId = currentSessionId,
                                            startupActivity = StartupActivity.initialized,
                                            networkType = analyticsNetworkHelperHolder.analyticsNetworkHelper?.currentNetworkType(),
                                            playbackContext = media?.playbackContext,
                                            mediaItem = media,
                                            programBoundaryInfoBlock = qoeStateHolder.programBoundaryInfoBlock
                                        )
                                            .playheadPosition(playhead)
                                            .playlistAudioChannels(playlistQosMetaData?.audioChannels)
                                            .playlistAudioCodec(playlistQosMetaData?.audioCodec)
                                            .playlistAudioLanguage(playlistQosMetaData?.audioLanguage)
                                            .playlistAudioName(playlistQosMetaData?.audioName)
                                            .playlistSubtitleLanguage(playlistQosMetaData?.subtitleLanguage)
                                            .playlistSubtitleName(playlistQosMetaData?.subtitleName)
                                            .playlistAudioTrackType(playlistQosMetaData?.playlistAudioTrackType)
                                            .playlistTimedTextTrackType(
                                                playlistQosMetaData?.takeIf { x -> x.subtitleVisibility == true }?.playlistTimedTextTrackType
                                            )
                                            .playlistVideoCodec(playlistQosMetaData?.videoCodec)
                                            .playlistVideoRange(playlistVideoRange)
                                            .videoBitrate(QOEEventFactory.toQoELong(playlistQosMetaData?.videoBitrate))
                                            .videoAverageBitrate(QOEEventFactory.toQoELong(playlistQosMetaData?.videoAverageBitrate))
                                            .initializePlayerStartTime(adapter?.initializePlayerStartTime ?: 0)
                                            .initializePlayerDuration(initializeDuration)
                                    listenerAnalytics.onQoEEvent(playbackStartupEventDataBuilder)
                                }
                            }

                            // Stores the playlist audio and subtitle values after the event is
                            // sent. onTracksChanged later compares new metadata against these
                            // values to tell a user change from other changes.
                            qoeStateHolder.setPlaylistAudioAndSubtitleValues(playlistQosMetaData)

                            qoeStateHolder.playbackMode = adapter?.getPlaybackMode()
                        }
                    }
                    // Runs on every READY while firstReady is true, so it can also fire on the
                    // same READY as the "initialized" event.
                    if (firstReady) {
                        tryRun {
                            dispatchQoXEventWhenAllowed(media) {
                                val playbackMetrics = playbackMetricsProvider.playbackMetrics
                                // Milliseconds since qoeStateHolder.readyPlayerStartTime, or 0
                                // when that is unset. Example: a start of 5_000 and now 5_400 give
                                // 400.
                                val readyPlayerDuration = qoeStateHolder.readyPlayerStartTime?.let {
                                    (System.currentTimeMillis() - it).toInt()
                                } ?: 0
                                val playbackStartupEventDataBuilder =
                                    QOEEventFactory.createPlaybackStartupEventBuilder(
                                        playbackSessionId = sessionId,
                                        startupActivity = StartupActivity.ready,
                                        networkType = analyticsNetworkHelperHolder.analyticsNetworkHelper?.currentNetworkType(),
                                        playbackContext = media?.playbackContext,
                                        mediaItem = media,
                                        programBoundaryInfoBlock = qoeStateHolder.programBoundaryInfoBlock
                                    )
                                        .playheadPosition(playbackMetrics.currentPlayhead)
                                        .bufferSegmentDuration(playbackMetrics.bufferedPositionInSeconds)
                                        .videoBitrate(QOEEventFactory.toQoELong(playbackMetrics.currentBitrate))
                                        .videoAverageBitrate(QOEEventFactory.toQoELong(playbackMetrics.currentBitrateAvg))
                                        .readyPlayerStartTime(qoeStateHolder.readyPlayerStartTime ?: 0)
                                        .readyPlayerDuration(readyPlayerDuration)
                                listenerAnalytics.onQoEEvent(playbackStartupEventDataBuilder)
                            }
                            // Cleared inside tryRun after dispatching. If dispatch throws,
                            // firstReady stays true and the "ready" event is tried again on the
                            // next READY.
                            firstReady = false
                        }
                    }
                    // "started" needs both READY and playWhenReady. A READY while paused leaves
                    // firstStart true until play is requested.
                    if (playWhenReady) {
                        if (firstStart) {
                            tryRun {
                                // Sends the started playback event together with a periodic
                                // heartbeat. postQoePlaybackEvent also records the max attained
                                // bitrate for started.
                                postQoePlaybackEvent(PlaybackActivity.started, HeartbeatSampleType.periodic)
                                qoeStateHolder.startedEventSent()
                            }
                            // Cleared outside tryRun, so a failed "started" event is not retried.
                            firstStart = false
                        }
                    }
                }
            }
        }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
        super.onPlaylistMetadataChanged(mediaMetadata)
    }

    override fun onPositionDiscontinuity(reason: Int) {
        super.onPositionDiscontinuity(reason)
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        // Records the content position only on a move from content into an ad group. Ad-to-ad and
        // ad-to-content moves leave the stored value unchanged.
        if (oldPosition.adGroupIndex == C.INDEX_UNSET && newPosition.adGroupIndex != C.INDEX_UNSET) {
            lastPrimaryContentPosition = oldPosition.positionMs
        }
    }

    override fun onRenderedFirstFrame() {}

    override fun onRepeatModeChanged(repeatMode: Int) {}

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
        super.onSeekBackIncrementChanged(seekBackIncrementMs)
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
        super.onSeekForwardIncrementChanged(seekForwardIncrementMs)
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}

    override fun onSurfaceSizeChanged(width: Int, height: Int) {}

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
        super.onTrackSelectionParametersChanged(parameters)
    }

    /**
     * Called with the full track state on each change. It records the track types in
     * qoeStateHolder, sends change heartbeats once playback has started, and then remembers the
     * selection.
     */
    override fun onTracksChanged(tracks: Tracks) {
        // Collects the format of each selected track within each selected group; unselected tracks
        // inside a selected group are dropped.
        val newSelections = tracks.groups.filter { it.isSelected }
            .flatMap { group ->
                (0 until group.length).mapNotNull { i ->
                    if (group.isTrackSelected(i)) {
                        group.getTrackFormat(i)
                    } else {
                        null
                    }
                }
            }

        newSelections.forEach { trackFormat ->
            when {
                // Audio formats are matched by mime prefix. Describes-video becomes descriptive,
                // no role flags at all becomes primary, and any other flags become unknown. For
                // example, a track with only ROLE_FLAG_MAIN is non-zero, so it becomes unknown.
                trackFormat.sampleMimeType.orEmpty().startsWith("audio") -> {
                    qoeStateHolder.setAudioTrackType(
                        when {
                            trackFormat.roleFlags and C.ROLE_FLAG_DESCRIBES_VIDEO != 0 -> AudioTrackType.descriptive
                            trackFormat.roleFlags == 0 -> AudioTrackType.primary
                            else -> AudioTrackType.unknown
                        }
                    )
                }
                // Order decides overlaps. A text track with both the describes-music-and-sound and
                // transcribes-dialog flags becomes sdh, and forced is chosen only when neither
                // role flag is set.
                trackFormat.sampleMimeType.orEmpty().startsWith("text") -> {
                    qoeStateHolder.setTimedTextTrackType(
                        when {
                            trackFormat.roleFlags and C.ROLE_FLAG_DESCRIBES_MUSIC_AND_SOUND != 0 -> TimedTextTrackType.sdh
                            trackFormat.roleFlags and C.ROLE_FLAG_TRANSCRIBES_DIALOG != 0 -> TimedTextTrackType.normal
                            trackFormat.selectionFlags and C.SELECTION_FLAG_FORCED != 0 -> TimedTextTrackType.forced
                            else -> TimedTextTrackType.unknown
                        }
                    )
                }
                // CEA-608 and CEA-708 mime types start with "application/", so the "text" branch
                // above never catches them; they are recorded as closed captions here.
                trackFormat.sampleMimeType.orEmpty() == MimeTypes.APPLICATION_CEA608 || trackFormat.sampleMimeType.orEmpty() == MimeTypes.APPLICATION_CEA708 -> {
                    qoeStateHolder.setTimedTextTrackType(TimedTextTrackType.cc)
                }
            }
        }

        // Change heartbeats are sent only after the started event, so the initial selection at
        // startup produces none.
        if (firstStart.not()) {
            val adapter = playbackMetricsProvider as? AbstractPlayerAdapter
            val playlistQosMetaData = adapter?.qosMetaData
            // A format is skipped when the previous selection held an equal Format with the same
            // mime type. Any new or different format, or the first call with no previous
            // selection, goes on.
            newSelections.forEach { trackFormat ->
                if (lastTrackSelections?.find { it.sampleMimeType == trackFormat.sampleMimeType } == trackFormat) return@forEach

                trackFormat.sampleMimeType?.let { mimeType ->
                    when {
                        mimeType.startsWith("audio") -> {
                            // The change counts as a user action only when a playlist language was
                            // already stored and the adapter now reports a different one. Example:
                            // stored "en" and adapter "es" give user; nothing stored gives
                            // responsive.
                            val userAction = qoeStateHolder.playlistAudioLanguage != null &&
                                    playlistQosMetaData?.audioLanguage?.let { qoeStateHolder.playlistAudioLanguage != it } == true

                            // Stored after userAction is computed, because that comparison needs
                            // the old language.
                            qoeStateHolder.setPlaylistAudioValues(playlistQosMetaData)

                            dispatchQoXEventWhenAllowed(media) {
                                // A heartbeat is sent only when the provider is an
                                // AbstractPlayerAdapter with metrics. The builder is cast so the
                                // audio fields can be overwritten from the selected format, with
                                // "unknown" used for a null codec or language.
                                adapter?.playbackMetrics?.let { playbackMetrics ->
                                    (QOEEventFactory.createHeartbeatEventBuilder(
                                        playbackSessionId = media?.playbackContext?.playbackSessionId.orEmpty(),
                                        media = media,
                                        playbackMetrics = playbackMetrics,
                                        meta = playlistQosMetaData,
                                        networkType = analyticsNetworkHelperHolder.analyticsNetworkHelper?.currentNetworkType(),
                                        qoeStateHolder = qoeStateHolder,
                                        sampleType = if (userAction) HeartbeatSampleType.user else HeartbeatSampleType.responsive
                                    ) as PlaybackHeartbeatEventData.Builder)
                                        .apply {
                                            playlistAudioChannels(trackFormat.channelCount)
                                            playlistAudioCodec(trackFormat.codecs ?: "unknown")
                                            playlistAudioLanguage(trackFormat.language ?: "unknown")
                                            playlistAudioName(getPQoEAudioName(trackFormat))
                                        }.also {
                                            qoeHeartbeatEventDispatcher.dispatch(it, media)
                                        }
                                }
                            }
                        }
                        mimeType.startsWith("text") || mimeType == MimeTypes.APPLICATION_CEA608 || mimeType == MimeTypes.APPLICATION_CEA708 -> {
                            // The heartbeat and the update of stored subtitle values both happen
                            // only when qoeStateHolder reports a change. The values are stored
                            // after dispatch, so the comparison is made against the previous ones.
                            if (qoeStateHolder.subtitlesChanged(playlistQosMetaData)) {
                                dispatchQoXEventWhenAllowed(media) {
                                    adapter?.playbackMetrics?.let { playbackMetrics ->
                                        QOEEventFactory.createHeartbeatEventBuilder(
                                            playbackSessionId = playbackSessionId.orEmpty(),
                                            media = media,
                                            playbackMetrics = playbackMetrics,
                                            meta = playlistQosMetaData,
                                            networkType = analyticsNetworkHelperHolder.analyticsNetworkHelper?.currentNetworkType(),
                                            qoeStateHolder = qoeStateHolder,
                                            sampleType = HeartbeatSampleType.user
                                        ).also {
                                            qoeHeartbeatEventDispatcher.dispatch(it, media)
                                        }
                                    }
                                }
                                qoeStateHolder.setPlaylistSubtitleValues(playlistQosMetaData)
                            }

                            Unit
                        }
                        else -> Unit
                    }
                }
            }

            // Runs after the loop whatever formats were selected, so it also covers a selection
            // that contains no text track at all.
            if (qoeStateHolder.subtitlesTurnedOff(playlistQosMetaData)) {
                dispatchQoXEventWhenAllowed(media) {
                        val playbackMetrics = adapter?.playbackMetrics
                        playbackMetrics?.let { metrics ->
                            QOEEventFactory.createHeartbeatEventBuilder(
                                playbackSessionId = playbackSessionId.orEmpty(),
                                media = media,
                                playbackMetrics = metrics,
                                meta = playlistQosMetaData,
                                networkType = analyticsNetworkHelperHolder.analyticsNetworkHelper?.currentNetworkType(),
                                qoeStateHolder = qoeStateHolder,
                                sampleType = HeartbeatSampleType.user
                            ).also {
                                qoeHeartbeatEventDispatcher.dispatch(it, media)
                            }
                        }
                    }
                    // Stored after the heartbeat, so the check above sees the values from before
                    // this change.
                    qoeStateHolder.setPlaylistSubtitleValues(playlistQosMetaData)
                }
        }

        // Stored on every call, including before start. The first comparison after start is
        // therefore against the selection made at startup.
        lastTrackSelections = newSelections
    }

    /**
     * Replaces the media only; flags and QoE state are not touched, which is reset's job.
     */
    open fun setMedia(media: MediaItem?) {
        this.mediaItem = media
    }

    /**
     * Restores the one-time flags so a new session sends initialized, ready and started again, and
     * clears the heartbeat dispatcher. With lastState at -1, onPlayWhenReadyChanged only stores
     * its value until a new state arrives. Media, skipPauseResumeEvents, lastTrackSelections and
     * qoeStateHolder are left as they are.
     */
    open fun reset() {
        firstStart = true
        firstReady = true
        setUnprepared(true)
        playbackBehindLiveWindow = false
        lastPrimaryContentPosition = -1
        qoeHeartbeatEventDispatcher.reset()
        lastState = -1
    }

    /**
     * Open so subclasses can react; onPlayerStateChangeInternal and reset both go through it.
     */
    open fun setUnprepared(unprepared: Boolean) {
        this.isUnprepared = unprepared
    }

    fun setSkipPauseResumeEvents(skipPauseResumeEvents: Boolean) {
        this.skipPauseResumeEvents = skipPauseResumeEvents
    }

    /**
     * Needs both media and a session id, otherwise nothing is sent. The bitrateChanged event is
     * sent only after start and carries the bitrates passed in rather than those in the metrics. A
     * responsive heartbeat is sent either way. This event goes straight to listenerAnalytics, so
     * unlike postQoePlaybackEvent it does not update the max attained bitrate.
     */
    fun onVideoFormatChanged(videoBitrate: Long, averageVideoBitrate: Long?) {
        val currentMedia = media
        val sessionId = playbackSessionId
        if (currentMedia != null && sessionId != null) {
            dispatchQoXEventWhenAllowed(currentMedia) {
                val playbackMetrics = playbackMetricsProvider.playbackMetrics
                val adapter = playbackMetricsProvider as? AbstractPlayerAdapter
                val playlistQosMetaData = adapter?.qosMetaData
                if (!firstStart) {
                    QOEEventFactory.createPlaybackEventBuilder(
                        playbackSessionId = sessionId,
                        playbackActivity = PlaybackActivity.bitrateChanged,
                        media = media,
                        qoePlaybackMetrics = QoEPlaybackMetrics(playbackMetrics),
                        playbackContext = media?.playbackContext,
                        meta = playlistQosMetaData,
                        networkType = analyticsNetworkHelperHolder.analyticsNetworkHelper?.currentNetworkType()
                    ).videoBitrate(QOEEventFactory.toQoELong(videoBitrate))
                        .videoAverageBitrate(QOEEventFactory.toQoELong(averageVideoBitrate))
                        .also {
                            listenerAnalytics.onQoEEvent(it)
                        }
                }
                // The session id is read again inside the dispatch block; a null id here skips
                // only the heartbeat.
                playbackSessionId?.let { currentSessionId ->
                    QOEEventFactory.createHeartbeatEventBuilder(
                        playbackSessionId = currentSessionId,
                        media = currentMedia,
                        playbackMetrics = playbackMetrics,
                        meta = playlistQosMetaData,
                        networkType = analyticsNetworkHelperHolder.analyticsNetworkHelper?.currentNetworkType(),
                        qoeStateHolder = qoeStateHolder,
                        sampleType = HeartbeatSampleType.responsive
                    ).also {
                        qoeHeartbeatEventDispatcher.dispatch(it, currentMedia)
                    }
                }
            }
        }
    }

    open override fun onVideoSizeChanged(videoSize: VideoSize) {}

    override fun onVolumeChanged(volume: Float) {
        super.onVolumeChanged(volume)
    }

    /**
     * Builds a playback event from the current metrics and adapter metadata, lets block add
     * fields, and sends it. It then optionally sends a heartbeat of the given sample type. Nothing
     * is sent without a session id.
     */
    override fun postQoePlaybackEvent(
        playbackActivity: PlaybackActivity,
        sendHeartbeatType: HeartbeatSampleType?,
        block: PlaybackEventData.Builder.() -> Unit
    ) {
        playbackSessionId?.let { sessionId ->
            dispatchQoXEventWhenAllowed(media) {
                val playbackMetrics = playbackMetricsProvider.playbackMetrics
                val adapter = playbackMetricsProvider as? AbstractPlayerAdapter
                val playlistQosMetaData = adapter?.qosMetaData
                QOEEventFactory.createPlaybackEventBuilder(
                    playbackSessionId = sessionId,
                    playbackActivity = playbackActivity,
                    media = media,
                    qoePlaybackMetrics = QoEPlaybackMetrics(playbackMetrics),
                    playbackContext = media?.playbackContext,
                    meta = playlistQosMetaData,
                    networkType = analyticsNetworkHelperHolder.analyticsNetworkHelper?.currentNetworkType()
                ).also {
                    // block runs before sending, so any fields it sets are included in the event.
                    it.block()
                    listenerAnalytics.onQoEEvent(it)
                }
                // A null sendHeartbeatType sends the playback event alone.
                sendHeartbeatType?.let { heartbeatType ->
                    QOEEventFactory.createHeartbeatEventBuilder(
                        playbackSessionId = sessionId,
                        media = media,
                        playbackMetrics = playbackMetrics,
                        meta = playlistQosMetaData,
                        networkType = analyticsNetworkHelperHolder.analyticsNetworkHelper?.currentNetworkType(),
                        qoeStateHolder = qoeStateHolder,
                        sampleType = heartbeatType
                    ).also {
                        qoeHeartbeatEventDispatcher.dispatch(it, media)
                    }
                }
                // Only bitrateChanged and started update the max attained bitrate. The playlist
                // video bitrate is truncated to Int, or 0 when there is no metadata.
                if (playbackActivity in listOf(PlaybackActivity.bitrateChanged, PlaybackActivity.started)) {
                    qoeStateHolder.setMaxAttainedBitrate((playlistQosMetaData?.videoBitrate?.toInt()) ?: 0)
                }
            }
        }
    }

    /**
     * Removes from the front (the oldest) until there is room, then appends at the end. Example: a
     * full list of 3 with maxSize 3 loses its first element and ends at 3 again.
     */
    fun <T> ArrayList<T>.addWithSize(element: T, maxSize: Int) {
        while (this.size >= maxSize) {
            this.removeAt(0)
        }
        this.add(element)
    }

    /**
     * True only when there is a session id, a playback context and the presentation type is ad;
     * any missing piece gives false.
     */
    fun isAdEventAllowed(presentationType: PresentationType): Boolean {
        return playbackSessionId?.let { playbackSession ->
            media?.playbackContext?.let { playbackContext ->
                presentationType == PresentationType.ad
            }
        } ?: false
    }

    /**
     * Runs one QoE step; a failure in it is dropped so that it doesn't stop the player callbacks,
     * as sending failures are elsewhere in the SDK.
     */
    private inline fun tryRun(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            // The event is lost; playback goes on.
        }
    }

    /**
     * True only for cached media; a null media gives false.
     */
    fun isOffline(): Boolean = media is CachedMediaItem

    companion object
}
