/*
 * Ends the current playback session with an end cause chosen from player events and activity
 * lifecycle callbacks, and passes along error details or a bookmark position. The constructor
 * subscribes to the event streams. The flags those subscriptions and the lifecycle callbacks set
 * (releasable, sessionEndingError, isInternetConnectionAvailable, userLeaveHintFired) decide what
 * later release calls do. onNewMedia arms releasable and each path that releases a session disarms
 * it, so a session is released at most once per new media. release always ends the analytics
 * session, even when it releases nothing.
 */
package com.fentatia.player.delegates

import android.annotation.SuppressLint
import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerView
import com.fentatia.player.VideoPlayer
import com.fentatia.player.analytics.PlayerPlaybackContext
import com.fentatia.player.analytics.PlayerPlaybackIntent
import com.fentatia.player.config.PlayerViewParameters
import com.fentatia.player.error.BTMPException
import com.fentatia.player.error.HDMIDisconnectedException
import com.fentatia.player.qoe.QoEErrorMapper
import com.fentatia.player.session.SessionStore
import com.fentatia.player.util.TimeUtils
import com.fentatia.player.util.activity
import com.jalnovo.sdk.media.MediaItem
import com.jalnovo.sdk.media.PlaybackEndCause
import com.jalnovo.sdk.media.PlaybackSession
import timber.log.Timber
import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult")
class PlaybackSessionDelegate(
    isDeviceTv: Boolean,
    private val videoPlayer: VideoPlayer,
    private val sessionStore: SessionStore,
    private val events: PlayerEvents,
    private val adsBookmarkPositionCorrectionMs: Long,
    private val maxErrorLength: Int,
    private val qoeErrorMapper: QoEErrorMapper
) : ControllerDelegate {

    /**
     * Set by onNewMedia and reset after a release; while false, release and onPlaybackException
     * leave the current session untouched.
     */
    var releasable = false
    /**
     * When non-null at release time, replaces the plain or bookmarked release with one carrying
     * error details; set on HDMI loss and reset on every playback change.
     */
    var sessionEndingError: BTMPException? = null
    /**
     * Starts false, so an unknown-host error that arrives before the first availability update is
     * ignored by onPlaybackException.
     */
    var isInternetConnectionAvailable = false
    /**
     * Set by onUserLeaveHint and cleared on resume; onStop uses it so that a finish preceded by a
     * leave hint counts as backgrounding rather than a user exit.
     */
    var userLeaveHintFired = false

    init {
        // Only emissions that report the up-next view as visible collect a stream sample.
        events.upNext()
            .onVisibility()
            .filter { it }
            .subscribe { upNextVisible() }

        events.onNewMedia()
            .subscribe { onNewMedia() }

        events.onPlaybackEnded()
            .subscribe { onPlaybackEnded() }

        events.analyticsEvents()
            .onCleanUpForNextSession()
            .subscribe { c -> onClearAnalyticsSession(c) }

        events.onPlaybackException()
            .subscribe { it -> onPlaybackException(it) }

        if (isDeviceTv) {
            // A lost HDMI connection marks the session as ending with an error
            events.onHdmiConnectionChanged()
                .filter { !it }
                .subscribe(
                    { onHDMIDisconnected() },
                    { Timber.w(it) }
                )
        }

        // A new playback drops any pending HDMI error so it cannot mark the next session as ended
        // by error.
        events.onPlaybackChanged()
            .subscribe {
                sessionEndingError = null
            }

        events.onInternetAvailabilityChanged()
            .subscribe { isInternetConnectionAvailable = it }
    }

    override fun observe(owner: LifecycleOwner, playerView: PlayerView, parameters: PlayerViewParameters) {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStop(owner: LifecycleOwner) {
                // If the view has no activity, nothing is released on stop.
                playerView.activity()?.let { this@PlaybackSessionDelegate.onStop(it) }
            }
        })
    }

    fun onClearAnalyticsSession(playerPlaybackContext: PlayerPlaybackContext) {
        // feedSwitch and userAction map to user; autoAdvance and every other intent map to
        // playedToEnd.
        when (playerPlaybackContext.playerPlaybackIntent) {
            PlayerPlaybackIntent.feedSwitch -> release(PlaybackEndCause.user, playerPlaybackContext)
            PlayerPlaybackIntent.autoAdvance -> release(PlaybackEndCause.playedToEnd, playerPlaybackContext)
            PlayerPlaybackIntent.userAction -> release(PlaybackEndCause.user, playerPlaybackContext)
            else -> release(PlaybackEndCause.playedToEnd, playerPlaybackContext)
        }
    }

    override fun onLifecycleResume() {
        userLeaveHintFired = false
    }

    override fun onLifecycleStop() {
        if (videoPlayer.isInPreTune) {
            sessionStore.shouldReturnToLiveEdge(true)
        }
    }

    fun onNewMedia() {
        releasable = true
    }

    fun onPlaybackEnded() = release(PlaybackEndCause.playedToEnd)

    fun onPlaybackException(ex: BTMPException) {
        // Unknown-host errors while offline return before both the release and clearPlayback, so
        // the stored playback is kept.
        if (!isInternetConnectionAvailable && ex.isUnknownHostException) {
            Timber.w("UnknownHostException raised while internet connection is absent")
            return
        }

        sessionStore.currentPlaybackSession
            ?.let { playbackSession ->
                if (releasable) {
                    val playbackEndCause = PlaybackEndCause.error
                    playbackSession.release(
                        playbackEndCause,
                        qoeErrorMapper.getSessionPlaybackError(ex),
                        ex,
                        getErrorDetail(ex),
                        getErrorMessage(ex)
                    )
                    sessionStore.trackRelease(playbackEndCause)
                    releasable = false
                }
            }
        Timber.d("playback: PlaybackSessionDelegate#onPlaybackException $ex")
        // Runs even when nothing was released because there was no session or releasable was
        // false.
        sessionStore.clearPlayback()
    }

    fun onStop(activity: Activity) {
        // A stop during a configuration change such as rotation returns here, so the session is
        // not ended.
        if (activity.isChangingConfigurations) {
            return
        }

        val causeError = PlaybackEndCause.error
        val causeUser = PlaybackEndCause.user
        val causeAppBackground = PlaybackEndCause.applicationBackground
        // A pending error takes precedence, then a finish without a leave hint gives user, and
        // anything else gives applicationBackground. For example, finishing after a leave hint
        // yields applicationBackground.
        release(
            when {
                sessionEndingError != null -> causeError
                activity.isFinishing && !userLeaveHintFired -> causeUser
                else -> causeAppBackground
            },
            bookmarkPositionSeconds = getBookmarkPositionSeconds()
        )
    }

    override fun onUserLeaveHint() {
        userLeaveHintFired = true
    }

    fun release(
        cause: PlaybackEndCause,
        playerPlaybackContext: PlayerPlaybackContext? = null,
        bookmarkPositionSeconds: Long? = null
    ) {
        Timber.d("playback: PlaybackSessionDelegate#release cause $cause context $playerPlaybackContext bookmark:$bookmarkPositionSeconds")
        sessionStore.currentPlaybackSession
            ?.let { playbackSession ->
                if (releasable) {
                    // clearSession runs before the release, and only when the session has a
                    // current media item.
                    playbackSession.currentMediaItem?.let {
                        clearSession(playerPlaybackContext, it)
                    }
                    // A pending error wins and the bookmark is dropped; otherwise the bookmark, if
                    // given, is passed in seconds.
                    sessionEndingError
                        ?.let {
                            playbackSession.release(
                                cause,
                                qoeErrorMapper.getSessionPlaybackError(it),
                                it,
                                getErrorDetail(it),
                                getErrorMessage(it)
                            )
                        }
                        ?: if (bookmarkPositionSeconds == null) {
                            playbackSession.release(cause)
                        } else {
                            playbackSession.release(cause, null, null, null, null, bookmarkPositionSeconds, TimeUnit.SECONDS)
                        }
                    sessionStore.trackRelease(cause, playerPlaybackContext?.playerPlaybackIntent)
                    releasable = false
                }
            }
        // Reached on every call, including when no session exists or releasable is false.
        events.analyticsEvents().endAnalyticsSession()
    }

    // Only clears the stored playback when it belongs to the expected playback session
    private fun clearSession(
        playerPlaybackContext: PlayerPlaybackContext?,
        mediaItem: MediaItem
    ) {
        // Without a context the stored playback is always cleared; with one, it is cleared only
        // when the media item's session ID matches.
        playerPlaybackContext?.let {
            if (mediaItem.playbackContext?.playbackSessionId == it.playbackSessionId) {
                sessionStore.clearPlayback()
            } else {
                Timber.d("""playback: PlaybackSessionDelegate#release not clearing playbackContext 
                       because it has different ID's then what we expected
                       actual: ${mediaItem.playbackContext}, expected: $it""")
            }
        } ?: sessionStore.clearPlayback()
    }

    private fun onHDMIDisconnected() {
        // Only recorded here; it takes effect at the next release, which onStop then tags with the
        // error cause.
        sessionEndingError = qoeErrorMapper.getBTMPException(HDMIDisconnectedException())
    }

    private fun upNextVisible() {
        sessionStore.currentPlaybackSession?.collectStreamSample()
    }

    /**
     * Cut to maxErrorLength characters, as is the stack-trace detail below.
     */
    private fun getErrorMessage(ex: BTMPException) = ex.formattedMessage.take(maxErrorLength)

    private fun getBookmarkPositionSeconds(): Long {
        // While an ad plays, the correction is subtracted; for example, 5,000 ms with an 8,000 ms
        // correction gives -3,000 ms, which clamps to 0 seconds.
        val bookmarkPositionCorrection = if (videoPlayer.isPlayingAd()) {
            adsBookmarkPositionCorrectionMs
        } else 0L

        val bookmarkPositionMillis = videoPlayer.bookmarkPosition - bookmarkPositionCorrection
        return TimeUtils.toSeconds(bookmarkPositionMillis).coerceAtLeast(0L)
    }

    /**
     * The full stack trace text, including causes, truncated to maxErrorLength characters.
     */
    private fun getErrorDetail(throwable: Throwable) =
        throwable.stackTraceToString().take(maxErrorLength)
}
