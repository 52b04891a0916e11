package com.evtetec.mvi

/**
 * May or may not create a sideEffect based on currentViewState, nextViewState, and result.
 */
interface MviSideEffectFactory<R : MviResult, S : MviViewState> {

    /**
     * Returning null means this result causes no side effect.
     */
    fun create(result: R, currentViewState: S, nextViewState: S): MviSideEffect?
}
