package com.fentatia.player.delegates.buffer

import android.annotation.SuppressLint
import com.fentatia.player.PlayerEvents
import com.fentatia.player.delegates.ControllerDelegate
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

internal class ExcessiveDiscontinuityBufferDelegate(
    private val events: PlayerEvents,
    private val delayTimeMs: Long,
    private val computationScheduler: Scheduler = Schedulers.computation()
) : ControllerDelegate {

    var timerDisposable: Disposable? = null

    init {
        initialize()
    }

    @SuppressLint("CheckResult")
    private fun initialize() {
        /*
         * At a high level, the first observable is for starting the timer, the second is for stopping the timer.
         * If the player starts buffering due to a discontinuity and does not leave the buffering state within the specified timer period,
         * we consider this excessive buffering.
         */

        events.onPlayerBuffering()
            .filter(BufferEvent::isDiscontinuityInduced)
            .subscribe { startTimer() }

        Observable.merge(
            events.onPlayerStoppedBuffering(),
            events.onPlaybackIdle(),
            events.onPlaybackEnded()
        )
            .mergeWith(events.onFatalPlaybackException())
            .mergeWith(events.analyticsEvents().onCleanUpForNextSession())
            .subscribe {
                stopTimer()
            }
    }

    private fun startTimer() {
        Timber.d("startTimer()")
        // Cancels any pending timer first, so a new discontinuity-induced buffering restarts the
        // full delayTimeMs countdown instead of running two timers at once.
        stopTimer()

        events.prepareObservable(
            Observable.timer(delayTimeMs, TimeUnit.MILLISECONDS, computationScheduler)
        ).subscribe {
            Timber.d("playerStillBuffering")
            events.excessiveDiscontinuityBuffering()
            // The timer emits only once, so dropping the reference afterwards marks it as
            // finished.
            stopTimer()
        }.also { timerDisposable = it }
    }

    private fun stopTimer() {
        Timber.d("stopTimer()")
        // Does nothing when no timer is pending, so every stop event can call it unconditionally.
        timerDisposable?.dispose()
        timerDisposable = null
    }

    override fun onLifecycleStop() {
        // Cancels only the pending timer; the event subscriptions made in init stay active.
        stopTimer()
    }
}
