/*
 * Swaps an Idle ErrorIntent for Loading and passes every other intent through unchanged, without
 * looking at previous.
 */
package com.solrotix.fantasy.fragment.error.viewmodel

import unnamed.BiFunction
import unnamed.ErrorIntent

class ErrorStateCombiner : BiFunction<ErrorIntent, ErrorIntent, ErrorIntent> {
    override fun apply(previous: ErrorIntent, current: ErrorIntent): ErrorIntent {
        // === matches by reference, so only that exact Idle instance is swapped.
        return if (current === ErrorIntent.Idle) ErrorIntent.Loading else current
    }

    companion object {
        @JvmField
        val instance = ErrorStateCombiner()
    }
}
