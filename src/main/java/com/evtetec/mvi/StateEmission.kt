package com.evtetec.mvi

/**
 * A single [MviViewState] emission.
 */
internal data class StateEmission<S : MviViewState>(
    val viewState: S,
    val sideEffect: MviSideEffect?,
    val suspended: Boolean,
)
