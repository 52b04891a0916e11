/*
 * Cuts off Rx streams at a shared detach signal, optionally moving delivery to the Android main
 * thread first. Each prepare method ties its stream to the detachedSubject that exists at the time
 * of the call. detach emits on that subject, completes it and then swaps in a new one. Streams
 * prepared after that point are bound to the next detach.
 */
package com.fentatia.player

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.flowable.FlowableTakeUntil
import io.reactivex.internal.operators.observable.ObservableTakeUntil
import io.reactivex.subjects.PublishSubject

// Wraps streams so that they stop emitting once detach() is called.
class DetachableObservableFactory(
    private var detachedSubject: PublishSubject<Any> = PublishSubject.create()
) {
    fun detach() {
        detachedSubject.onNext(PlayerEvents.VOID)
        detachedSubject.onComplete()
        // The swap means streams prepared later wait on a live subject instead of the completed
        // one.
        detachedSubject = PublishSubject.create()
    }

    /**
     * Returns the subject current at call time; after detach, the returned subject is no longer
     * the one that new streams use.
     */
    fun onDetached(): PublishSubject<Any> =
        detachedSubject

    fun <T> prepareFlowable(flowable: Flowable<T>): Flowable<T> =
        FlowableTakeUntil(
            flowable.observeOn(AndroidSchedulers.mainThread()),
            detachedSubject.toFlowable(BackpressureStrategy.MISSING)
        )

    /**
     * Applies the same cutoff without observeOn, so items stay on the thread the source emits them
     * on.
     */
    fun <T> prepareFlowableOnOriginalScheduler(flowable: Flowable<T>): Flowable<T> =
        FlowableTakeUntil(
            flowable,
            detachedSubject.toFlowable(BackpressureStrategy.MISSING)
        )

    fun <T> prepareObservable(observable: Observable<T>): Observable<T> =
        ObservableTakeUntil(
            observable.observeOn(AndroidSchedulers.mainThread()),
            detachedSubject
        )

    /**
     * The Observable counterpart of prepareFlowableOnOriginalScheduler; it needs no backpressure
     * conversion because the subject is passed in directly.
     */
    fun <T> prepareObservableOnOriginalScheduler(observable: Observable<T>): Observable<T> =
        ObservableTakeUntil(
            observable,
            detachedSubject
        )
}
