/*
 * Retries player preparation after recoverable decoder exceptions, waiting longer before each
 * further attempt, and reports the error once retries run out. Subscriptions made at construction
 * send decoder exceptions to onRecoverableException. They clear the counter when playback resumes,
 * when time updates arrive, or when a recoverable exception of another kind is seen. Lifecycle
 * start and stop switch retries on and off, so a stopped controller reports errors instead of
 * preparing again.
 */
package com.fentatia.player.exo.delegates.recovery

import android.annotation.SuppressLint
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlaybackException
import com.fentatia.player.PlayerEvents
import com.fentatia.player.delegates.ControllerDelegate
import com.fentatia.player.error.BTMPException
import com.fentatia.player.error.FailedToRecoverDecoderException
import com.fentatia.player.error.RecoverableDecoderException
import com.fentatia.player.exo.error.logRendererError
import com.fentatia.player.stream.config.StreamConfig
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * It will attempt to recover a RecoverableDecoderException by preparing the player again.
 *
 * Playback will retry as many times as defined by StreamConfig::decoderFailureRetryLimit.
 * If it can't, it will broadcast a fatal playback exception for renderer errors.
 */
class DecoderRecoveryDelegate(
    private val player: Player,
    private val events: PlayerEvents,
    private val streamConfig: StreamConfig
) : ControllerDelegate {

    /**
     * Counts retries since the last reset; the subscriptions in initialize set it back to zero.
     */
    var retryCount = 0
    var allowedToRetry = true

    init {
        allowedToRetry = true
        initialize()
    }

    /**
     * No retry while an ad plays; with a limit of 3, counts 0, 1 and 2 allow a retry, and the
     * failure seen at count 3 is reported instead.
     */
    private fun canRetry(): Boolean {
        return !player.isPlayingAd &&
                allowedToRetry &&
                retryCount < streamConfig.decoderFailureRetryLimit
    }

    @SuppressLint("CheckResult")
    private fun initialize() {
        // Other recoverable exceptions reset the count before the filter drops them, so only
        // decoder errors reach the handler.
        events.onRecoverablePlaybackException()
            .doOnNext { if (it !is RecoverableDecoderException) resetRetryCount() }
            .filter { it is RecoverableDecoderException }
            .subscribe(::onRecoverableException)

        // reset the retry count once playback changes after a retry
        events.onPlaybackChanged()
            .filter { playing -> playing && retryCount > 0 }
            .subscribe { resetRetryCount() }

        // reset the retry count once time updates arrive after a retry
        events.onTimeChanged().onBackpressureDrop()
            .filter { retryCount > 0 }
            .subscribe { resetRetryCount() }
    }

    private fun resetRetryCount() {
        retryCount = 0
    }

    @SuppressLint("CheckResult")
    private fun retry() {
        // The count is already incremented here, so with a 500 ms step the first retry waits 500
        // ms and the second 1000 ms.
        val retryDelay: Long = streamConfig.decoderRetryDelayMs * retryCount
        Timber.d("decoderRetryDelayMs $retryDelay")
        events.prepareObservable(
            Observable.timer(retryDelay, TimeUnit.MILLISECONDS, Schedulers.io())
        ).subscribe {
            player.prepare()
            events.analyticsEvents().playbackFailureRetryAttempt()
            events.debugEvents().decoderRetry(retryCount, streamConfig.decoderFailureRetryLimit)
            Timber.i("DecoderRecoveryDelegate#retry")
        }
    }

    internal fun onRecoverableException(e: Throwable) {
        Timber.d(
            "DecoderRecoveryDelegate#onRecoverableException \n                |retryCount: $retryCount this.allowedToRetry $allowedToRetry".trimIndent()
        )
        if (canRetry()) {
            retryCount++
            retry()
        } else {
            // The exception is expected to wrap a BTMPException, which in turn wraps an
            // ExoPlaybackException.
            val btmpException = e.cause as BTMPException
            val exoException = btmpException.cause as ExoPlaybackException
            // Only renderer errors are raised as fatal; the playback exception is reported in
            // every case.
            if (exoException.type == ExoPlaybackException.TYPE_RENDERER) {
                exoException.logRendererError()
                events.fatalPlaybackException(
                    FailedToRecoverDecoderException(exoException)
                )
            }
            events.playbackException(btmpException)
        }
    }

    /*
     ************************************************
     * Controller Delegate
     ************************************************
     */
    override fun onLifecycleStart() {
        allowedToRetry = true
    }

    override fun onLifecycleStop() {
        // Stops further retries until the next start, without resetting the count.
        allowedToRetry = false
    }
}
