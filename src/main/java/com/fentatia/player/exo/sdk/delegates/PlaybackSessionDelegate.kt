/*
 * Ends playback sessions held in the session store and closes the analytics session, driven by
 * event streams subscribed in init and by the host activity's stop. A releasable flag gates each
 * session release: new media sets it, and every release that reaches the SDK session clears it, so
 * after each new media at most one such release happens. Later calls to release only end the
 * analytics session. An error captured on HDMI disconnect lasts until the playback changes and
 * turns a stop into an error end. The leave-hint flag, set by onUserLeaveHint and reset on resume,
 * lets onStop tell a user exit from backgrounding.
 */
package com.fentatia.player.exo.sdk.delegates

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
import com.fentatia.player.delegates.ControllerDelegate
import com.fentatia.player.error.BTMPException
import com.fentatia.player.error.HDMIDisconnectedException
import com.fentatia.player.exo.sdk.session.SessionStore
import com.fentatia.player.qoe.QoEErrorMapper
import com.fentatia.player.util.TimeUtils
import com.fentatia.player.util.activity
import com.jalnovo.sdk.media.MediaItem
import com.jalnovo.sdk.media.PlaybackEndCause

import kotlin.math.max

import timber.log.Timber

/**
 * A [ControllerDelegate] responsible for lifecycle events regarding opening/closing a playback session.
 */
