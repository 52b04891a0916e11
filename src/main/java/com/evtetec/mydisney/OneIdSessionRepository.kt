/*
 * Starts the OneID SDK and hands out its shared instance. The constructor runs a blocking start-up
 * initialization; later callers subscribe to oneIdSession, which returns OneID.shared() or, on
 * NotInitialized, runs the asynchronous initializeOneId(false). Both paths send a launch event and
 * an outcome event on rootCourier and, on success, push Initialized into eventSubject, which
 * events() merges with the delegate's events. The last built Config is kept for the no-argument
 * initializeOneId.
 */
package com.evtetec.mydisney

import android.app.Application
import com.evtetec.courier.Courier
import com.evtetec.extension.rx.safeOnSuccess
import com.evtetec.id.android.Config
import com.evtetec.id.android.NotInitialized
import com.evtetec.id.android.OneID
import com.evtetec.id.android.OneIDState
import com.evtetec.mydisney.event.LaunchOneIdInitializationEvent
import com.evtetec.mydisney.event.OneIdInitializationEvent
import com.evtetec.mydisney.event.OneIdInitializationFailureEvent
import com.evtetec.mydisney.util.OneIdException
import com.evtetec.mydisney.util.RxOneIdInitStateCallback
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class OneIdSessionRepository(
    private val application: Application,
    private val rootCourier: Courier,
    private val oneIdInitializationData: OneIdInitializationData,
    private val ioScheduler: Scheduler = Schedulers.io(),
    private val mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread()
) {
    /**
     * A PublishSubject does not replay, so the Initialized pushed during construction reaches no
     * one who calls events() afterwards.
     */
    private val eventSubject = PublishSubject.create<OneIdEvent>()
    private val defaultOneIdSessionDelegate = DefaultOneIdSessionDelegate(rootCourier)
    /**
     * Lazy until first subscription; cache() then replays that first result, success or error, to
     * every later subscriber while this property keeps the same Single.
     */
    internal var oneIdSession: Single<OneID> = Single.create<OneID> { emitter ->
        try {
            emitter.safeOnSuccess(OneID.shared())
        } catch (e: Throwable) {
            emitter.onError(e)
        }
    }.onErrorResumeNext { throwable: Throwable ->
        // OneID not set up yet: run the initialization first
        if (throwable is NotInitialized) initializeOneId(false) else Single.error<OneID>(throwable)
    }.cache()
    private var lastKnownOneIdConfig : Config? = null

    init {
        startupOneIdInit()
    }

    private fun initializeOneId(config: Config): Completable {
        val callback = RxOneIdInitStateCallback()
        // Initialization starts in doOnSubscribe, so the callback is already subscribed before the
        // SDK can report a state.
        val states = callback.events()
            .doOnSubscribe { OneID.initialize(config, defaultOneIdSessionDelegate, application, null, callback) }
            .filter { it != OneIDState.Initializing }

        // The first state after Initializing decides: Ready completes, PermanentFailure or
        // anything else errors.
        return states.take(1).flatMapCompletable { state: OneIDState ->
            when (state) {
                OneIDState.PermanentFailure -> Completable.error(OneIdException("OneID failed to initialize."))
                OneIDState.Ready -> Completable.complete()
                else -> Completable.error(OneIdException("Unexpected OneID initialization state received."))
            }
        }
    }

    private fun startupOneIdInit() {
        val launchEvent = LaunchOneIdInitializationEvent(System.currentTimeMillis())
        try {
            // Blocks the constructing thread; a null config makes config!! throw, which the catch
            // turns into a failure event.
            val config = oneIdInitializationData.buildOneIdConfig().blockingGet()
            lastKnownOneIdConfig = config
            OneID.initialize(config!!, defaultOneIdSessionDelegate,application)

            // Both branches send the launch event first, stamped with the time taken before the
            // attempt, then the outcome.
            rootCourier.send(launchEvent)
            rootCourier.send(OneIdInitializationEvent(System.currentTimeMillis()))
            eventSubject.onNext(OneIdEvent.Initialized)
        } catch (t: Throwable) {
            rootCourier.send(launchEvent)
            rootCourier.send(OneIdInitializationFailureEvent(t))
        }
    }

    internal fun events(): Observable<OneIdEvent> {
        return defaultOneIdSessionDelegate.events().mergeWith(eventSubject)
    }


    internal fun initializeOneId(retry: Boolean): Single<OneID> {
        val launchEvent = LaunchOneIdInitializationEvent(System.currentTimeMillis(), retry)
        return oneIdInitializationData.buildOneIdConfig()
            .subscribeOn(ioScheduler)
            .observeOn(mainThreadScheduler)
            .flatMapSingle { config: Config ->
                lastKnownOneIdConfig = config
                // Single.defer reads OneID.shared() only after initialization completes; retry(1L)
                // resubscribes once on error, calling OneID.initialize again, so there are at most
                // two attempts.
                initializeOneId(config).andThen(Single.defer { Single.just(OneID.shared()) }).retry(1L)
            }
            .doOnError { throwable ->
                rootCourier.send(launchEvent)
                rootCourier.send(OneIdInitializationFailureEvent(throwable))
            }
            .doAfterSuccess {
                rootCourier.send(launchEvent)
                rootCourier.send(OneIdInitializationEvent(System.currentTimeMillis()))
                eventSubject.onNext(OneIdEvent.Initialized)
            }
    }

    @Deprecated("Deprecated")
    internal fun initializeOneId() {
        // Throws unless an initialization path has already built a config; the null callback means
        // no resulting state is observed.
        val config = lastKnownOneIdConfig ?: throw OneIdException("Can't initialize OneID without a known configuration object")
        OneID.initialize(config, defaultOneIdSessionDelegate, application, null, null)
    }
}
