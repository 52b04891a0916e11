/*
 * Recovers from recoverable HD playback exceptions by limiting playback to non-HD quality and
 * preparing the player again, up to a configured number of retries while the lifecycle is started.
 * When retries run out, the wrapped exception is reported instead. Quality is restored later, when
 * an HDMI change has been seen and a new HDCP status arrives. The flags connectionStateChanged,
 * allowRestoring and isRestricted link these steps: an HDMI change marks the connection, a
 * recovery turns that mark into permission to restore, and a restore spends the permission.
 */
package com.fentatia.player.exo.delegates.recovery

import android.annotation.SuppressLint
import androidx.annotation.VisibleForTesting
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlaybackException
import com.fentatia.player.PlayerEvents
import com.fentatia.player.VideoPlayer
import com.fentatia.player.delegates.ControllerDelegate
import com.fentatia.player.error.BTMPException
import com.fentatia.player.error.FailedToRecoverDRMException
import com.fentatia.player.error.RecoverableHDException
import com.fentatia.player.services.mediadrm.DeviceDrmStatus
import com.fentatia.player.stream.config.StreamConfig
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import java.util.concurrent.TimeUnit

private val HDCP_PREFIX = "hdcp-"

@SuppressLint("CheckResult")
class DrmPlaybackErrorRecoveryDelegate(
    private val videoPlayer: VideoPlayer,
    private val player: Player,
    private val events: PlayerEvents,
    private val deviceDrmStatus: DeviceDrmStatus?,
    private val streamConfig: StreamConfig
) : ControllerDelegate {

    var allowedToRetry = false
    var retryCount = 0
    var lastHDCPState = ""
    var isRestricted = false
    var allowRestoring = false
    var connectionStateChanged = false

    init {
        events.onRecoverablePlaybackException().filter { it is RecoverableHDException }.subscribe { onRecoverableException(it) }
        // Once playback is reported as true, the retry budget is reset so that later failures get
        // the full limit again.
        events.onPlaybackChanged().filter { it && retryCount > 0 }.subscribe { retryCount = 0 }
        events.onHdmiConnectionChanged().distinctUntilChanged().subscribe { onHdmiStateChanged(it) }
        // Repeated equal HDCP statuses are skipped. Without a deviceDrmStatus this stream never
        // emits.
        events.prepareObservable(
                deviceDrmStatus?.hdcpStatusStream?.toObservable() ?: Observable.never<String>()
        ).filter { it != lastHDCPState }.subscribe { onHDCPStatusChange(it) }
    }

    /**
     * With a limit of 3, retries run at counts 0, 1 and 2, and the fourth exception is reported.
     */
    private fun canRetry() = !player.isPlayingAd && allowedToRetry && retryCount < streamConfig.decoderFailureRetryLimit

    private fun hasHandshake(latestStatus: String) = latestStatus.startsWith(HDCP_PREFIX, true)

    @VisibleForTesting
    internal fun onHDCPStatusChange(latestStatus: String) {
        Timber.d("onHDCPStatusChange() $latestStatus")
        lastHDCPState = latestStatus
        // A mobile device that is no longer on HDMI restores at once, with no delay.
        if (allowRestoring && deviceDrmStatus?.hdmiConnected == false && deviceDrmStatus.isMobile) {
            restorePlaybackQuality()
            return
        }
        // Restores only when the status begins with the prefix, ignoring case, so "HDCP-2.2"
        // counts as a handshake.
        if (allowRestoring && deviceDrmStatus?.hdmiConnected == true && hasHandshake(latestStatus)) {
            restorePlaybackQuality(streamConfig.revertPlaybackQualityRestrictionsDelayMs)
        }
    }

    @VisibleForTesting
    internal fun onHdmiStateChanged(latestStatus: Boolean) {
        Timber.d("onHdmiStateChanged() $latestStatus")
        connectionStateChanged = true
        allowRestoring = isRestricted
    }

    @VisibleForTesting
    internal fun onRecoverableException(throwable: Throwable) {
        if (canRetry()) {
            retryCount++
            prepRecovery()
        } else {
            // The cause must be a BTMPException, or the cast throws.
            throwException(throwable.cause as BTMPException)
        }
    }

    private fun prepRecovery() {
        Timber.d("onRecoverableException()")
        // Blocks the calling thread until the refresh finishes, before quality is restricted.
        runBlocking { deviceDrmStatus?.refreshHDCPStatus() }
        // Restoring is allowed only if the HDMI state changed since the last recovery, and the
        // mark is used up here.
        allowRestoring = connectionStateChanged
        connectionStateChanged = false
        restrictPlaybackQuality()
        events.analyticsEvents().playbackFailureRetryAttempt()
        player.prepare()
    }

    private fun restorePlaybackQuality(atDelayMs: Long = 0) {
        Timber.d("restorePlaybackQuality()")
        // Cleared before the timer starts, so later HDCP statuses do not schedule a second
        // restore.
        allowRestoring = false
        events.prepareObservable(
                Observable.timer(atDelayMs, TimeUnit.MILLISECONDS, Schedulers.computation())
        ).subscribe {
            videoPlayer.revertPlaybackQualityRestrictions()
            isRestricted = false
            Timber.i("restorePlaybackQuality")
        }
    }

    private fun restrictPlaybackQuality() {
        Timber.d("restrictPlaybackQuality()")
        videoPlayer.restrictPlaybackQualityHD()
        isRestricted = true
    }

    private fun throwException(exception: BTMPException) {
        (exception.cause as? ExoPlaybackException)?.let {
            // The fatal event is sent only when the inner cause is an ExoPlaybackException.
            events.fatalPlaybackException(FailedToRecoverDRMException(it))
        }
        events.playbackException(exception)
    }

    // region lifecycle events
    override fun onLifecycleStart() {
        // Retries are possible only between start and stop.
        allowedToRetry = true
    }

    override fun onLifecycleStop() {
        allowedToRetry = false
    }
    // endregion
}
