package com.evtetec.dmp.media3.recovery

import androidx.media3.common.PlaybackException
import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.RetryConfig
import com.evtetec.dmp.internal.PlaybackSessionDelegate
import com.evtetec.dmp.media3.PlayerProvider
import com.evtetec.dmp.media3.util.isRecoverableDecoderException
import com.evtetec.dmp.media3.util.scheduleDelayedPrepare
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import logcat.LogPriority
import logcat.logcat

/**
 * Retry policy for recoverable decoder failures.
 *
 * When a recoverable decoder error occurs, a delayed `prepare()` is scheduled on the player.
 * The delay grows with each attempt.
 *
 * A counter limits how many times this fix can run before we give up. It resets when playback
 * reaches [PlaybackSessionState.Playing] or [PlaybackSessionState.Paused], meaning the session is
 * running normally.
 *
 * [attemptDecoderRecovery] returns `true` only when it successfully schedules the fix.
 *
 * [recoveryAllowed] is set to `false` after [clear]. In that state, [attemptDecoderRecovery] always
 * returns `false` without scheduling anything.
 */
internal class DecoderRecoveryDelegate(
    private val playbackSessionId: String,
    private val retryConfig: RetryConfig,
    private val scope: CoroutineScope,
    private val playerProvider: PlayerProvider,
    private val isPlayingAd: () -> Boolean,
    playbackSessionEvents: Flow<PlaybackSessionEvent>,
) : PlaybackSessionDelegate {

    private var retryCount = 0
    private var retryJob: Job? = null
    private var recoveryAllowed = true

    init {
        scope.launch {
            playbackSessionEvents
                .filter { retryCount > 0 }
                .filterIsInstance<PlaybackSessionEvent.PlaybackSessionStateChangedEvent>()
                .filter {
                    it.newState == PlaybackSessionState.Playing ||
                        it.newState == PlaybackSessionState.Paused
                }
                .collect {
                    resetRetryCountIfActive()
                }
        }
    }

    private fun cancelPendingRecovery() {
        resetRetryCountIfActive()
        retryJob?.cancel()
        retryJob = null
    }

    private fun isEnabled(): Boolean = retryConfig.decoderFailureRetryLimit > 0

    private fun resetRetryCountIfActive() {
        if (retryCount == 0) return
        logcat(LogPriority.DEBUG) { "[$playbackSessionId] Decoder retry counter reset" }
        retryCount = 0
    }

    fun attemptDecoderRecovery(errorInfo: ErrorInfo): Boolean {
        // Ads, a zero or negative limit, and a disallowed state all skip recovery without touching
        // the counter.
        if (!isEnabled() || isPlayingAd() || !recoveryAllowed) return false

        // Errors whose exception is not a PlaybackException are never retried here.
        val exception = errorInfo.exception as? PlaybackException ?: return false
        if (!exception.isRecoverableDecoderException()) return false

        // Attempts run 1..decoderFailureRetryLimit. When the count reaches the limit, every later
        // error returns false until something resets the counter.
        if (retryCount < retryConfig.decoderFailureRetryLimit) {
            retryCount++
            val delayMs = retryConfig.decoderRetryDelayMs * retryCount
            logcat(LogPriority.INFO) {
                "[$playbackSessionId] Decoder recovery attempt " +
                    "$retryCount/${retryConfig.decoderFailureRetryLimit}, delay ${delayMs}ms"
            }
            // The previous job is passed in with the new delay, and the returned job replaces it,
            // so only the latest scheduled prepare is tracked for cancellation.
            retryJob = scope.scheduleDelayedPrepare(playerProvider, delayMs, retryJob)
            return true
        }

        logcat(LogPriority.WARN) {
            "[$playbackSessionId] Decoder recovery limit reached " +
                "($retryCount/${retryConfig.decoderFailureRetryLimit})"
        }
        return false
    }

    override fun clear() {
        // The counter is reset and any pending prepare is cancelled before recovery is disabled.
        // The class stays disabled until setRecoveryAllowed(true).
        cancelPendingRecovery()
        recoveryAllowed = false
    }

    /**
     * Another recovery path taking over gives decoder recovery a fresh budget.
     */
    fun onOtherRecoveryAttempted() = resetRetryCountIfActive()

    fun onPlaybackStarted() = resetRetryCountIfActive()

    fun setRecoveryAllowed(allowed: Boolean) {
        recoveryAllowed = allowed
    }
}
