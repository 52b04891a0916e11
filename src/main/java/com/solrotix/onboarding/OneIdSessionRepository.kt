/*
 * Provides the OneID instance as a Single and initializes OneID on first use when the SDK reports
 * NotInitialized, publishing session events to observers. The init path builds a Config and stores
 * it for later reuse by initialize(). It then runs initializeOneId and reports the outcome through
 * rootCourier and through a local subject that observeEvents merges in. initialize() works only
 * after that path has stored a Config.
 */
package com.solrotix.onboarding

import android.app.Application
import com.evtetec.courier.Courier
import com.evtetec.extension.rx.safeOnSuccess
import com.evtetec.id.android.Config
import com.evtetec.id.android.NotInitialized
import com.evtetec.id.android.OneID
import com.evtetec.id.android.OneIDState
import com.solrotix.onboarding.event.LaunchOneIdInitializationEvent
import com.solrotix.onboarding.event.OneIdErrorEvent
import com.solrotix.onboarding.event.OneIdSessionStartedEvent
import com.solrotix.onboarding.util.OneIdException
import com.solrotix.onboarding.util.RxOneIdInitStateCallback
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class OneIdSessionRepository(
        private val application: Application,
        rootCourier: Courier,
        oneIdInitializationData: OneIdInitializationData,
        ioScheduler: Scheduler = Schedulers.io(),
        mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread())
{
    /**
     * This one delegate is passed to both OneID.initialize calls, and observeEvents also reads
     * from it.
     */
    val defaultOneIdSessionDelegate = DefaultOneIdSessionDelegate(rootCourier)

    val oneIdSingle: Single<OneID> = Single.create<OneID>
    {
        try
        {
            // Any throwable from OneID.shared() is caught here, including NotInitialized, which
            // the lambda below looks for.
            it.safeOnSuccess(OneID.shared())
        }
        catch(optionWasEmpty: Throwable)
        {
            it.a(optionWasEmpty)
        }
    }
    .J {
        throwable ->
        
        // OneID is initialized lazily the first time it is requested
        if(throwable is NotInitialized)
        {
            // The timestamp is taken before the config is built and is sent on both the success
            // and the failure path.
            val launchOneIdInitEvent = LaunchOneIdInitializationEvent(System.currentTimeMillis())

            val oneIdConfigMaybe = oneIdInitializationData
                .buildOneIdConfig()
                .L(ioScheduler)
                .z(mainThreadScheduler)

            val oneIdConfigSingle = oneIdConfigMaybe.u {
                // The config is stored so initialize() can reuse it later; it is recorded even if
                // initialization then fails.
                config = it

                initializeOneId(it)
                    .andThen(Single.j {
                        // OneID.shared() is read inside a lambda so the call stays out of chain
                        // assembly, where it would run before initializeOneId has completed.
                        Single.just(OneID.shared()) })
                    .M(1)
            }

            val initializeAndStartSession = oneIdConfigSingle.q {
                // On failure the launch event is sent first and the error event second.
                error ->

                rootCourier.send(launchOneIdInitEvent)
                rootCourier.send(OneIdErrorEvent(error))
            }.m {
                rootCourier.send(launchOneIdInitEvent)
                rootCourier.send(OneIdSessionStartedEvent(System.currentTimeMillis()))

                // eventSubject is a PublishSubject, so Initial reaches only observers already
                // subscribed through observeEvents.
                eventSubject.onNext(OneIdEvent.Initial)
            }
            initializeAndStartSession
        }
        else
        {
            // Any failure other than NotInitialized is passed on unchanged.
            Single.error(throwable)
        }
    }
    .a0()
    .W0()
    .firstOrError()

    private val eventSubject = PublishSubject.create<OneIdEvent>().toSerialized()    
    
    /**
     * This stays null until the init chain stores a Config; initialize() throws while it is null.
     */
    private var config: Config? = null

    fun observeEvents(): Observable<OneIdEvent> = defaultOneIdSessionDelegate.observeEvents().mergeWith(eventSubject)
    
    fun initializeOneId(config: Config): Completable
    {
        val rxOneIdInitStateCallback = RxOneIdInitStateCallback()

        return rxOneIdInitStateCallback
            .observeStates()
            .T {
                    // The callback is handed to OneID.initialize so the state changes it receives
                    // come back into this stream.
                    OneID.initialize(
                        config,
                        defaultOneIdSessionDelegate,
                        application,
                        null,
                        rxOneIdInitStateCallback)
            }.a0 { it !== OneIDState.Initializing }
            .o1(1)
            .i0 {
                // Initializing is filtered out before this point. Ready maps to Completable.l(),
                // PermanentFailure maps to an error, and any other state maps to an error as well.
                when (it)
                {
                    OneIDState.Ready -> Completable.l()
                    OneIDState.PermanentFailure -> Completable.error(OneIdException("OneID failed to initialize."))
                    else -> Completable.error(OneIdException("Unexpected OneID initialization state received."))
                }
            }
    }

    fun initialize()
    {
        val config = this.config
                     ?: throw OneIdException("Can't initialize OneID without a known configuration object")

        // No state callback is passed here, so the caller gets no signal of success or failure.
        OneID.initialize(config, defaultOneIdSessionDelegate, application, null, null)
    }
}
