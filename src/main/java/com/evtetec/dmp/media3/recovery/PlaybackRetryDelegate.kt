/*
 * Decides whether a playback error is swallowed and followed by a delayed player re-preparation,
 * keeping separate counts for errors before and after playback starts. shouldInterceptError raises
 * the count for the current phase and calls retry, which cancels any pending retry and the reset
 * timer, then calls preparePlayer after the configured delay. onPlaybackStarted moves later errors
 * into the playback phase and, if retries were counted, starts a timer that returns the state to
 * Idle after the configured stable duration. reset clears the state and cancels both jobs.
 */
package com.evtetec.dmp.media3.recovery

import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.RetryConfig
import com.evtetec.dmp.internal.PlaybackSessionDelegate
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logcat.LogPriority
import logcat.logcat

/**
 * A delegate that determines whether to intercept errors during video playback
 * and retry playback according to the provided [RetryConfig].
 */
class PlaybackRetryDelegate(
    private val playbackSessionId: String,
    private val retryConfig: RetryConfig,
    private val scope: CoroutineScope,
    private val preparePlayer: () -> Unit,
    private val isPlayingAd: () -> Boolean
) : PlaybackSessionDelegate {

    /**
     * Holds only the counter for the phase of the latest retry, so moving from Startup to Playback
     * starts the playback count from zero.
     */
    sealed class RetryState {
        data object Idle : RetryState()
        data class Startup(val count: Int) : RetryState()
        data class Playback(val count: Int) : RetryState()
    }

    private var retryState: RetryState = RetryState.Idle
    private var playbackStarted: Boolean = false
    private var retryJob: Job? = null
    private var resetJob: Job? = null

    /**
     * Starts a timer, unless one is already running, that resets [retryState] to Idle
     * after [RetryConfig.clearRetryCountersAfterPlaybackDurationSeconds].
     */
    private fun startResetTimerIfNeeded() {
        if (retryState.hasRetries()) {
            // A running timer is left alone, so repeated onPlaybackStarted calls do not extend the
            // stable period.
            if (resetJob?.isActive != true) {
                resetJob = scope.launch {
                    delay(
                        retryConfig
                            .clearRetryCountersAfterPlaybackDurationSeconds
                            .seconds
                    )
                    logcat(LogPriority.DEBUG) {
                        "[${playbackSessionId}] Retry counters reset after " +
                            "${retryConfig.clearRetryCountersAfterPlaybackDurationSeconds}s"
                    }
                    retryState = RetryState.Idle
                    clearResetTimer()
                }
            }
        }
    }

    private fun retry(delayMs: Long) {
        // This keeps the counters from dropping to Idle while a retry is pending; the timer starts
        // again only on the next onPlaybackStarted.
        clearResetTimer()
        // Only the newest retry survives, so several quick errors lead to one preparePlayer call
        // after the last delay.
        retryJob?.cancel()

        retryJob = scope.launch {
            logcat(LogPriority.DEBUG) {
                "[${playbackSessionId}] Retry scheduled with delay ${delayMs}ms"
            }
            delay(delayMs)
            preparePlayer()
        }
    }

    private fun RetryState.hasRetries(): Boolean = this != RetryState.Idle

    private fun clearResetTimer() {
        resetJob?.cancel()
        resetJob = null
    }

    /**
     * Marks playback as started and kicks off a timer that indicates after how much
     * "stable" playback to reset the retryState back to Idle.
     */
    fun onPlaybackStarted() {
        playbackStarted = true
        startResetTimerIfNeeded()
    }

    /**
     * Resets retryState and playbackStarted and cancels any pending retry.
     */
    fun reset() {
        retryState = RetryState.Idle
        playbackStarted = false
        retryJob?.cancel()
        retryJob = null
        clearResetTimer()
    }

    fun shouldInterceptError(errorInfo: ErrorInfo): Boolean {
        // Errors during an ad are never intercepted.
        if (!isPlayingAd()) {
            if (!playbackStarted) {
                // Idle or a Playback state counts as zero here. With a limit of 3, errors one to
                // three give Startup(1) to Startup(3) and each schedules a retry; the fourth finds
                // 3, fails the check and is not intercepted.
                val currentStartupCount = (retryState as? RetryState.Startup)?.count ?: 0
                if (retryConfig.startupPlaybackErrorRetryLimit > 0 &&
                    currentStartupCount < retryConfig.startupPlaybackErrorRetryLimit
                ) {
                    val newCount = currentStartupCount + 1
                    retryState = RetryState.Startup(newCount)
                    logcat(LogPriority.INFO) {
                        "[$playbackSessionId] Startup retry attempt $newCount/" +
                            retryConfig.startupPlaybackErrorRetryLimit
                    }
                    retry(retryConfig.startupPlaybackErrorRetryDelayMs)
                    return true
                }
            }

            // playbackStarted does not change inside this method, so at most one of the two
            // branches runs per call.
            if (playbackStarted) {
                val currentPlaybackCount = (retryState as? RetryState.Playback)?.count ?: 0
                if (retryConfig.playbackErrorRetryLimit > 0 &&
                    currentPlaybackCount < retryConfig.playbackErrorRetryLimit
                ) {
                    val newCount = currentPlaybackCount + 1
                    retryState = RetryState.Playback(newCount)
                    logcat(LogPriority.INFO) {
                        "[$playbackSessionId] Playback retry attempt $newCount/" +
                            retryConfig.playbackErrorRetryLimit
                    }
                    retry(retryConfig.playbackErrorRetryLimitRetryDelayMs)
                    return true
                }
            }

            // The warning appears only if retries had been counted; a limit of zero or less
            // disables that phase and leads here at once.
            if (retryState.hasRetries()) {
                logcat(LogPriority.WARN) {
                    "[$playbackSessionId] Retry limits exceeded, propagating error"
                }
            }
        }

        return false
    }
}
