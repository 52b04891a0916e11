/*
 * Drives a repeating poll tick. startTimer gets a CadenceCoordinator, which is cached after the
 * first configuration load. It then subscribes an Rx interval whose period is the coordinator's
 * interval in seconds, and onTick is emitted on the io scheduler. processResponse changes that
 * interval and then stops and starts the timer so the new period takes effect. The overridden
 * timer methods synchronize on this instance, which keeps changes to timerSubscription in order.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.internal.configuration.Configuration
import com.jalnovo.sdk.internal.configuration.RxConfigurationProvider
import com.jalnovo.sdk.internal.events.RawEmitter
import com.jalnovo.sdk.internal.service.ServiceTransaction
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider

internal class DefaultHttpPollingTimer @Inject constructor(
    private val configurationProvider: RxConfigurationProvider,
    private val transactionProvider: Provider<ServiceTransaction>
) : HttpPollingTimer {
    override val onTick = RawEmitter<Any>()

    private var timerSubscription: Disposable? = null
    private var cadenceCoordinator: CadenceCoordinator? = null

    private fun buildCoordinator(configuration: Configuration): CadenceCoordinator {
        val base = configuration.services.eventEdge.envelope.bufferDefaults.retryPolicy
        // Base and initial intervals both come from the bootstrap polling interval and fall back
        // to 30 when it is absent.
        val baseInterval = configurationProvider.bootstrapConfiguration.eventEdgeClientSettings?.httpSettings?.pollingInterval ?: 30
        val maxInterval = base.delayPeriodMaximum
        val initialInterval = configurationProvider.bootstrapConfiguration.eventEdgeClientSettings?.httpSettings?.pollingInterval ?: 30
        // The reciprocal of the multiplier, so a multiplier of 2 gives 0.5.
        val linear = 1.0 / base.delayPeriodMultiplier
        return CadenceCoordinator(baseInterval, maxInterval, initialInterval, linear, base.delayPeriodMultiplier)
    }
    fun createOrGetCadenceCoordinator(): Single<CadenceCoordinator> {
        // A cached coordinator is reused without reloading configuration; otherwise one is built
        // from a configuration fetched with a fresh transaction.
        return cadenceCoordinator?.let {
            Single.just(it)
        } ?: configurationProvider.getConfiguration(transactionProvider.get()).map { buildCoordinator(it) }
            .doOnSuccess { cadenceCoordinator = it }
    }

    fun emitOnTick() {
        onTick.emit(Any())
    }

    @Synchronized
    override fun processResponse(pollResponse: PollResponse?) {
        if (pollResponse != null) {
            // While no coordinator has been built, neither branch changes anything.
            cadenceCoordinator?.interval = pollResponse.pollingInterval
        } else {
            cadenceCoordinator?.raiseInterval()
        }

        // The stop has to come first, because startTimer does nothing while a live subscription
        // exists.
        stopTimer()
        startTimer()
    }

    @Synchronized
    override fun restart() {
        // An immediate tick is sent only if a timer was running.
        if (timerSubscription != null) {
            emitOnTick()
        }
        stopTimer()
        startTimer()
    }

    @Synchronized
    override fun startTimer() {
        if (timerSubscription == null || timerSubscription?.isDisposed == true) {
            // The interval is read once here, so it only changes on restart. The first tick waits
            // one full period: with 30, ticks come at 30s, 60s and so on.
            createOrGetCadenceCoordinator().flatMapObservable { coord ->
                Observable.interval(coord.interval.toLong(), coord.interval.toLong(), TimeUnit.SECONDS, Schedulers.computation())
            }.observeOn(Schedulers.io())
                .subscribe({
                    emitOnTick()
                }, {}, {})
                .let { timerSubscription = it }
        }
    }

    @Synchronized
    override fun stopTimer() {
        timerSubscription?.apply {
            dispose()
        }
        timerSubscription = null
    }
}
