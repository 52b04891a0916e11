/*
 * Holds the two switches MviCycle reads: rendering while suspended, and filtering side effects
 * then.
 */
package com.evtetec.mvi

data class MviCycleOptions(
        val renderOnSuspendedState: Boolean = false,
        val sideEffectWhileSuspendedFilter: MviCycle.SideEffectWhileSuspendedFilter = defaultSideEffectWhileSuspendedFilter
)
