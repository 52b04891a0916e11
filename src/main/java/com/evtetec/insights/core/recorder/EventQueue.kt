/*
 * Runs submitted actions asynchronously on one background thread, in submission order.
 * processEvent pushes a lambda into a subject. The init block subscribes once, buffers without
 * bound and hands each action to Schedulers.single(), so callers never wait for an action to
 * finish.
 */
package com.evtetec.insights.core.recorder

import androidx.media3.session.n0
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

internal class EventQueue {

    private val TAG = "EventQueue"

    private val queue: PublishSubject<() -> Unit> = n0.b()
    private var disposable: Disposable

    init {
        // Queued actions run one after another; a failing action is swallowed.
        val flowable = Observable.wrap(queue).toFlowable(BackpressureStrategy.BUFFER)
        val scheduler: Scheduler = Schedulers.single()
        ObjectHelper.requireNonNull(scheduler, "scheduler is null")
        disposable = flowable.observeOn(scheduler).subscribe(
            { event ->
                runCatching {
                    event.invoke()
                }

            },
            { throwable ->
                println("$TAG, ${throwable.message}")
            }
        )
    }

    fun processEvent(action: () -> Unit) {
        queue.onNext(action)
    }
}
