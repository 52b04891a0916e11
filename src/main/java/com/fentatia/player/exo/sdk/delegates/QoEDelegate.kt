/*
 * Turns player events into QoE playback events and QoS pause and resume events. The constructor's
 * init block subscribes handlers to the PlayerEvents streams. Those handlers update shared mutable
 * state: pause and resume cause flags, the current buffer type, the buffering start time, and a
 * delayed buffer event with its pending seek end. All QoE events go through qoePlaybackEvent,
 * which reads playback metrics and network type once and then lets an optional lambda add fields.
 * The seek flow depends on order: a seek-caused discontinuity holds back the buffering start,
 * onSeek sends it, and seekEnded waits until buffering stops.
 */
package com.fentatia.player.exo.sdk.delegates

import android.annotation.SuppressLint
import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerView
import com.fentatia.player.SeekSource
import com.fentatia.player.SystemTimeProvider
import com.fentatia.player.VideoPlayer
import com.fentatia.player.config.PlayerViewParameters
import com.fentatia.player.delegates.ControllerDelegate
import com.fentatia.player.delegates.buffer.BufferEvent
import com.fentatia.player.delegates.seek.SeekBarChangeDirection
import com.fentatia.player.delegates.seek.SeekBarEvent
import com.fentatia.player.error.BTMPErrorMapper
import com.fentatia.player.error.BTMPException
import com.fentatia.player.error.QoEErrorMapper
import com.fentatia.player.exo.error.isDrmSessionException
import com.fentatia.player.util.PositionDiscontinuity
import com.fentatia.player.util.Segment
import com.fentatia.player.util.TimePair
import com.fentatia.player.util.TimeUtils
import com.fentatia.player.util.activity
import com.jalnovo.sdk.internal.media.OnlineMediaItem
import com.jalnovo.sdk.internal.media.adapters.exoplayer.ExoPlayerListener
import com.jalnovo.sdk.media.DefaultPlaybackContext
import com.jalnovo.sdk.media.NetworkType
import com.jalnovo.sdk.media.PlaybackIntent
import com.jalnovo.sdk.media.PlaybackPausedCause
import com.jalnovo.sdk.media.PlaybackPausedEventData
import com.jalnovo.sdk.media.PlaybackResumedCause
import com.jalnovo.sdk.media.PlaybackResumedEventData
import com.jalnovo.sdk.media.PlaybackSeekCause
import com.jalnovo.sdk.media.SeekDirection
import com.jalnovo.sdk.media.adapters.PlaybackMetrics
import com.jalnovo.sdk.media.adapters.exoplayer.ExoPlayerAdapter
import com.jalnovo.sdk.media.qoe.ApplicationContext
import com.jalnovo.sdk.media.qoe.BufferType
import com.jalnovo.sdk.media.qoe.ErrorLevel
import com.jalnovo.sdk.media.qoe.HeartbeatSampleType
import com.jalnovo.sdk.media.qoe.PlaybackActivity
import com.jalnovo.sdk.media.qoe.PlaybackEventData
import com.jalnovo.sdk.media.qoe.PlayerSeekDirection
import com.jalnovo.sdk.media.qoe.ProductType
import com.jalnovo.sdk.media.qoe.player.events.NonFatalPlaybackErrorEvent
import com.google.android.exoplayer2.C
import kotlin.math.abs
import timber.log.Timber

/**
 * Construction subscribes to every stream in events at once. When no QoEErrorMapper is given, one
 * is built from errorMapper and isDrmSessionException.
 */
