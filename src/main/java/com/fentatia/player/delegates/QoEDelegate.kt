/*
 * Turns player events into quality-of-experience reports: pauses and resumes, rebuffering start
 * and end, seeks and non-fatal errors. At construction it wires each stream from PlayerEvents to a
 * handler. The handlers keep shared state: the last playWhenReady value, the buffering start time,
 * the last buffer type and background and foreground flags. The posting methods read that state,
 * then send events through sdkPlayerListener or adapter. Activity lifecycle callbacks
 * (onUserLeaveHint, onStop, onLifecycleResume) set the flags that decide whether a pause or resume
 * is reported as user-driven or as the app leaving or returning to the foreground.
 */
package com.fentatia.player.delegates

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
import com.fentatia.player.delegates.buffer.BufferEvent
import com.fentatia.player.delegates.seek.SeekBarChangeDirection
import com.fentatia.player.delegates.seek.SeekBarEvent
import com.fentatia.player.error.BTMPErrorMapper
import com.fentatia.player.error.BTMPException
import com.fentatia.player.qoe.QoEErrorMapper
import com.fentatia.player.util.PositionDiscontinuity
import com.fentatia.player.util.Segment
import com.fentatia.player.util.TimePair
import com.fentatia.player.util.TimeUtils
import com.fentatia.player.util.activity
import com.jalnovo.sdk.internal.media.OnlineMediaItem
import com.jalnovo.sdk.media.DefaultPlaybackContext
import com.jalnovo.sdk.media.NetworkType
import com.jalnovo.sdk.media.PlaybackIntent
import com.jalnovo.sdk.media.PlaybackPauseCause
import com.jalnovo.sdk.media.PlaybackResumeCause
import com.jalnovo.sdk.media.PlaybackSeekCause
import com.jalnovo.sdk.media.adapters.BasePlayerListener
import com.jalnovo.sdk.media.adapters.PlaybackMetrics
import com.jalnovo.sdk.media.adapters.PlayerAdapter
import com.jalnovo.sdk.media.qoe.ApplicationContext
import com.jalnovo.sdk.media.qoe.BufferType
import com.jalnovo.sdk.media.qoe.ErrorLevel
import com.jalnovo.sdk.media.qoe.HeartbeatSampleType
import com.jalnovo.sdk.media.qoe.PlaybackActivity
import com.jalnovo.sdk.media.qoe.PlaybackEventData
import com.jalnovo.sdk.media.qoe.PlayerSeekDirection
import com.jalnovo.sdk.media.qoe.ProductType
import com.jalnovo.sdk.media.qoe.SkipType
import com.jalnovo.sdk.media.qoe.player.events.NonFatalPlaybackErrorEvent
import com.jalnovo.sdk.media.qoe.player.events.PlaybackSeekEndedEvent
import com.jalnovo.sdk.media.qoe.player.events.PlaybackSeekStartedEvent
import io.reactivex.Observable
import io.reactivex.internal.functions.Functions
import kotlin.math.abs
import timber.log.Timber

/**
 * The QoE error mapper defaults to one built from errorMapper and isDrmSessionException. Those two
 * parameters are used only for that default, so they have no effect when a qoeErrorMapper is
 * passed in.
 */
