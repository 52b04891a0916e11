/*
 * Takes intents and streams each view state paired with an optional side effect.
 */
package com.evtetec.mvi

import io.reactivex.Observable

interface MviViewModel<in I : MviIntent, out S : MviViewState> {
    fun process(intent: I)
    fun viewStates(): Observable<Pair<@UnsafeVariance S, MviSideEffect?>>
    fun stop()
}
