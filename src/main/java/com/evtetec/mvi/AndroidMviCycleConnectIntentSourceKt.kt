/*
 * Factory helpers that build connect intent sources for an MVI cycle and expose them as
 * Observables. The plain variant is stored as a ViewModel in the given store owner, so its
 * first-subscriber flag survives recreation. The on-resume variant delegates to a class that keeps
 * its own retained flag.
 */
@file:JvmName("AndroidMviCycleConnectIntentSourceKt")

package com.evtetec.mvi

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.mvi.relay.LifecycleEventRelay
import com.evtetec.mvi.viewmodel.ViewModelProviderFactoryBuilder
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.internal.disposables.EmptyDisposable

/**
 * Calls onSubscribe with an empty disposable and then onComplete, which gives the subscriber an
 * empty stream.
 */
internal fun <T> Observer<in T>.complete(): Unit = EmptyDisposable.complete(this)

@Suppress("UNCHECKED_CAST")
fun <I : MviIntent> createMviCycleConnectIntentSource(
    viewModelStoreOwner: ViewModelStoreOwner,
    initialIntent: I? = null,
    reconnectIntent: I? = null
): Observable<I> = ViewModelProvider(
    viewModelStoreOwner,
    ViewModelProviderFactoryBuilder()
        .add(AndroidMviCycleConnectIntentSource::class.java) {
            AndroidMviCycleConnectIntentSource(initialIntent, reconnectIntent)
        }
        .build()
).get(AndroidMviCycleConnectIntentSource::class.java).toObservable() as Observable<I>

fun <I : MviIntent> createMviCycleConnectOnResumeIntentSource(
    viewModelStoreOwner: ViewModelStoreOwner,
    lifecycleEventRelay: LifecycleEventRelay,
    initialIntent: I? = null,
    reconnectIntent: I? = null
) = AndroidMviCycleConnectOnResumeIntentSource(
    viewModelStoreOwner,
    lifecycleEventRelay,
    initialIntent,
    reconnectIntent
).toObservable()

// Wraps a plain ObservableSource into an Observable by merging it as the only source.
internal fun <T> toObservable(source: ObservableSource<T>): Observable<T> = Observable.merge(listOf(source))