class QoEDelegate(
    private val pipEnabled: Boolean,
    private val isExo: Boolean,
    private val adapter: PlayerAdapter,
    private val sdkPlayerListener: BasePlayerListener,
    val events: PlayerEvents,
    val videoPlayer: VideoPlayer,
    private val systemTimeProvider: SystemTimeProvider = SystemTimeProvider(),
    errorMapper: BTMPErrorMapper,
    isDrmSessionException: (BTMPException?) -> Boolean,
    private val qoeErrorMapper: QoEErrorMapper = QoEErrorMapper(errorMapper, isDrmSessionException),
    private val debug: Boolean = false
) : ControllerDelegate {

    /**
     * Set by onUserLeaveHint, or on new media after a background pause. Read and cleared by
     * resumedCause, so only the next resume after returning is reported as
     * applicationForegrounded.
     */
    var trackingResumeForForeground = false
    /**
     * While true, playbackChanged(false) posts no pause, because fireBackgroundingPauseEvent has
     * already reported one. It is cleared only in updateTrackingStateForResume, which runs on new
     * media.
     */
    var trackingPauseForBackground = false
    /**
     * Makes getPausedCause report applicationBackground. It is cleared in onStop (except on
     * configuration changes) and in onLifecycleResume.
     */
    var userLeaveHintFired = false
    /**
     * Set by seek-caused discontinuities while buffering. On Exo, it makes onPlayerBuffering hold
     * the buffer event until onSeek replays it.
     */
    var delayBufferingEvent = false
    var isFirstPlayWhenReadyEvent = false
    /**
     * A seek whose ended event waits until the replayed rebuffering period finishes. It is flushed
     * in onPlayerStoppedBuffering.
     */
    var pendingSeekEnded: TimePair? = null
    /**
     * The buffer event held back during a seek on Exo. onSeek consumes it and sets it back to
     * null.
     */
    var bufferEvent: BufferEvent? = null
    var reachingLiveWindowTailEdge = false

    // Subscriptions are set up before the properties below receive their initial values
    init {
        initialize()
    }

    /**
     * These initializers run after the init block, so they overwrite any value a handler assigned
     * while initialize() was subscribing. Null means the first playWhenReady value after a new
     * first frame always counts as a change.
     */
    var lastPlayWhenReady: Boolean? = false
    var shownAsLive = true
    /**
     * -Long.MAX_VALUE marks that no rebuffering period is open. onPlaybackException and
     * onPlayerStoppedBuffering both test for it.
     */
    var bufferingStartTime = -Long.MAX_VALUE
    var lastBufferType: BufferType = BufferType.initializing
    var expectedSegments: List<Segment> = emptyList()

    /**
     * Receives only alternating states from the deduplicated merged stream. As a result, a second
     * buffering start while already buffering never reaches onPlayerBuffering.
     */
    protected fun bufferingStateChanged(bufferingState: QoEBufferingState) =
        if (bufferingState.isBuffering) onPlayerBuffering(bufferingState.bufferEvent)
        else onPlayerStoppedBuffering()

    /**
     * Runs only when debug is true. It hands sdkPlayerListener a media item whose only non-null
     * argument is a playback context built from fixed literals.
     */
    private fun createDummyMediaItemForDebugging() {
        Timber.d("createDummyMediaItemForDebugging")
        val playbackContext = DefaultPlaybackContext(
            "id",
            ProductType.vod,
            false,
            "id",
            false,
            PlaybackIntent.userAction,
            emptyMap(),
            emptyMap(),
            "btmp",
            false,
            null,
            null,
            null,
            "BTMP Android",
            "116.1",
            false,
            false,
            false
        )

        val onlineMediaItem = OnlineMediaItem(
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            playbackContext,
            null
        )

        sdkPlayerListener.setMedia(onlineMediaItem)
    }

    /**
     * Both bounds are inclusive. For example, a gap starting at 10000 with duration 5000 contains
     * positions 10000 through 15000.
     */
    private fun currentlyInGap(it: Segment, currentPosition: Long): Boolean {
        return it.isGap && it.startTimeMs <= currentPosition && currentPosition <= it.startTimeMs + it.durationMs
    }

    /**
     * This is the same closed-range test as currentlyInGap, but for non-gap segments. Used
     * together, the two match any expected segment containing the position.
     */
    private fun currentlyInSegmentPrecedingGap(it: Segment, currentPosition: Long): Boolean {
        return !it.isGap && it.startTimeMs <= currentPosition && currentPosition <= it.startTimeMs + it.durationMs
    }

    private fun fireBackgroundingPauseEvent() {
        trackingPauseForBackground = true
        playbackPausedEvent()
    }

    /**
     * Skipped while an ad plays. Otherwise the mapper supplies the error and its formatted
     * message, and the event is sent at info level with the player as its context.
     */
    private fun fireQoENonFatalPlaybackError(throwable: Throwable) {
        if (!videoPlayer.isPlayingAd()) {
            adapter.onNonFatalPlaybackError(
                NonFatalPlaybackErrorEvent(
                    playbackError = qoeErrorMapper.getPlaybackError(throwable),
                    errorLevel = ErrorLevel.info,
                    formattedMessage = qoeErrorMapper.getFormattedMessageForNonFatal(throwable),
                    applicationContext = ApplicationContext.player,
                    null
                )
            )
        }
    }

    /**
     * Direction comes from the seek bar's own direction. Any value other than forward or backward
     * maps to same.
     */
    private fun getDirection(event: SeekBarEvent): PlayerSeekDirection =
        when (event.direction) {
            SeekBarChangeDirection.FORWARD -> PlayerSeekDirection.forward
            SeekBarChangeDirection.BACKWARD -> PlayerSeekDirection.backward
            else -> PlayerSeekDirection.same
        }

    /**
     * Resumed events are posted as periodic heartbeat samples and paused events as state samples.
     * Every other activity passes null.
     */
    private fun getHeartbeatSampleType(playbackActivity: PlaybackActivity): HeartbeatSampleType? =
        when (playbackActivity) {
            PlaybackActivity.resumed -> HeartbeatSampleType.periodic
            PlaybackActivity.paused -> HeartbeatSampleType.state
            else -> null
        }

    private fun getPausedCause(): PlaybackPauseCause =
        if (trackingPauseForBackground || userLeaveHintFired) PlaybackPauseCause.applicationBackground
        else PlaybackPauseCause.user

    /**
     * Reading this property has a side effect: it clears trackingResumeForForeground. A foreground
     * return therefore takes precedence over reaching the live tail edge, and is reported only
     * once.
     */
    private val resumedCause: PlaybackResumeCause
        get() {
            val cause = PlaybackResumeCause.user
            if (trackingResumeForForeground) {
                trackingResumeForForeground = false
                return PlaybackResumeCause.applicationForegrounded
            }
            if (reachingLiveWindowTailEdge) {
                return PlaybackResumeCause.app
            }
            return cause
        }

    /**
     * Skip, skip-intro, skip-recap, skip-to-live and watch-from-start all report skip. A preseek
     * reports startAtBookmark, and unlisted sources fall back to app.
     */
    private fun getSeekCause(seek: TimePair): PlaybackSeekCause {
        return when (seek.seekSource) {
            SeekSource.SkipSource, SeekSource.SkipIntroSource, SeekSource.SkipRecapSource -> PlaybackSeekCause.skip
            SeekSource.SkipToLiveSource -> PlaybackSeekCause.skip
            SeekSource.PreSeekSource -> PlaybackSeekCause.startAtBookmark
            SeekSource.ScrubSource -> PlaybackSeekCause.scrub
            SeekSource.SeekBarSource -> PlaybackSeekCause.seek
            SeekSource.WatchFromStartSource -> PlaybackSeekCause.skip
            else -> PlaybackSeekCause.app
        }
    }

    private fun getSeekSize(seek: TimePair): Long? = when {
        seek.seekSource == SeekSource.ScrubSource -> {
            // In the case of a scrub, we want to set the seekSize parameter to be null. Do not send a 0.0 or a value.
            null
        }
        else -> {
            // Every source except scrub reports a size derived from the signed deltaTime. A
            // backward seek therefore gives a negative size, unlike seekDistance, which uses abs.
            TimeUtils.toSeconds(seek.deltaTime).toLong()
        }
    }

    @SuppressLint("CheckResult")
    private fun initialize() {
        // Registers the media item before any stream is wired, so events posted later can refer to
        // it.
        if (debug)
            createDummyMediaItemForDebugging()

        val emptyAction = Functions.c
        val emptyConsumer = Functions.d

        // New media moves a background pause into a pending foreground resume.
        events
            .onNewMedia()
            .C { updateTrackingStateForResume() }

        events
            .onReachingLiveWindowTailEdge()
            .C {
                reachingLiveWindowTailEdge = it
            }

        // In each wiring below, the first lambda forwards emitted values to the matching handler
        // and the second passes failures to Timber.
        events
            .onPlaybackChanged()
            .D(
                { this.playbackChanged(it) },
                { Timber.l(it) },
                emptyAction,
                emptyConsumer
            )

        events
            .onPositionDiscontinuity()
            .D(
                { onPositionDiscontinuity(it) },
                { Timber.l(it) },
                emptyAction,
                emptyConsumer
            )

        events
            .onSeek()
            .D(
                { this.onSeek(it) },
                { Timber.l(it) },
                emptyAction,
                emptyConsumer
            )

        events
            .onSeekBarEvent()
            .D(
                { this.onSeekBarEvent(it) },
                { Timber.l(it) },
                emptyAction,
                emptyConsumer
            )

        events
            .onShowAsLive()
            .C {
                shownAsLive = it
            }

        // Each new session starts its buffer type over from initializing.
        events
            .analyticsEvents()
            .onCleanUpForNextSession()
            .C {
                lastBufferType = BufferType.initializing
            }

        // Only changes of the buffering flag get through: QoEBufferingState equality ignores the event
        Observable.t(
            events.onPlayerBuffering().s { QoEBufferingState(isBuffering = true, bufferEvent = it) },
            events.onPlayerStoppedBuffering().s { QoEBufferingState(isBuffering = false) }
        )
            .distinctUntilChanged()
            .D(
                { bufferingStateChanged(it) },
                { Timber.l(it) },
                emptyAction,
                emptyConsumer
            )

        events
            .onRecoverablePlaybackException()
            .D(
                { this.onRecoverablePlaybackException(it) },
                { Timber.l(it) },
                emptyAction,
                emptyConsumer
            )

        events
            .onExpectedGapsChanged()
            .D(
                { this.onExpectedGapsChanged(it) },
                { Timber.l(it) },
                emptyAction,
                emptyConsumer
            )

        events
            .onPlaybackException()
            .D(
                { this.onPlaybackException() },
                { Timber.l(it) },
                emptyAction,
                emptyConsumer
            )

        // A new first frame re-arms the first-event skip. The next playWhenReady value, true or
        // false, is then recorded without posting a pause or resume.
        events
            .onNewMediaFirstFrame()
            .C {
                isFirstPlayWhenReadyEvent = true
                lastPlayWhenReady = null
            }
    }

    // Before the first start, a missing value is reported as 0
    private fun liveLatencyAmount(playbackMetrics: PlaybackMetrics): Long? =
        when {
            playbackMetrics.liveLatencyAmount == null && sdkPlayerListener.firstStart -> {
                0L
            }

            else -> {
                playbackMetrics.liveLatencyAmount
            }
        }

    /**
     * An explicit bufferType wins. Without one, a discontinuity-induced event sets buffering;
     * otherwise the previous type stays, for example seeking, rebuffering or
     * segmentDownloadFailure.
     */
    private fun maybeUpdateForBuffering(bufferEvent: BufferEvent?) {
        if (bufferEvent != null) {
            if (bufferEvent.bufferType != null) {
                lastBufferType = bufferEvent.bufferType!!
                // This return ends only this method. maybeUpdateReason still runs the gap check
                // afterward, which can replace the explicit type with segmentGap.
                return
            } else {
                if (bufferEvent.isDiscontinuityInduced) {
                    lastBufferType = BufferType.buffering
                }
            }
        }
    }

    /**
     * Scans expectedSegments in order and stops at the first match. If no segment contains the
     * content position, lastBufferType is left as is.
     */
    private fun maybeUpdateForGap() {
        val currentPosition = videoPlayer.contentPosition
        for (segment in expectedSegments) {
            if (currentlyInGap(segment, currentPosition) || currentlyInSegmentPrecedingGap(
                    segment,
                    currentPosition
                )
            ) {
                lastBufferType = BufferType.segmentGap
                break
            }
        }
    }

    private fun maybeUpdateReason(bufferEvent: BufferEvent?) {
        maybeUpdateForBuffering(bufferEvent)
        maybeUpdateForGap()
    }

    fun onExpectedGapsChanged(expectedSegments: List<Segment>) {
        this.expectedSegments = expectedSegments
    }

    /**
     * Closes an open rebuffering period so its end is reported when playback fails. If no period
     * is open, nothing is posted.
     */
    private fun onPlaybackException() {
        if (bufferingStartTime != -Long.MAX_VALUE) {
            onPlayerStoppedBuffering()
        }
    }

    private fun onPlaybackSeekEnded(
        cause: PlaybackSeekCause,
        direction: PlayerSeekDirection,
        seekDistance: Long,
        skipType: SkipType?
    ) {
        adapter.onPlaybackSeekEnded(
            PlaybackSeekEndedEvent(
                cause = cause,
                direction = direction,
                seekDistance = seekDistance,
                null,
                skipType = skipType
            )
        )
    }

    private fun onPlaybackSeekStarted(
        cause: PlaybackSeekCause,
        direction: PlayerSeekDirection,
        seekDistance: Long = 0,
        seekSize: Long? = null,
        skipType: SkipType?
    ) {
        adapter.onPlaybackSeekStarted(
            PlaybackSeekStartedEvent(
                cause = cause,
                direction = direction,
                seekDistance = seekDistance,
                seekSize = seekSize,
                null,
                skipType = skipType
            )
        )
    }

    /**
     * On Exo, buffering that follows a seek discontinuity is held back until onSeek arrives.
     * Otherwise the start time is stamped, and the type is initializing before the first start, or
     * the reason computed from the event and gaps after it.
     */
    private fun onPlayerBuffering(bufferEvent: BufferEvent?) {
        if (delayBufferingEvent && isExo) {
            this.bufferEvent = bufferEvent
        } else {
            delayBufferingEvent = false
            bufferingStartTime = systemTimeProvider.time
            qoePlaybackEvent(PlaybackActivity.rebufferingStarted) {
                if (sdkPlayerListener.firstStart) {
                    it.bufferType(BufferType.initializing)
                } else {
                    maybeUpdateReason(bufferEvent)
                    it.bufferType(lastBufferType)
                }
            }
        }
    }

    /**
     * The duration is measured from the stamped start. For example, a start at 1000 and a current
     * time of 3500 give 2500; a stop with no open period gives 0.
     */
    private fun onPlayerStoppedBuffering() {
        qoePlaybackEvent(PlaybackActivity.rebufferingEnded) {
            if (sdkPlayerListener.firstStart) it.bufferType(BufferType.initializing)
            else {
                it.bufferType(lastBufferType)
            }
            it.duration(
                if (bufferingStartTime == -Long.MAX_VALUE) 0L else systemTimeProvider.time - bufferingStartTime
            )
        }
        bufferingStartTime = -Long.MAX_VALUE
        // Once one period ends, later buffering with no other cause is reported as rebuffering.
        lastBufferType = BufferType.rebuffering
        // Sends the ended event for a seek whose buffering was replayed in onSeek. The direction
        // comes from deltaTime, and the distance is its absolute value.
        pendingSeekEnded?.let {
            onPlaybackSeekEnded(
                getSeekCause(it),
                getDirection(it),
                abs(it.deltaTime),
                it.seekSource.skipType
            )
            pendingSeekEnded = null
        }
    }

    fun onPositionDiscontinuity(positionDiscontinuity: PositionDiscontinuity) {
        // Only buffering after the first start is classified. Reasons other than those listed
        // leave lastBufferType unchanged.
        if (videoPlayer.isBuffering && !sdkPlayerListener.firstStart) {
            // Reasons 1 and 2 come from seeking, 0 and 3 count as plain buffering
            when (positionDiscontinuity.reason) {
                1, 2 -> {
                    lastBufferType = BufferType.seeking
                    delayBufferingEvent = true
                }
                0, 3 -> {
                    lastBufferType = BufferType.buffering
                }
            }
        }
    }

    /**
     * Exceptions from the mapping or posting are logged rather than thrown back into the event
     * stream.
     */
    fun onRecoverablePlaybackException(throwable: Throwable) {
        try {
            trackBehindLiveWindowState(throwable)
            fireQoENonFatalPlaybackError(throwable)
        } catch (e: Exception) {
            Timber.w(e, "Exception occurred while sending QoE event")
        }
    }

    /**
     * Seek-bar seeks post no started event here, because onSeekBarEvent already sent one when the
     * bar was touched. For example, a skip with deltaTime -5000 gives backward and a distance of
     * 5000.
     */
    fun onSeek(seek: TimePair) {
        if (!shouldIgnoreSeek(seek)) {
            val skipType = seek.seekSource.skipType
            val cause = getSeekCause(seek)
            if (seek.seekSource != SeekSource.SeekBarSource) {
                onPlaybackSeekStarted(
                    cause = cause,
                    direction = getDirection(seek),
                    seekDistance = abs(seek.deltaTime),
                    seekSize = getSeekSize(seek),
                    skipType = skipType
                )
            }

            // Replays the held buffering event now that the seek is known. The ended event is then
            // deferred until rebuffering stops.
            if (delayBufferingEvent && bufferEvent != null) {
                delayBufferingEvent = false
                onPlayerBuffering(bufferEvent!!)
                bufferEvent = null
                pendingSeekEnded = seek
            }

            // While any seek end is pending, including one from an earlier seek, no ended event is
            // sent for this seek.
            if (pendingSeekEnded == null) {
                onPlaybackSeekEnded(
                    cause = cause,
                    direction = getDirection(seek),
                    seekDistance = abs(seek.deltaTime),
                    skipType = skipType
                )
            }
        }
    }

    /**
     * Only a touch posts a started event. Its distance is 0 because the target is not yet known;
     * the matching ended event comes from onSeek.
     */
    fun onSeekBarEvent(event: SeekBarEvent) {
        if (event.touched) {
            onPlaybackSeekStarted(
                cause = PlaybackSeekCause.seek,
                direction = getDirection(event),
                seekDistance = 0L,
                skipType = SkipType.skipGeneral
            )
        }
    }

    /**
     * Duplicate values are dropped. After a first frame, the values true, false and true post
     * nothing, then a pause, then a resume. The pause is left out if a background pause was
     * already reported.
     */
    fun playbackChanged(playWhenReady: Boolean) {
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

    private fun playbackPausedEvent() {
        qoePause()
    }

    private fun playbackResumeEvent() {
        qoeResume(resumedCause)
    }

    /**
     * Fills the two fields every QoE event carries, using the zero fallbacks from the methods
     * below.
     */
    private fun provideMandatoryValues(
        builder: PlaybackEventData.Builder,
        playbackMetrics: PlaybackMetrics
    ) =
        builder
            .liveLatencyAmount(liveLatencyAmount(playbackMetrics))
            .segmentPosition(segmentPosition(playbackMetrics))

    private fun qoePause() {
        qoePlaybackEvent(PlaybackActivity.paused, cause = getPausedCause().toString())
    }

    /**
     * Metrics and network type are read before posting. Network type falls back to unknown when
     * any link in the helper chain is null. The builder gets cause, network type and mandatory
     * values first, and the caller's lambda last so it can override them. Failures are logged,
     * never thrown.
     */
    private fun qoePlaybackEvent(
        playbackActivity: PlaybackActivity,
        cause: String? = null,
        lambda: ((PlaybackEventData.Builder) -> PlaybackEventData.Builder)? = null
    ) {
        try {
            val playbackMetrics = sdkPlayerListener.playbackMetricsProvider.playbackMetrics
            val networkType = adapter.analyticsNetworkHelperHolder?.analyticsNetworkHelper?.currentNetworkType() ?: NetworkType.unknown
            sdkPlayerListener.postQoePlaybackEvent(playbackActivity, getHeartbeatSampleType(playbackActivity)) {
                customize(provideMandatoryValues(it.cause(cause).networkType(networkType), playbackMetrics), lambda)
                // Building here is done only to log the finished event data.
                if (debug) {
                    val data = it.build()
                    Timber.d("QoE event $data")
                }
            }
        } catch (e: Exception) {
            Timber.w(e, "Exception occurred while sending QoE event")
        }
    }

    private fun qoeResume(resumeCause: PlaybackResumeCause) {
        qoePlaybackEvent(PlaybackActivity.resumed, cause = resumeCause.toString())
    }

    // Before the first start, a missing value is reported as 0
    private fun segmentPosition(playbackMetrics: PlaybackMetrics): Long? = when {
        playbackMetrics.segmentPosition == null && sdkPlayerListener.firstStart -> {
            0
        }
        else -> {
            playbackMetrics.segmentPosition
        }
    }

    /**
     * A preseek from 0 to 0 moves nothing, so it posts no seek events.
     */
    private fun shouldIgnoreSeek(seek: TimePair): Boolean {
        return seek.newTime == 0L && seek.oldTime == 0L && seek.seekSource == SeekSource.PreSeekSource
    }

    /**
     * A behind-live-window error makes the next rebuffering report segmentDownloadFailure, unless
     * maybeUpdateReason replaces that type first.
     */
    private fun trackBehindLiveWindowState(throwable: Throwable) {
        if (throwable is BTMPException && throwable.isBehindLiveWindowException) {
            lastBufferType = BufferType.segmentDownloadFailure
        }
    }

    private fun updateTrackingStateForResume() {
        if (trackingPauseForBackground) {
            trackingResumeForForeground = true
        }
        trackingPauseForBackground = false
    }

    /**
     * Returns the lambda's builder, or the given builder unchanged when there is no lambda.
     */
    fun customize(builder: PlaybackEventData.Builder, lambda: ((PlaybackEventData.Builder) -> PlaybackEventData.Builder)? = null) = lambda?.let { it(builder) } ?: builder

    /**
     * Stop callbacks reach onStop only when the player view resolves to an activity.
     */
    override fun observe(owner: LifecycleOwner, playerView: PlayerView, parameters: PlayerViewParameters) {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {

            override fun onStop(owner: LifecycleOwner) {
                playerView.activity()?.let { this@QoEDelegate.onStop(it) }
            }
        })
    }

    fun onStop(activity: Activity) {
        // A configuration change such as rotation is not treated as leaving. In that case
        // userLeaveHintFired also stays set.
        if (activity.isChangingConfigurations) return

        // Acts only if playback was wanted. Setting lastPlayWhenReady to false makes a later
        // playbackChanged(false) a duplicate, so no second pause is posted. A finishing activity
        // gets a plain pause without the background flag.
        lastPlayWhenReady.takeIf { it == true }?.let {
            lastPlayWhenReady = false
            if (!activity.isFinishing) {
                fireBackgroundingPauseEvent()
            } else {
                playbackPausedEvent()
            }
        }

        userLeaveHintFired = false
    }

    override fun onLifecycleResume() {
        userLeaveHintFired = false
    }

    @SuppressLint("CheckResult")
    override fun onUserLeaveHint() {
        userLeaveHintFired = true

        // In picture-in-picture mode playback stays visible, so leaving does not mark the next
        // resume as a foreground return.
        if (lastPlayWhenReady == true && !pipEnabled) {
            trackingResumeForForeground = true
        }
    }

    /**
     * For example, a deltaTime of 3000 gives forward, -3000 gives backward and 0 gives same.
     */
    private fun getDirection(
        seek: TimePair
    ): PlayerSeekDirection = when {
        seek.deltaTime > 0L -> PlayerSeekDirection.forward
        seek.deltaTime < 0L -> PlayerSeekDirection.backward
        else -> PlayerSeekDirection.same
    }

    /**
     * Equality looks only at isBuffering. Two buffering states carrying different events compare
     * equal, so distinctUntilChanged keeps the first event of each period.
     */
    data class QoEBufferingState(
        val isBuffering: Boolean,
        val bufferEvent: BufferEvent? = null
    ) {
        override fun equals(other: Any?): Boolean {
            return other is QoEBufferingState && isBuffering == other.isBuffering
        }
    }
}