@SuppressLint("CheckResult")
class PlaybackSessionDelegate(
    isDeviceTv: Boolean,
    private val videoPlayer: VideoPlayer,
    private val sessionStore: SessionStore,
    private val events: PlayerEvents,
    private val adsBookmarkPositionCorrectionMs: Long,
    private val maxErrorLength: Int,
    private val qoeErrorMapper: QoEErrorMapper = QoEErrorMapper()
) : ControllerDelegate {
    /**
     * Only onNewMedia sets this; while it is false, release only ends analytics and
     * onPlaybackException only clears playback.
     */
    var releasable: Boolean = false
    var userLeaveHintFired = false
    /**
     * When non-null, the next release reports this error and drops the bookmark.
     */
    var sessionEndingError: BTMPException? = null

    /**
     * The handles returned by subscribe are not kept; the CheckResult suppression on the class
     * covers these calls.
     */
    init {

        // Only true passes the filter, so hiding up next does nothing.
        events.upNext().onVisibility()
            .filter { it }
            .subscribe {
                upNextVisible()
            }

        events.onNewMedia()
            .subscribe {
                onNewMedia()
            }

        events.onPlaybackEnded()
            .subscribe {
                onPlaybackEnded()
            }

        events.analyticsEvents().onCleanUpForNextSession().subscribe { previousContext ->
            onClearAnalyticsSession(previousContext)
        }

        events.onPlaybackException()
            .subscribe {
                onPlaybackException(it)
            }

        // Only on TV devices does this class record an HDMI disconnect; stream errors are logged,
        // not rethrown.
        if (isDeviceTv) {
            events.onHdmiConnectionChanged()
                .filter { !it } // we only care about the disconnected event to prevent ambiguity
                .subscribe({ onHDMIDisconnected() }, { Timber.w(it) })
        }

        // Any playback change drops a pending HDMI error, so it only affects the playback that was
        // current at the disconnect.
        events.onPlaybackChanged()
            .subscribe {
                sessionEndingError = null
            }
    }

    override fun onLifecycleResume() {
        userLeaveHintFired = false
    }

    /**
     * With the reset in onLifecycleResume, this stays true from a leave hint until the next
     * resume.
     */
    override fun onUserLeaveHint() {
        userLeaveHintFired = true
    }

    override fun observe(owner: LifecycleOwner, playerView: PlayerView, parameters: PlayerViewParameters) {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Only stop is observed, and it is ignored when no activity can be found for the view.
            override fun onStop(owner: LifecycleOwner) {
                activity(playerView)?.let {
                    this@PlaybackSessionDelegate.onStop(it)
                }
            }
        })
    }

    private fun onHDMIDisconnected() {
        sessionEndingError = qoeErrorMapper.getBTMPException(HDMIDisconnectedException())
    }

    /**
     * Collects a stream sample when up next becomes visible, without releasing the session.
     */
    private fun upNextVisible() = sessionStore.playbackSession
        ?.collectStreamSample()

    // new media makes the current session releasable again
    fun onNewMedia() {
        releasable = true
    }

    fun onPlaybackEnded() {
        release(PlaybackEndCause.playedToEnd)
    }

    /**
     * Unlike release, this path does not end the analytics session.
     */
    fun onPlaybackException(ex: BTMPException) {
        val currentPlaybackSession = sessionStore.playbackSession

        if (currentPlaybackSession != null && releasable) {
            val cause = PlaybackEndCause.error

            currentPlaybackSession.release(
                    playbackEndCause = cause,
                    playbackError = qoeErrorMapper.getSessionPlaybackError(ex),
                    exception = ex,
                    errorDetail = getErrorDetail(ex),
                    errorMessage = getErrorMessage(ex)
            )

            sessionStore.trackRelease(cause)
            releasable = false
        }

        Timber.d("playback: PlaybackSessionDelegate#onPlaybackException $ex")
        // Runs even when nothing was released, so every exception drops the stored playback.
        sessionStore.clearPlayback()
    }

    fun onStop(activity: Activity) {
        // Returning here also skips ending the analytics session.
        if (activity.isChangingConfigurations) {
            // The activity is being recreated; leave the session alone
            return
        }
        // Example: no HDMI error, activity finishing, no leave hint gives user; with the leave
        // hint fired it gives applicationBackground. The bookmark subtracts
        // adsBookmarkPositionCorrectionMs while an ad plays and is clamped at zero.
        release(
            when {
                // sessionEndingError is set by onHDMIDisconnected and reset by onPlaybackChanged
                sessionEndingError != null -> PlaybackEndCause.error
                // a finishing activity without a user leave hint is treated as a user exit
                activity.isFinishing && !userLeaveHintFired -> PlaybackEndCause.user
                else -> PlaybackEndCause.applicationBackground
            },
            bookmarkPositionSeconds = getBookmarkPositionSeconds()
        )
    }

    /**
     * With no previous context the playback is always cleared; with one, only when its
     * playbackSessionId matches the media item's, so a newer session's stored playback is kept.
     */
    private fun clearSession(previousContext: PlayerPlaybackContext?, session: MediaItem) {
        // don't clear playback context if context has changed between player-sdk calls
        if (previousContext != null && session.playbackContext?.playbackSessionId != previousContext.playbackSessionId) {
            Timber.d(
                    "playback: PlaybackSessionDelegate#release not clearing playbackContext \n                       because it has different ID's then what we expected\n                       actual: ${session.playbackContext}, expected: $previousContext"
            )
        } else {
            sessionStore.clearPlayback()
        }
    }

    /**
     * Releases the current session when analytics cleans up for the next session
     */
    fun onClearAnalyticsSession(previousContext: PlayerPlaybackContext) {
        // Example: feedSwitch and userAction end with user, autoAdvance with playedToEnd, and any
        // other intent such as pip also with playedToEnd.
        when (previousContext.playerPlaybackIntent) {
            PlayerPlaybackIntent.feedSwitch ->
                release(PlaybackEndCause.user, previousContext)
            PlayerPlaybackIntent.autoAdvance ->
                release(PlaybackEndCause.playedToEnd, previousContext)
            PlayerPlaybackIntent.userAction ->
                release(PlaybackEndCause.user, previousContext)
            else -> release(PlaybackEndCause.playedToEnd, previousContext)
        }
    }

    /**
     * Releases the current playback session if it is releasable and ends the analytics session.
     */
    fun release(
        cause: PlaybackEndCause,
        playerPlaybackContext: PlayerPlaybackContext? = null,
        bookmarkPositionSeconds: Long? = null
    ) {
        Timber.d("playback: PlaybackSessionDelegate#release cause $cause context $playerPlaybackContext bookmark:$bookmarkPositionSeconds")
        val currentPlaybackSession = sessionStore.playbackSession

        // The stored playback is cleared before the SDK release, and only when a current media
        // item exists.
        if (currentPlaybackSession != null && releasable) {
            val session = currentPlaybackSession.currentMediaItem
            if (session != null) {
                clearSession(playerPlaybackContext, session)
            }

            // A pending error wins: that call passes no bookmark, and sessionEndingError is not
            // cleared here.
            sessionEndingError?.let {
                currentPlaybackSession.release(
                        playbackEndCause = cause,
                        playbackError = qoeErrorMapper.getSessionPlaybackError(it),
                        exception = it,
                        errorDetail = getErrorDetail(it),
                        errorMessage = getErrorMessage(it)
                )
            } ?: currentPlaybackSession.release(
                    playbackEndCause = cause,
                    bookmarkPositionSeconds = bookmarkPositionSeconds
            )
            // The intent is null for calls from onStop and onPlaybackEnded, which pass no context.
            sessionStore.trackRelease(cause, playerPlaybackContext?.playerPlaybackIntent)
            releasable = false
        }

        // Runs on every call, releasable or not.
        events.analyticsEvents().endAnalyticsSession()
    }

    /**
     * Both helpers keep at most maxErrorLength characters; shorter text is returned whole.
     */
    private fun getErrorDetail(throwable: Throwable): String {
        return throwable.stackTraceToString().take(maxErrorLength)
    }

    private fun getErrorMessage(exception: BTMPException): String {
        return exception.formattedMessage.take(maxErrorLength)
    }

    // bookmark position in seconds, corrected while an ad is playing
    private fun getBookmarkPositionSeconds(): Long = max(
            0L,
            TimeUtils.toSeconds(
                    videoPlayer.bookmarkPosition -
                            if (videoPlayer.isPlayingAd()) adsBookmarkPositionCorrectionMs else 0L
            )
    )
}
