/*
 * Side-effect factory that never produces one; the view model's default.
 */
package com.evtetec.mvi

class DefaultSideEffectFactory<R : MviResult, S : MviViewState> : MviSideEffectFactory<R, S> {
    override fun create(result: R, currentViewState: S, nextViewState: S): MviSideEffect? = null
}
