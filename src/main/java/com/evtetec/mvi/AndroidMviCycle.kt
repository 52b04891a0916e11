/*
 * Ties an MVI cycle to an Android lifecycle: create starts the cycle, resume and pause push a
 * suspended flag into a relay that the cycle observes, and destroy stops it. Intents given to
 * consume pass straight to the wrapped cycle.
 */
package com.evtetec.mvi

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class AndroidMviCycle<I : MviIntent, S : MviViewState>(
    private val mviCycle: MviCycle<I, S>,
    private val viewExceptionHandler: (Throwable) -> Unit,
    private val viewModelExceptionHandler: (Throwable) -> Unit,
    private val additionalIntentSources: Collection<Observable<I>> = emptyList()
) : LifecycleEventObserver {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Replays the latest suspended flag to the cycle, so a subscriber that arrives late still sees
     * the current pause state.
     */
    private val cycleSuspendedRelay = BehaviorRelay.create<Boolean>()

    // The cycle counts as suspended until a resume has been seen.
    private fun start(): Unit = mviCycle.start(
        viewExceptionHandler,
        viewModelExceptionHandler,
        cycleSuspendedRelay.value != false,
        cycleSuspendedRelay.hide(),
        additionalIntentSources
    )

    /**
     * Runs on destroy; the composite is disposed first, then the wrapped cycle is stopped.
     */
    private fun stop(): Unit = compositeDisposable.dispose().also { mviCycle.stop() }

    fun consume(intent: I): Unit = mviCycle.consume(intent)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event): Unit = when (event) {
        Lifecycle.Event.ON_CREATE -> start()
        Lifecycle.Event.ON_RESUME -> cycleSuspendedRelay.accept(false)
        Lifecycle.Event.ON_PAUSE -> cycleSuspendedRelay.accept(true)
        Lifecycle.Event.ON_DESTROY -> {
            stop()
        }
        else -> Unit
    }
}
