/*
 * Sends each action passed to add through an Rx pipeline that pairs it with the latest enabled
 * flag. Actions paired with false are dropped, and the rest run once initialized completes.
 * Exceptions from an action, and errors in the pipeline itself, are wrapped in
 * TelxReceiverException and passed to exceptionHandler. After destroy, actions passed to add are
 * no longer run.
 */
package com.evtetec.telx

import com.evtetec.extension.rx.bufferUntil
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

/**
 * Queues actions and runs them once [initialized] completes; actions that pass
 * while [enabled] is false are dropped.
 */
class ReceiverActionQueue(
    initialized: Completable,
    exceptionHandler: (Throwable) -> Unit,
    enabled: Observable<Boolean> = Observable.just(true)
) {

    private val callQueue = PublishSubject.create<() -> Unit>()
    private val enabledRelay = BehaviorRelay.create<Boolean>()
    private val disposables = CompositeDisposable()

    init {
        // enabledRelay keeps the most recent flag so that both the pipeline and isEnabled can read
        // it.
        disposables.add(enabled.subscribe(enabledRelay))

        val pairWithEnabled = { item: () -> Unit, enabled: Boolean -> Pair(item, enabled) }

        val testEnabled = { (_, enabled): Pair<() -> Unit, Boolean> -> enabled }

        val mapToAction = { (action, _): Pair<() -> Unit, Boolean> -> action }

        // Catching here stops one failing action from terminating the subscription, so later
        // actions still run.
        val runActionSafely = { action: () -> Unit ->
            try {
                action()
            } catch (e: Throwable) {
                exceptionHandler(
                    TelxReceiverException("Exception processing action in Telx ReceiverActionQueue.", e))
            }
        }

        val reportQueueError = { e: Throwable ->
            exceptionHandler(TelxReceiverException("Exception in Telx ReceiverActionQueue.", e))
        }

        // withLatestFrom drops items that arrive before enabledRelay has a value, so the first
        // bufferUntil is keyed to the relay's first element.
        disposables.add(
            callQueue
                .hide()
                .bufferUntil(enabledRelay.firstElement().ignoreElement())
                .withLatestFrom(enabledRelay, pairWithEnabled)
                .filter(testEnabled)
                .map(mapToAction)
                .toFlowable(BackpressureStrategy.BUFFER)
                .bufferUntil(initialized)
                .subscribe(runActionSafely, reportQueueError)
        )
    }

    fun add(action: () -> Unit) {
        callQueue.onNext(action)
    }

    fun destroy() {
        disposables.dispose()
    }

    /**
     * Reports false until enabled has emitted.
     */
    val isEnabled
        get() = enabledRelay.value ?: false
}
