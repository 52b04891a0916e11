package com.evtetec.mvi

/**
 * Consume MviSideEffect and route somewhere outside of the UI bindings, such as a coordinator
 */
interface MviRouter {
    /**
     * Called only for side effects that passed suspension filtering.
     */
    fun route(sideEffect: MviSideEffect)
}
