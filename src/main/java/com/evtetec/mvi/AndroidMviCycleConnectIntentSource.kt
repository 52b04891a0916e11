/*
 * A ViewModel-backed intent source that emits one intent per subscription: the initial intent to
 * the first subscriber and the reconnect intent to every later one. It completes without emitting
 * when the chosen intent is null.
 */
package com.evtetec.mvi

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.internal.operators.observable.ObservableScalarXMap
import java.util.concurrent.atomic.AtomicBoolean

class AndroidMviCycleConnectIntentSource<I : MviIntent>(
    private val initialIntent: I? = null,
    private val reconnectIntent: I? = null
) : ViewModel(), ObservableSource<I> {

    private val first = AtomicBoolean(true)

    private fun <T> Observer<in T>.just(item: T) = ObservableScalarXMap.ScalarDisposable(this, item).let { d ->
        onSubscribe(d)
        d.run()
    }

    private fun <T> Observer<in T>.justIfNotNull(value: T?) = value
        ?.also { v -> just(v) }
        ?: complete()

    override fun subscribe(observer: Observer<in I>) {
        // compareAndSet flips the flag exactly once, so only one subscription ever receives
        // initialIntent.
        when (first.compareAndSet(true, false)) {
            true -> observer.justIfNotNull(initialIntent)
            else -> observer.justIfNotNull(reconnectIntent)
        }
    }

    fun toObservable(): Observable<I> = toObservable(this)
}
