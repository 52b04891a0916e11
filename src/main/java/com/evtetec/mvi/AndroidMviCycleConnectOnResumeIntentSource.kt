/*
 * An intent source that emits on each resume event from the lifecycle relay. The first resume over
 * the store owner's lifetime yields the initial intent, and later resumes yield the reconnect
 * intent, with null intents skipped. The first-resume flag lives in a Retained ViewModel, so it
 * survives when this source is recreated for a new view.
 */
package com.evtetec.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.mvi.relay.LifecycleEvent
import com.evtetec.mvi.relay.LifecycleEventRelay
import com.evtetec.mvi.viewmodel.ViewModelProviderFactoryBuilder
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.functions.Function
import java.util.concurrent.atomic.AtomicBoolean

internal class AndroidMviCycleConnectOnResumeIntentSource<I : MviIntent>(
    viewModelStoreOwner: ViewModelStoreOwner,
    private val lifecycleEventRelay: LifecycleEventRelay,
    private val initialIntent: I? = null,
    private val reconnectIntent: I? = null
) : ObservableSource<I> {

    class Retained : ViewModel() {
        /**
         * This flag is shared by every source built against the same store owner, because each of
         * them gets the same Retained instance.
         */
        val first = AtomicBoolean(true)
    }

    private val retained: Retained = ViewModelProvider(
        viewModelStoreOwner,
        ViewModelProviderFactoryBuilder()
            .add(Retained::class.java) {
                Retained()
            }
            .build()
    ).get(Retained::class.java)

    // The first resume emits the initial intent, every later resume the reconnect intent.
    @Suppress("UNCHECKED_CAST")
    override fun subscribe(observer: Observer<in I>): Unit = if (initialIntent == null && reconnectIntent == null) {
        // With both intents null nothing could ever be emitted, so the subscriber completes at
        // once instead of listening to the relay.
        observer.complete()
    } else {
        lifecycleEventRelay.events(LifecycleEvent.Resume::class.java).hide().flatMapMaybe(
            Function<LifecycleEvent.Resume, MaybeSource<I>> {
                when (retained.first.compareAndSet(true, false)) {
                    true -> initialIntent
                    else -> reconnectIntent
                }?.let { Maybe.just(it) } ?: Maybe.empty<I>()
            }
        ).subscribe(observer)
    }

    fun toObservable(): Observable<I> = toObservable(this)
}
