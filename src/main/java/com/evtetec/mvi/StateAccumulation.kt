package com.evtetec.mvi

/**
 * Accumulation of the current state of the MVI state machine.
 */
internal data class StateAccumulation<S : MviViewState>(
    val viewState: S? = null,
    val shouldRender: Boolean = false,
    val sideEffect: MviSideEffect? = null,
    val suspended: Boolean? = null,
)
