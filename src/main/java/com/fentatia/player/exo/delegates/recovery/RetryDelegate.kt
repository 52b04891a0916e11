/*
 * Retries failed playback by re-preparing the player after a delay, and counts startup retries and
 * mid-playback retries separately against configured limits. The init block subscribes to
 * recoverable exceptions, new media and playback changes. A playback change marks playback as
 * started and can start a per-second timer that clears the counters after enough seconds of actual
 * playing. When retrying is not allowed or the limit is used up, the exception is sorted and
 * forwarded as fatal, network or playback events. Lifecycle start enables retrying, and lifecycle
 * stop disables it and cancels both timers.
 */
package com.fentatia.player.exo.delegates.recovery

import android.annotation.SuppressLint
import androidx.media3.common.Player
import androidx.media3.common.util.Assertions
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.drm.DrmSession
import com.fentatia.player.PlayerEvents
import com.fentatia.player.delegates.ControllerDelegate
import com.fentatia.player.error.BTMPException
import com.fentatia.player.error.GeneralRetryException
import com.fentatia.player.exo.error.logRendererError
import com.fentatia.player.stream.config.StreamConfig
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.io.IOException
import java.util.concurrent.TimeUnit

class RetryDelegate(
    private val player: Player,
    private val events: PlayerEvents,
    private val streamConfig: StreamConfig,
    private val computationScheduler: Scheduler = Schedulers.computation()
) : ControllerDelegate {

    /**
     * Only the lifecycle callbacks set this. While it is false, both retry checks fail and every
     * recoverable exception is forwarded.
     */
    var allowedToRetry = false
    var startupRetryCount = 0
    var playbackRetryCount = 0
    var isRetrying = false
    /**
     * Counts seconds of playing while the reset timer runs, and is zeroed whenever that timer is
     * cleared.
     */
    var resetCounter = 0
    /**
     * Stays false from new media until the first playback change. It decides whether a failure
     * uses the startup limit or the playback limit.
     */
    var playbackStarted = false
    var isPlaying = false

    var reprepareAndResumeTimerDisposable: Disposable? = null
    var resetTimerDisposable: Disposable? = null

    private fun canRetryPlaybackExceptions(): Boolean {
        return !player.isPlayingAd &&
                allowedToRetry &&
                streamConfig.enablePlaybackErrorRetry() &&
                playbackRetryCount < streamConfig.playbackErrorRetryLimit
    }

    private fun canRetryStartupPlaybackExceptions(): Boolean {
        return !player.isPlayingAd &&
                allowedToRetry &&
                streamConfig.enableStartupPlaybackErrorRetry() &&
                startupRetryCount < streamConfig.startupPlaybackErrorRetryLimit
    }

    private fun clearResetTimer() {
        resetTimerDisposable?.dispose()
        resetTimerDisposable = null
        resetCounter = 0
    }

    private fun clearRetryTimer() {
        reprepareAndResumeTimerDisposable?.dispose()
        reprepareAndResumeTimerDisposable = null
    }

    private fun createPlaybackTimer() {
        // A missing timer counts as disposed. A new timer starts only when none is running and a
        // retry has happened.
        val isDisposed = resetTimerDisposable?.isDisposed ?: true
        if (isDisposed && isRetrying) {

            // Counts seconds of actual playback; once enough have passed, the retry counters are cleared
            resetTimerDisposable = events.prepareObservable(
                Observable.interval(1L, 1L, TimeUnit.SECONDS,
                    computationScheduler
                )
            )
                .filter { isPlaying }
                .subscribe {
                    resetCounter++
                    if (resetCounter >= streamConfig.clearRetryCountersAfterPlaybackDurationSeconds) {
                        // With a limit of 30, the 30th playing tick clears both counters, and
                        // clearResetTimer inside resetRetryState ends this subscription.
                        resetRetryState()
                    }
                }
        }
    }

    @SuppressLint("CheckResult")
    private fun initialize() {
        // Only GeneralRetryException is handled, and its cause must be a BTMPException for the
        // cast to work.
        events.onRecoverablePlaybackException()
            .filter { it is GeneralRetryException }
            .subscribe { onRetryableException(it.cause as BTMPException) }

        events.onNewMedia().subscribe {
            playbackStarted = false
            resetRetryState()
        }

        events.onPlaybackChanged()
            .subscribe {
                playbackStarted = true
                isPlaying = it
                createPlaybackTimer()
            }

    }

    private fun onRetryableException(exception: BTMPException) {
        // Cancels any running countdown first, so each new failure restarts the required playing
        // time.
        clearResetTimer()

        // With a startup limit of 3, the fourth failure before playback starts reaches the else
        // branch and is forwarded.
        if (!playbackStarted && canRetryStartupPlaybackExceptions()) {
            startupRetryCount++
            retry(streamConfig.startupPlaybackErrorRetryDelayMs)
        } else if (playbackStarted && canRetryPlaybackExceptions()) {
            playbackRetryCount++
            retry(streamConfig.playbackErrorRetryLimitRetryDelayMs)
        } else {
            isRetrying = false
            throwException(exception)
        }
    }

    private fun resetRetryState() {
        startupRetryCount = 0
        playbackRetryCount = 0
        isRetrying = false
        clearResetTimer()
    }

    @SuppressLint("CheckResult")
    private fun retry(delayTimeMs: Long) {
        Timber.d("Retry with delay of: $delayTimeMs ms")
        // Setting this flag lets the next playback change start the reset timer.
        isRetrying = true

        reprepareAndResumeTimerDisposable = events.prepareObservable(
            Observable.timer(delayTimeMs,
                TimeUnit.MILLISECONDS, computationScheduler)
        )
            .subscribe {
                Timber.d("Attempt a reprepare and resume")
                player.prepare()
                events.analyticsEvents().playbackFailureRetryAttempt()
                // Drops the finished timer so onLifecycleStop has nothing left to dispose.
                clearRetryTimer()
            }
    }

    private fun throwException(exception: BTMPException) {
        Timber.d("throwException $exception")

        val cause = exception.cause

        if (cause is ExoPlaybackException) {
            val type = cause.type

            if (type == ExoPlaybackException.TYPE_RENDERER) {
                cause.logRendererError()
            }

            // Renderer and unexpected types count as fatal, and they then fall through to the
            // final playback event.
            if (type == ExoPlaybackException.TYPE_RENDERER || type == ExoPlaybackException.TYPE_UNEXPECTED) {
                events.fatalPlaybackException(cause)
            } else if (type == ExoPlaybackException.TYPE_SOURCE) {
                Assertions.checkState(type == ExoPlaybackException.TYPE_SOURCE)
                // The source error's cause must be a non-null IOException. A DRM session failure
                // is reported as fatal and as a playback exception, then it returns early and
                // skips the network report.
                if ((Assertions.checkNotNull(cause.cause) as IOException) is DrmSession.DrmSessionException) {
                    events.fatalPlaybackException(cause)
                    events.playbackException(exception)
                    return
                }
            }

            // Other source errors also go out as network exceptions before the shared playback
            // event below.
            if (type == ExoPlaybackException.TYPE_SOURCE) {
                events.networkException(cause)
            }
        }

        events.playbackException(exception)
    }

    override fun onLifecycleStart() {
        allowedToRetry = true
    }

    override fun onLifecycleStop() {
        allowedToRetry = false
        // Cancelling the retry timer means a re-prepare that is still pending never runs. The
        // startup and playback counters stay as they are.
        clearResetTimer()
        clearRetryTimer()
    }

    init {
        // The subscriptions start at construction, so events must already supply its streams.
        initialize()
    }
}
