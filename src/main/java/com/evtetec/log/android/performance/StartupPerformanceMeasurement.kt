package com.evtetec.log.android.performance

import androidx.media3.session.n0
import com.evtetec.TimeProvider
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.EmptyDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

object StartupPerformanceMeasurement {

    private var performanceRepository: PerformanceRepository? = null
    /**
     * All repository access goes through this queue, so reads and writes run one at a time on the
     * scheduler given to setUp.
     */
    private val queue: io.reactivex.subjects.PublishSubject<() -> Unit> = n0.b()
    private var disposable: Disposable = EmptyDisposable.INSTANCE

    fun setUp(
        scheduler: Scheduler,
        timerScheduler: Scheduler = Schedulers.computation()
    ) {
        // The repository is created on subscription, so events queued before setUp find it null
        // and are dropped.
        val queueObservable = queue
            .doOnSubscribe { performanceRepository = PerformanceRepository() }
            .observeOn(scheduler)

        // Shuts the measurement down once its time to live has passed.
        val timeout = Observable.timer(MEASUREMENT_TTL_IN_SECONDS, TimeUnit.SECONDS, timerScheduler).hide()
            .map { { shutdown() } }

        this.disposable = Observable.merge(queueObservable, timeout)
            .subscribe { it.invoke() }
    }

    fun shutdown() {
        disposable.dispose()
        performanceRepository = null
    }

    /**
     * Registers the start time for the measurement with the provided description(s).
     */
    fun start(vararg descriptions: String) {
        // The time is read on the calling thread, not when the queued action runs, so scheduler
        // delay does not skew it.
        val now = TimeProvider.currentTimeMillis()
        for (desc in descriptions) {
            queue.onNext { performanceRepository?.add(now, desc) }
        }
    }

    /**
     * Registers the end time for the measurement with the provided description(s).
     */
    fun stop(vararg descriptions: String) {
        val now = TimeProvider.currentTimeMillis()
        for (desc in descriptions) {
            queue.onNext { performanceRepository?.updateEndTime(now, desc) }
        }
    }

    /**
     * Returns the measurements collected so far, with their elapsed times.
     *
     * Calling this method will stop the measurement.
     *
     * An empty map will be returned if there were no measurements to collect.
     */
    fun finishMeasure(): Map<String, Long?> {
        // Results are read on the queue, so actions queued earlier run first; disposing afterwards
        // stops the timeout from touching the repository. The wait is bounded, so a call on the
        // queue's own thread, or a timeout that shuts the queue down first, cannot hang.
        var map: Map<String, Long?> = mapOf()
        if (!disposable.isDisposed) {
            val done = CountDownLatch(1)
            queue.onNext {
                map = performanceRepository?.retrieveResults() ?: mapOf()
                done.countDown()
            }
            done.await(FINISH_WAIT_IN_SECONDS, TimeUnit.SECONDS)
        }
        disposable.dispose()
        performanceRepository = null
        return map
    }

    /**
     * Returns the timestamp when the measurement was started.
     * This is managed internally by the [PerformanceRepository] initialization.
     *
     * A [null] value will be returned if there was no measurement in progress.
     */
    fun getStartupBeginDateInMillis() = performanceRepository?.repoCreationDateInMillis
}

private const val MEASUREMENT_TTL_IN_SECONDS = 45L
private const val FINISH_WAIT_IN_SECONDS = 1L