class QoEDelegate(
    private val pipEnabled: Boolean,
    private val adapter: ExoPlayerAdapter,
    private val qosListener: ExoPlayerListener,
    val events: PlayerEvents,
    val videoPlayer: VideoPlayer,
    private val systemTimeProvider: SystemTimeProvider = SystemTimeProvider(),
    errorMapper: BTMPErrorMapper,
    private val qoeErrorMapper: QoEErrorMapper = QoEErrorMapper(errorMapper, ::isDrmSessionException),
    private val debug: Boolean = false
): ControllerDelegate {
    init {
        initialize()
    }

    companion object {
        /**
         * Sent as the resume cause string in place of liveEndofWindow's own name.
         */
        const val CAUSE_APP = "app"
    }

    /**
     * Start states carry the triggering buffer event. Stop states carry null.
     */
    data class QoEBufferingState(
        val isBuffering: Boolean,
        val bufferEvent: BufferEvent? = null
    ) {
        // Only the buffering flag counts, so repeated start or stop states are dropped by distinctUntilChanged.
        override fun equals(other: Any?): Boolean =
            other is QoEBufferingState && isBuffering == other.isBuffering
    }

    /**
     * Set when a pause was sent because the app went to the background. getPausedCause then
     * reports applicationBackgrounded, and playbackChanged(false) sends no second pause. On new
     * media it is cleared and turned into trackingResumeForForeground.
     */
    var trackingPauseForBackground = false
    /**
     * Makes the next resume report applicationForegrounded. getResumedCause clears it on first
     * use.
     */
    var trackingResumeForForeground = false
    /**
     * Set by onUserLeaveHint and cleared by onStop and onLifecycleResume. While set, pauses are
     * attributed to backgrounding.
     */
    var userLeaveHintFired = false
    /**
     * Mirrors the tail-edge stream. It is not cleared when read, so it affects every resume while
     * true.
     */
    var reachingLiveWindowTailEdge = false

    /**
     * Replaced whole by onExpectedGapsChanged and tested against the content position in
     * maybeUpdateForGap.
     */
    var expectedSegments: List<Segment> = listOf()
    /**
     * Nullable so that after a new first frame it can be null, and any Boolean that arrives then
     * passes the equality check in playbackChanged.
     */
    var lastPlayWhenReady: Boolean? = false
    /**
     * While true on live content, seeks are reported as fromLiveEdge.
     */
    var shownAsLive = true
    /**
     * Buffer type for rebuffering events after the first start. Discontinuities, gaps and
     * behind-live-window errors set it. It falls back to rebuffering after each rebufferingEnded
     * and to initializing on session cleanup.
     */
    var lastBufferType: BufferType = BufferType.initializing
    /**
     * C.TIME_UNSET means no buffering start is recorded. Otherwise it holds the systemTimeProvider
     * time of the last sent rebufferingStarted.
     */
    var bufferingStartTime: Long = C.TIME_UNSET
    /**
     * Buffer event held back while delayBufferingEvent is set; onSeek replays it.
     */
    var bufferEvent: BufferEvent? = null
    /**
     * Set by seek-caused discontinuities and cleared in onSeek once a held buffer event exists.
     */
    var delayBufferingEvent = false
    /**
     * When true, the next playWhenReady change is swallowed without a pause or resume.
     */
    var isFirstPlayWhenReadyEvent = false
    /**
     * Seek whose seekEnded is held until onPlayerStoppedBuffering runs.
     */
    var pendingSeekEnded: TimePair? = null

    /**
     * Receives the merged, deduplicated buffering stream, so consecutive starts or consecutive
     * stops reach here only once.
     */
    internal fun bufferingStateChanged(bufferingState: QoEBufferingState) {
        if (bufferingState.isBuffering) {
            onPlayerBuffering(bufferingState.bufferEvent)
        } else {
            onPlayerStoppedBuffering()
        }
    }

    /**
     * Runs only when debug is set, before any subscription. It gives the listener an
     * OnlineMediaItem with a fixed VOD playback context.
     */
    private fun createDummyMediaItemForDebugging() {
        Timber.d("createDummyMediaItemForDebugging")
        qosListener.setMedia(
            OnlineMediaItem(
                null,
                playbackContext = DefaultPlaybackContext(
                    "id",
                    ProductType.vod,
                    false,
                    "id",
                    false,
                    PlaybackIntent.userAction,
                    mapOf(),
                    mapOf(),
                    "btmp",
                    false,
                    null,
                    null,
                    null,
                    "BTMP Android",
                    "96.0-rc3",
                    false,
                    false,
                    false
                )
            )
        )
    }

    /**
     * Both ends are inclusive. For a gap starting at 10000 with duration 5000, positions 10000
     * through 15000 match.
     */
    private fun currentlyInGap(segment: Segment, currentPosition: Long): Boolean {
            return segment.isGap && segment.startTimeMs <= currentPosition && currentPosition <= segment.startTimeMs + segment.durationMs
    }

    /**
     * Same inclusive range test, applied to segments whose isGap is false.
     */
    private fun currentlyInSegmentPrecedingGap(segment: Segment, currentPosition: Long): Boolean {
            return !segment.isGap && segment.startTimeMs <= currentPosition && currentPosition <= segment.startTimeMs + segment.durationMs
    }

    /**
     * The flag is set before pausing so that getPausedCause already sees it and later
     * playWhenReady false events send no duplicate pause.
     */
    private fun fireBackgroundingPauseEvent() {
        trackingPauseForBackground = true
        playbackPausedEvent()
    }

    /**
     * The throwable is mapped into an info-level event with the player as application context and
     * no extra details.
     */
    private fun fireQoENonFatalPlaybackError(throwable: Throwable) {
        // Non-fatal error events are not sent while an ad is playing.
        if (!videoPlayer.isPlayingAd()) {
            adapter.onNonFatalPlaybackError(
                event = NonFatalPlaybackErrorEvent(
                    error = qoeErrorMapper.getPlaybackError(throwable),
                    errorLevel = ErrorLevel.info,
                    formattedErrorMessage = qoeErrorMapper.getFormattedMessageForNonFatal(throwable),
                    applicationContext = ApplicationContext.player,
                    playbackErrorDetails = null
                )
            )
        }
    }

    /**
     * Any seek bar direction other than FORWARD or BACKWARD is reported as same.
     */
    private fun getDirection(event: SeekBarEvent): PlayerSeekDirection = when(event.direction) {
        SeekBarChangeDirection.FORWARD -> PlayerSeekDirection.forward
        SeekBarChangeDirection.BACKWARD -> PlayerSeekDirection.backward
        else -> PlayerSeekDirection.same
    }

    /**
     * Only resumed and paused events carry a heartbeat sample type; all others pass null.
     */
    private fun getHeartbeatSampleType(playbackActivity: PlaybackActivity) = when (playbackActivity) {
        PlaybackActivity.resumed -> HeartbeatSampleType.periodic
        PlaybackActivity.paused -> HeartbeatSampleType.state
        else -> null
    }

    private fun getPausedCause() = if (trackingPauseForBackground || userLeaveHintFired) {
        PlaybackPausedCause.applicationBackgrounded
    } else {
        PlaybackPausedCause.user
    }

    /**
     * Clears trackingResumeForForeground when it returns applicationForegrounded, so only the
     * first resume after foregrounding gets that cause. Callers must call it once per resume.
     */
    private fun getResumedCause() = when {
        trackingResumeForForeground -> {
            trackingResumeForForeground = false
            PlaybackResumedCause.applicationForegrounded
        }
        reachingLiveWindowTailEdge -> PlaybackResumedCause.liveEndofWindow
        else -> PlaybackResumedCause.user
    }

    /**
     * All three skip-style sources map to skip, and any unlisted source maps to app.
     */
    private fun getSeekCause(seek: TimePair) = when (seek.seekSource) {
        SeekSource.PreSeekSource -> PlaybackSeekCause.startAtBookmark
        SeekSource.SeekBarSource -> PlaybackSeekCause.seek
        SeekSource.ScrubSource -> PlaybackSeekCause.scrub
        SeekSource.SkipSource -> PlaybackSeekCause.skip
        SeekSource.SkipToLiveSource -> PlaybackSeekCause.skip
        SeekSource.WatchFromStartSource -> PlaybackSeekCause.skip
        else -> PlaybackSeekCause.app
    }

    /**
     * Only live content gets a direction. shownAsLive is checked first, so a SkipToLiveSource seek
     * made while shown as live still reports fromLiveEdge. Non-live content gets null.
     */
    private fun getSeekDirection(seek: TimePair) : SeekDirection? = if (videoPlayer.isLive) {
        if (shownAsLive) {
            SeekDirection.fromLiveEdge
        } else if (seek.seekSource == SeekSource.SkipToLiveSource) {
            SeekDirection.toLiveEdge
        } else {
            null
        }
    } else {
        null
    }

    /**
     * Unlike seekDistance, this passes deltaTime to TimeUtils.toSeconds as is, not its absolute
     * value.
     */
    private fun getSeekSize(seek: TimePair): Long? = when (seek.seekSource) {
            SeekSource.ScrubSource -> null // Field should be null when the value is unknown.
            else -> TimeUtils.toSeconds(seek.deltaTime)
    }

    /**
     * The returned Disposables are discarded, so the subscriptions last as long as the streams do.
     * This is why CheckResult is suppressed.
     */
    @SuppressLint("CheckResult")
    private fun initialize() {
        if (debug) {
            createDummyMediaItemForDebugging()
        }
        // New media turns a tracked background pause into a pending foreground resume.
        events.onNewMedia().subscribe {
            updateTrackingStateForResume()
        }
        events.onReachingLiveWindowTailEdge().subscribe { reachingLiveWindowTailEdge = it }
        events.onPlaybackChanged().subscribe(::playbackChanged) {Timber.e(it)}
        events.onPositionDiscontinuity().subscribe(::onPositionDiscontinuity) {Timber.e(it)}
        events.onSeek().subscribe(::onSeek) {Timber.e(it)}
        events.onSeekBarEvent().subscribe(::onSeekBarEvent) {Timber.e(it)}
        events.onShowAsLive().subscribe { shownAsLive = it }

        // Resetting here makes the next session's first rebuffering, after the first start, report
        // initializing unless a reason overrides it.
        events.analyticsEvents().onCleanUpForNextSession().subscribe {
            lastBufferType = BufferType.initializing
        }

        // Combine buffering start and stop into one stream.
        events.onPlayerBuffering()
            .map { QoEBufferingState(true, it) }
            .mergeWith(events.onPlayerStoppedBuffering().map { QoEBufferingState(false) })
            .distinctUntilChanged()
            .subscribe(::bufferingStateChanged) { Timber.e(it) }

        events
            .onRecoverablePlaybackException()
            .subscribe(::onRecoverablePlaybackException) { Timber.e(it) }

        events.onExpectedGapsChanged().subscribe(::onExpectedGapsChanged) { Timber.e(it) }
        // The exception value itself is ignored; only the open buffering interval is closed.
        events.onPlaybackException().subscribe({ onPlaybackException() }) { Timber.e(it) }

        // The first playWhenReady change after a new first frame is swallowed. The null lets
        // either Boolean through the duplicate check.
        events.onNewMediaFirstFrame().subscribe {
            isFirstPlayWhenReadyEvent = true
            lastPlayWhenReady = null
        }
    }

    /**
     * A missing latency becomes 0 only while the listener reports the first start; otherwise null
     * is passed on.
     */
    private fun liveLatencyAmount(playbackMetrics: PlaybackMetrics) =
        if (playbackMetrics.getLiveLatencyAmount() == null && qosListener.getFirstStart()) {
            0L
        } else {
            playbackMetrics.getLiveLatencyAmount()
        }

    /**
     * Only discontinuity-induced buffer events change the type; other events leave the previous
     * type.
     */
    private fun maybeUpdateForBuffering(bufferEvent: BufferEvent?) {
        if (bufferEvent != null && bufferEvent.isDiscontinuityInduced) {
            lastBufferType = BufferType.buffering
        }
    }

    /**
     * If any segment, gap or not, covers the content position, the type becomes segmentGap. For
     * example, position 12000 with a segment at 10000 lasting 5000 gives segmentGap.
     */
    private fun maybeUpdateForGap() {
        val currentPosition = videoPlayer.contentPosition
        expectedSegments.any { segment ->
            currentlyInGap(segment, currentPosition) || currentlyInSegmentPrecedingGap(segment, currentPosition)
        }.let { isThereAnyGapsOrSegment ->
            if (isThereAnyGapsOrSegment) {
                lastBufferType = BufferType.segmentGap
            }
        }
    }

    /**
     * The gap check runs last, so a position inside a segment overrides the buffering type set
     * from the event.
     */
    private fun maybeUpdateReason(bufferEvent: BufferEvent?) {
        maybeUpdateForBuffering(bufferEvent)
        maybeUpdateForGap()
    }

    /**
     * Called by {@link #PlayerEvents}.
     */
    internal fun onExpectedGapsChanged(expectedSegments: List<Segment>) {
        // The whole list is replaced; nothing is merged with earlier segments.
        this.expectedSegments = expectedSegments
    }

    /**
     * Closes an open rebuffering interval when playback fails. With no recorded start, nothing is
     * sent.
     */
    private fun onPlaybackException() {
        if (bufferingStartTime != C.TIME_UNSET) {
            onPlayerStoppedBuffering()
        }
    }

    /**
     * While delayed, only the event is stored: no start time is taken and no QoE event is sent.
     * During the first start the type is initializing and the reason is not updated.
     */
    private fun onPlayerBuffering(bufferEvent: BufferEvent?) {
        if (delayBufferingEvent) {
            this.bufferEvent = bufferEvent
        } else {
            bufferingStartTime = systemTimeProvider.getTime()
            qoePlaybackEvent(PlaybackActivity.rebufferingStarted) { builder ->
                if (qosListener.getFirstStart()) {
                    builder.bufferType(BufferType.initializing)
                } else {
                    maybeUpdateReason(bufferEvent)
                    builder.bufferType(lastBufferType)
                }
            }
        }
    }

    /**
     * Sends rebufferingEnded, then resets the shared state. Any held seekEnded is flushed, so it
     * always follows the rebufferingEnded.
     */
    private fun onPlayerStoppedBuffering() {
        qoePlaybackEvent(PlaybackActivity.rebufferingEnded) { builder ->
            if (qosListener.getFirstStart()) {
                builder.bufferType(BufferType.initializing)
            } else {
                builder.bufferType(lastBufferType)
            }
            // Duration is the gap since the last recorded start, or 0 if no start was recorded.
            builder.duration(if (bufferingStartTime == C.TIME_UNSET) 0L else systemTimeProvider.getTime() - bufferingStartTime)
        }
        // After this reset, a stop with no new start reports duration 0 and onPlaybackException
        // does nothing.
        bufferingStartTime = C.TIME_UNSET
        // This is the default for the next rebuffering unless a discontinuity, gap or error
        // changes it.
        lastBufferType = BufferType.rebuffering
        pendingSeekEnded?.apply {
            qoeSeekEnded(this)
            pendingSeekEnded = null
        }
    }

    /**
     * Acts only while the player is buffering after the first start. Reasons 0 and 3 set
     * buffering. Reasons 1 and 2 set seeking and hold back the buffering start. Any other reason
     * leaves the state unchanged.
     */
    internal fun onPositionDiscontinuity(positionDiscontinuity: PositionDiscontinuity) {
        if (videoPlayer.isBuffering && !qosListener.getFirstStart()) {
            when (positionDiscontinuity.reason) {
                0, 3 -> {
                    // These discontinuity reasons are reported as plain buffering.
                    lastBufferType = BufferType.buffering
                }
                1, 2 -> {
                    // Delay sending the buffering start event if it is caused by a seek.
                    // It is sent once the seek event arrives.
                    lastBufferType = BufferType.seeking
                    delayBufferingEvent = true
                }
            }
        }
    }

    /**
     * Called by {@link #PlayerEvents}.
     */
    internal fun onRecoverablePlaybackException(throwable: Throwable) {
        // The catch keeps a mapping or send failure from reaching the stream subscription.
        try {
            // The buffer type is updated before the error event is sent.
            trackBehindLiveWindowState(throwable)
            fireQoENonFatalPlaybackError(throwable)
        } catch (e: Exception) {
            Timber.e(e, "Exception occurred while sending QoE event")
        }
    }

    /**
     * Example: a reason-1 discontinuity while buffering sets delay, and the buffering start is
     * stored. This seek then sends seekStarted, then the delayed rebufferingStarted, and holds
     * seekEnded until buffering stops. If no buffer event is held yet, the delay stays set.
     */
    internal fun onSeek(seek: TimePair) {
        if (shouldIgnoreSeek(seek)) {
            return
        }

        // Computed once and reused for both seekStarted and an immediate seekEnded.
        val seekCause = getSeekCause(seek)

        // Seek bar seeks report their start through onSeekBarEvent.
        if (seek.seekSource != SeekSource.SeekBarSource) {
            qoePlaybackEvent(PlaybackActivity.seekStarted, seekCause.toString()) { builder ->
                builder
                    .playerSeekDirection(getDirection(seek))
                    .seekDistance(abs(seek.deltaTime))
                    .seekSize(getSeekSize(seek))
                    .seekDirection(getSeekDirection(seek))
            }
        }

        // Now check if we need to send a buffering started if we were delaying the sending of the event.
        if (delayBufferingEvent && bufferEvent != null) {
            delayBufferingEvent = false
            onPlayerBuffering(bufferEvent)
            bufferEvent = null
            // The seekEnded event is sent once buffering has stopped.
            pendingSeekEnded = seek
        }

        // seekEnded goes out here only if no seek is pending. Seek bar seeks get theirs only
        // through the pending path.
        if (pendingSeekEnded == null && seek.seekSource != SeekSource.SeekBarSource) {
            qoeSeekEnded(seek, seekCause)
        }
    }

    /**
     * Called by {@link #PlayerEvents}.
     */
    internal fun onSeekBarEvent(event: SeekBarEvent) {
        // Only touch events send a start. Distance is sent as 0, and no size or live-edge
        // direction is set.
        if (event.touched) {
            qoePlaybackEvent(PlaybackActivity.seekStarted, PlaybackSeekCause.seek.toString()) { builder ->
                builder
                    .playerSeekDirection(getDirection(event))
                    .seekDistance(0L)
            }
        }
    }

    /**
     * Example: after a new first frame, lastPlayWhenReady is null. A true is swallowed and stored,
     * and a later false sends a pause unless a background pause was already tracked.
     */
    internal fun playbackChanged(playWhenReady: Boolean) {
        if (playWhenReady == lastPlayWhenReady) {
            return
        }

        if (isFirstPlayWhenReadyEvent) {
            isFirstPlayWhenReadyEvent = false
        } else if (playWhenReady) {
            playbackResumeEvent()
        } else if (!trackingPauseForBackground) {
            playbackPausedEvent()
        }

        lastPlayWhenReady = playWhenReady
    }

    /**
     * QoS is sent before QoE; both compute the same cause from the current flags.
     */
    private fun playbackPausedEvent() {
        qosPause()
        qoePause()
    }

    /**
     * The cause is computed once because getResumedCause clears trackingResumeForForeground. A
     * second call would give the QoE event a different cause.
     */
    private fun playbackResumeEvent() {
        val resumedCause = getResumedCause()
        qosResume(resumedCause)
        qoeResume(resumedCause)
    }

    /**
     * Applied to every QoE event so that latency and segment position are always present.
     */
    private fun PlaybackEventData.Builder.provideMandatoryValues(playbackMetrics: PlaybackMetrics) =
        this
            .liveLatencyAmount(liveLatencyAmount(playbackMetrics))
            .segmentPosition(segmentPosition(playbackMetrics))

    private fun qoePause() {
        qoePlaybackEvent(PlaybackActivity.paused, getPausedCause().toString())
    }

    /**
     * Metrics and network type are read once before posting. A missing network helper gives
     * unknown. The lambda runs last, so it can override cause or the mandatory values. Failures
     * are logged and nothing is rethrown.
     */
    private fun qoePlaybackEvent(playbackActivity: PlaybackActivity, cause: String? = null, lambda: ((PlaybackEventData.Builder) -> PlaybackEventData.Builder?)? = null) {
        try {
            val playbackMetrics = qosListener.getPlaybackMetricsProvider().getPlaybackMetrics()
            val networkType = adapter.getQosNetworkHelperHolder()?.getQosNetworkHelper()?.currentNetworkType()
                ?: NetworkType.unknown

            // The sample type comes from the activity: resumed gives periodic, paused gives state,
            // others give null.
            qosListener.postQoePlaybackEvent(playbackActivity, getHeartbeatSampleType(playbackActivity), { builder ->
                builder
                    .cause(cause)
                    .networkType(networkType)
                    .provideMandatoryValues(playbackMetrics)
                    .customize(lambda)
                if (debug) Timber.d("QoE event ${builder.build()}")
            })
        } catch (e: Exception) {
            Timber.e(e, "Exception occurred while sending QoE event")
        }
    }

    /**
     * liveEndofWindow is sent as CAUSE_APP. Every other cause is sent by its toString.
     */
    private fun qoeResume(resumeCause: PlaybackResumedCause) {
        val cause = if (resumeCause == PlaybackResumedCause.liveEndofWindow) {
            CAUSE_APP
        } else {
            resumeCause.toString()
        }

        qoePlaybackEvent(PlaybackActivity.resumed, cause)
    }

    /**
     * The default cause is computed from the seek when the call comes from
     * onPlayerStoppedBuffering.
     */
    private fun qoeSeekEnded(seek: TimePair, cause: PlaybackSeekCause = getSeekCause(seek)) {
        qoePlaybackEvent(PlaybackActivity.seekEnded, cause.toString()) { builder ->
            builder
                .playerSeekDirection(getDirection(seek))
                // this could be seeking backwards (deltaTime is negative) but we need to send the seek distance as a positive number
                .seekDistance(abs(seek.deltaTime))
                .seekSize(getSeekSize(seek))
                .seekDirection(getSeekDirection(seek))
        }
    }

    private fun qosPause() {
        // Uses the same pause cause as the QoE pause event, tied to the listener's current session
        // id.
        qosListener.getListenerQOS().onEvent(PlaybackPausedEventData(qosListener.getPlaybackSessionId(), getPausedCause()), PlaybackPausedEventData::class.java)
    }

    private fun qosResume(resumeCause: PlaybackResumedCause) {
        // The resume cause is passed in rather than recomputed, so it matches the QoE resume.
        qosListener.getListenerQOS().onEvent(PlaybackResumedEventData(qosListener.getPlaybackSessionId(), resumeCause), PlaybackResumedEventData::class.java)
    }

    /**
     * Same rule as liveLatencyAmount: null becomes 0 only during the first start.
     */
    private fun segmentPosition(playbackMetrics: PlaybackMetrics) =
        if (playbackMetrics.getSegmentPosition() == null && qosListener.getFirstStart()) {
            0L
        } else {
            playbackMetrics.getSegmentPosition()
        }

    /**
     * Only a pre-seek from 0 to 0 is ignored; a pre-seek with any non-zero time is reported.
     */
    private fun shouldIgnoreSeek(seek: TimePair) =
        seek.newTime == 0L && seek.oldTime == 0L && seek.seekSource == SeekSource.PreSeekSource

    /**
     * Marks the next rebuffering as segmentDownloadFailure, until a rebufferingEnded resets the
     * type.
     */
    private fun trackBehindLiveWindowState(throwable: Throwable) {
        if (throwable is BTMPException && throwable.isBehindLiveWindowException) {
            lastBufferType = BufferType.segmentDownloadFailure
        }
    }

    /**
     * Runs on each new media item.
     */
    private fun updateTrackingStateForResume() {
        if (trackingPauseForBackground) {
            // A pause tracked for backgrounding is followed by a resume event.
            trackingResumeForForeground = true
        }

        // Clear the flag now that it is a new media.
        trackingPauseForBackground = false
    }

    // region ControllerDelegate

    @SuppressLint("CheckResult")
    override fun onUserLeaveHint() {
        // Counts as backgrounding for pause causes until onStop or onLifecycleResume clears it.
        userLeaveHintFired = true

        // A foreground resume is prepared only when playback was on and PiP is disabled.
        if (lastPlayWhenReady == true && !pipEnabled) {
            // Prepare a resume event for when playback returns to the foreground.
            trackingResumeForForeground = true
        }
    }

    /**
     * Configuration changes return before userLeaveHintFired is cleared. Otherwise the flag is
     * always cleared at the end.
     */
    fun onStop(activity: Activity) {
        when {
            activity.isChangingConfigurations -> return
            // Setting false first makes a later playWhenReady false a duplicate, so
            // playbackChanged sends no second pause.
            lastPlayWhenReady == true -> {
                lastPlayWhenReady = false
                if (!activity.isFinishing) {
                    fireBackgroundingPauseEvent()
                } else {
                    // Don't fire a backgrounding reason on user exit.
                    playbackPausedEvent()
                }
            }
        }
        userLeaveHintFired = false
    }

    override fun onLifecycleResume() {
        // A resumed lifecycle means the leave hint no longer applies to later pauses.
        userLeaveHintFired = false
    }

    /**
     * Forwards each lifecycle stop to onStop with the view's activity; when the view has no
     * activity, nothing happens.
     */
    override fun observe(lifecycleOwner: LifecycleOwner, playerView: PlayerView, parameters: PlayerViewParameters) {
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStop(owner: LifecycleOwner) {
                playerView.activity()?.also { activity ->
                    this@QoEDelegate.onStop(activity)
                }
            }
        })
    }

    // endregion

    fun PlaybackEventData.Builder.customize(lambda: ((PlaybackEventData.Builder) -> PlaybackEventData.Builder?)?): PlaybackEventData.Builder {
        // A null lambda, or a lambda that returns null, leaves the builder as it was.
        return if (lambda == null) {
            this
        } else {
            lambda(this) ?: this
        }
    }

    /**
     * Uses the sign of deltaTime: -5000 gives backward, 0 gives same.
     */
    private fun getDirection(seek: TimePair) = when {
        seek.deltaTime > 0 -> PlayerSeekDirection.forward
        seek.deltaTime < 0 -> PlayerSeekDirection.backward
        else -> PlayerSeekDirection.same
    }
}
