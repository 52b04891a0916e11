/*
 * Selects one of four behaviours by caseIndex. The coordinator case acts only on a true flag. It
 * subscribes to filtered OneId events and, unless a stored preference says the automatic check has
 * already run, also starts a session check. Both subscriptions are added to the coordinator's
 * CompositeDisposable. The last case is a type test: owner is a Class, and the result is whether
 * p1 is an instance of it.
 */
package com.fentatia.player.delegates

import com.evtetec.dmp.media3.TargetedCallbackFunction
import com.evtetec.extension.rx.MinorLoginEmailFailureHandler
import com.evtetec.mydisney.OneIdService
import com.jalnovo.sdk.internal.telemetry.RxFunctionAdapter
import com.solrotix.analytics.tracker.comscore.video.configuration.ComScoreListenerAdapter
import com.solrotix.fantasy.activity.browser.injection.EventFilter2
import com.solrotix.fantasy.activity.browser.viewmodel.BrowserLogTag
import com.solrotix.fantasy.minorloginemail.CompletableFunctionAdapter
import com.solrotix.fantasy.minorloginemail.MinorLoginEmailCoordinator
import com.solrotix.fantasy.minorloginemail.NoOpAction
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import unnamed.ConsumerAdapter

class MinorLoginFunction(@JvmField val owner: Any?, @JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> TickerDelegate.onSubSecondTick(owner as TickerDelegate, p1 as Long)
            1 -> {
                val throwable = p1 as Throwable
                // The throwable is passed twice, once next to the label "throwable". The call also
                // receives BrowserLogTag and owner cast to Function2, and its result is dropped in
                // favour of Unit.
                androidx.glance.appwidget.t0.c(throwable, "throwable", BrowserLogTag::class.java, owner as Function2<*, *, *>, throwable)
                Unit
            }
            2 -> {
                val coordinator = owner as MinorLoginEmailCoordinator
                val oneIdService: OneIdService = coordinator.oneIdService
                // A false flag subscribes to nothing and returns Unit.
                if (p1 as Boolean) {
                    val disposables: CompositeDisposable = coordinator.disposables
                    val events = oneIdService.events()
                    // Only events that pass EventFilter2(1) reach EventCompletableFunction, which
                    // is bound to the coordinator. The subscription's second callback is
                    // TargetedCallbackFunction, bound to the same coordinator.
                    val filteredEvents = events.filter(ComScoreListenerAdapter(EventFilter2(1)))
                    val eventFunction = CompletableFunctionAdapter(EventCompletableFunction(coordinator, 2))
                    val disposable: Disposable = io.reactivex.internal.operators.observable.x(filteredEvents, eventFunction)
                        .subscribe(NoOpAction(), TargetedCallbackFunction(coordinator, 2)::invoke)
                    // Each true call adds another event subscription to the coordinator's
                    // disposables. Nothing in this case removes an earlier one.
                    disposables.b(disposable)
                    // The automatic check runs only until it has been recorded once.
                    if (!coordinator.preferenceRepository.sharedPreferences.getBoolean("automaticMinorLoginChecked", false)) {
                        // The session lookup runs on the coordinator's ioScheduler. Completion of
                        // the resulting Completable goes to NoOpAction, and failures go to
                        // MinorLoginEmailFailureHandler.
                        val session = oneIdService.session().subscribeOn(coordinator.ioScheduler)
                        val sessionHandler = androidx.compose.foundation.text.contextmenu.provider.g(coordinator, 2)
                        val completable: Completable = session.flatMapCompletable(RxFunctionAdapter(sessionHandler, 1))
                        val onComplete = NoOpAction()
                        val failureHandler = MinorLoginEmailFailureHandler(coordinator, 1)
                        val sessionDisposable: Disposable = completable.subscribe(onComplete, ConsumerAdapter(failureHandler, 2))
                        disposables.b(sessionDisposable)
                    }
                }
                Unit
            }
            else -> (owner as Class<*>).isInstance(p1)
        }
    }
}
