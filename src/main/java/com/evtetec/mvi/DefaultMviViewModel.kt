/*
 * Runs the MVI loop. Each intent passed to process() becomes results through resultFactory, and
 * each result is folded into the previous view state by viewStateFactory and sideEffectFactory.
 * Each resulting state and side-effect pair is exposed through viewStates(). The chain is
 * subscribed once in init, with an observer built from statesSubject, so intents are handled even
 * while nobody observes the states. stop() ends the chain by disposing that observer. Breadcrumbs
 * record each intent, result and state, and each non-null side effect.
 */
package com.evtetec.mvi

import androidx.media3.session.n0
import com.evtetec.extension.rx.mapIndexed
import com.evtetec.extension.rx.safeFlatMap
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.observers.c
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

class DefaultMviViewModel<
        I : MviIntent,
        R : MviResult,
        S : MviViewState
        >(
    resultFactory: MviResultFactory<in I, R>,
    viewStateFactory: MviViewStateFactory<in R, S>,
    sideEffectFactory: MviSideEffectFactory<in R, in S> = DefaultSideEffectFactory(),
    defaultViewState: S,
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: (Any) -> Unit,
    viewStateScheduler: Scheduler? = null
) :
    MviViewModel<I, S> {

    private val intentSubject: Subject<I> = n0.b()
    // Seeded with the default state and no side effect, so a new viewStates() subscriber receives
    // a state at once, even before any intent. toSerialized keeps emissions from different threads
    // in sequence.
    private val statesSubject: Subject<Pair<S, MviSideEffect?>> =
        BehaviorSubject
            .createDefault<Pair<S, MviSideEffect?>>(Pair(defaultViewState, null))
            .toSerialized()

    private val disposable: Disposable

    init {
        // When viewStateScheduler is given, results move onto it before the scan, so state
        // reduction and everything downstream run there. When it is null, they stay on the thread
        // that emitted the result.
        val resultS = intentSubject
            .doOnNext { breadCrumber(it) } // breadcrumb
            .safeFlatMap(resultFactory::create, exceptionHandler)
            .doOnNext { breadCrumber(it) } // breadcrumb
            .let { results ->
                viewStateScheduler?.let { results.observeOn(it) } ?: results
            }

        // scan emits its seed first, so subscribing also pushes the default pair, the same value
        // the subject starts with.
        val viewStateS = resultS
            .scan(
                Pair<S, MviSideEffect?>(defaultViewState, null),
                { (previousViewState), result ->
                    try {
                        val nextViewState = viewStateFactory.create(previousViewState, result)
                        val sideEffect = sideEffectFactory.create(
                            result = result,
                            currentViewState = previousViewState,
                            nextViewState = nextViewState
                        )
                        Pair(nextViewState, sideEffect)
                    } catch (e: Throwable) {
                        exceptionHandler(e)
                        Pair(previousViewState, null)
                    }
                })
            .doOnNext { (viewState, sideEffect) -> // breadcrumb
                breadCrumber(viewState)
                if (sideEffect != null) {
                    breadCrumber(sideEffect)
                }
            }

        val statesObserver = c(statesSubject)
        viewStateS.subscribe(statesObserver)
        // The observer is kept as the Disposable that stop() disposes.
        disposable = statesObserver
    }

    /**
     * Handles requests from the view/fragment/activity/etc.
     */
    override fun process(intent: I) {
        intentSubject.onNext(intent)
    }

    /**
     * Disposes the subscription that feeds the view states.
     */
    override fun stop() {
        disposable.dispose()
    }

    // The first emission is the current state replayed to a new subscriber; it is passed on without its side effect
    override fun viewStates(): Observable<Pair<S, MviSideEffect?>> =
        statesSubject.hide()
            .mapIndexed { index, viewState ->
                if (index == 0) Pair(viewState.first, null) else viewState
            }
}
