/*
 * Caps video size after recoverable HDCP playback errors and lifts the cap again once HDCP or HDMI
 * state changes. Two coroutines on scope collect HDMI plug events and HDCP level events from the
 * service flow and update shared flags. attemptHdcpRecovery applies the VideoResolution.Hd size
 * limit and re-prepares the player, up to the configured number of attempts. A later HDCP level
 * change then schedules a job that clears the size constraints. The flags are written by both
 * collectors and by attemptHdcpRecovery, and onPlaybackStarted resets the attempt count.
 */
package com.evtetec.dmp.media3.recovery

import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.ExoPlayer
import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.PlaybackServiceEvent
import com.evtetec.dmp.RetryConfig
import com.evtetec.dmp.VideoResolution
import com.evtetec.dmp.internal.PlaybackSessionDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logcat.LogPriority
import logcat.logcat

/**
 * Delegate responsible for handling HDCP (High-bandwidth Digital Content Protection) errors
 *
 * This class monitors HDMI connection state and HDCP status, automatically attempting
 * recovery by restricting video quality when HDCP failures occur, and coordinating
 * player restoration when connection state changes.
 */
class HdcpRecoveryDelegate(
    private val playbackSessionId: String,
    private val retryConfig: RetryConfig,
    private val scope: CoroutineScope,
    private val getPlayer: () -> ExoPlayer?,
    private val preparePlayer: () -> Unit,
    playbackServiceEvents: Flow<PlaybackServiceEvent>
): PlaybackSessionDelegate {

    /**
     * Attempts made since the last onPlaybackStarted call, checked against hdcpFailureRetryLimit.
     */
    private var retryCount = 0
    /**
     * Lets onHdcpStatusChange ignore events whose level string equals the previous one.
     */
    private var lastHdcpLevel = ""
    private var hdmiConnected = false
    private var isRestricted = false
    /**
     * Arms a single restore. It is set from isRestricted on an HDMI change, or from
     * connectionStateChanged on a recovery attempt, and cleared once a restore is scheduled.
     */
    private var allowRestoring = false
    /**
     * Set on each distinct HDMI change and consumed by the next recovery attempt.
     */
    private var connectionStateChanged = false
    /**
     * Holds only the most recent pending restore, so an earlier delay is dropped when a new one
     * starts.
     */
    private var restoreJob: Job? = null

    init {
        scope.launch {
            // distinctUntilChanged keeps repeated plug events with the same value from setting
            // connectionStateChanged again.
            playbackServiceEvents.filterIsInstance<PlaybackServiceEvent.HdmiConnectionEvent>()
                .map { it.isPlugged }
                .distinctUntilChanged()
                .collect { isPlugged ->
                    onHdmiStateChanged(isPlugged)
                }
        }
        scope.launch {
            playbackServiceEvents.filterIsInstance<PlaybackServiceEvent.HdcpEvent>()
                .collect { event ->
                    onHdcpStatusChange(event)
                }
        }
    }

    private fun onHdcpStatusChange(event: PlaybackServiceEvent.HdcpEvent) {
        val levelStr = event.lastKnownHdcpLevel
        if (levelStr != lastHdcpLevel) {
            lastHdcpLevel = levelStr
            logcat { "[$playbackSessionId] HDCP status changed: $levelStr" }
            // When unplugged, the cap is cleared at once. When plugged, a level such as "HDCP-2.2"
            // waits 5000 ms. Any other level leaves allowRestoring set, so a later level change
            // can still restore.
            if (allowRestoring && !hdmiConnected) {
                restorePlaybackQuality()
            } else if (allowRestoring && hdmiConnected && levelStr.startsWith("hdcp-", ignoreCase = true)) {
                restorePlaybackQuality(REVERT_QUALITY_DELAY_MS)
            }
        }
    }

    private fun onHdmiStateChanged(isPlugged: Boolean) {
        logcat { "[$playbackSessionId] HDMI connection changed: isPlugged=$isPlugged" }
        hdmiConnected = isPlugged
        connectionStateChanged = true
        // A plug change only arms restoring while the size cap is in force.
        allowRestoring = isRestricted
    }

    private fun restorePlaybackQuality(delayMs: Long = 0L) {
        // Cleared before launching, so further HDCP events cannot schedule another restore until
        // it is re-armed.
        allowRestoring = false
        restoreJob?.cancel()
        restoreJob = scope.launch {
            delay(delayMs)
            // With no player the job ends early, and isRestricted stays true.
            val player = getPlayer() ?: return@launch
            logcat { "[$playbackSessionId] Restoring video quality after HDCP recovery" }
            player.trackSelectionParameters = player.trackSelectionParameters
                .buildUpon()
                .clearVideoSizeConstraints()
                .build()
            isRestricted = false
        }
    }

    private fun restrictPlaybackQuality() {
        // With no player nothing changes, and isRestricted stays false.
        val player = getPlayer() ?: return
        logcat { "[$playbackSessionId] Restricting video quality to 720p for HDCP recovery" }
        player.trackSelectionParameters = player.trackSelectionParameters
            .buildUpon()
            .setMaxVideoSize(VideoResolution.Hd.width, VideoResolution.Hd.height)
            .build()
        isRestricted = true
    }

    /**
     * Attempts to recover from HDCP errors if configured
     *
     * @param errorInfo The error information to evaluate
     * @return true if HDCP recovery was initiated, false otherwise
     */
    fun attemptHdcpRecovery(errorInfo: ErrorInfo): Boolean {
        // A limit of zero or below disables recovery entirely.
        if (retryConfig.hdcpFailureRetryLimit > 0) {
            val exception = (errorInfo.exception as? PlaybackException)
            if (exception?.isRecoverableHdcpException() == true) {
                // With a limit of 2, the first two qualifying errors return true. A third logs a
                // warning and returns false until onPlaybackStarted resets the count.
                if (retryCount < retryConfig.hdcpFailureRetryLimit) {
                    retryCount++
                    logcat(LogPriority.INFO) {
                        "[$playbackSessionId] HDCP recovery attempt $retryCount/${retryConfig.hdcpFailureRetryLimit}"
                    }
                    // Restoring is armed only if HDMI changed since the previous attempt, and that
                    // change is then consumed.
                    allowRestoring = connectionStateChanged
                    connectionStateChanged = false
                    restrictPlaybackQuality()
                    // Runs after the cap is set, so the re-prepared player already has the limited
                    // parameters.
                    preparePlayer()
                    return true
                } else {
                    logcat(LogPriority.WARN) {
                        "[$playbackSessionId] HDCP recovery limit reached ($retryCount/${retryConfig.hdcpFailureRetryLimit})"
                    }
                }
            }
        }
        return false
    }

    /**
     * Resets the retry counter when playback starts successfully
     */
    fun onPlaybackStarted() {
        retryCount = 0
    }

    companion object {
        /**
         * Wait before lifting the cap when HDMI is plugged and the level starts with "hdcp-".
         */
        private const val REVERT_QUALITY_DELAY_MS = 5000L
    }
}
