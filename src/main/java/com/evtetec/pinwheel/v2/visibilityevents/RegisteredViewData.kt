/*
 * Records one watched view's id, optional callback, current visibility state, last visible percent
 * and creation time in milliseconds. moveToState replaces the state and reports the change.
 */
package com.evtetec.pinwheel.v2.visibilityevents

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference

internal class RegisteredViewData(val id: Any,
                                  callback: VisibilityEventsCallback?,
                                  state: VisibilityState,
                                  var lastComputedVisiblePercent: Float,
                                  val timestamp: Long = System.currentTimeMillis()) {
    data class StateTransition(val oldState: VisibilityState, val newState: VisibilityState) {
        val isIncreasing: Boolean get() = newState.isGreaterThan(oldState)
        val isDecreasing: Boolean get() = oldState.isGreaterThan(newState)
    }

    /**
     * Held weakly, so this record does not keep the callback alive, and the reference may be null
     * later.
     */
    val callbackRef = callback?.let(::WeakReference)

    private val state = AtomicReference(state)

    fun moveToState(nextState: VisibilityState): StateTransition {
        // getAndSet reads and writes in one atomic step, so concurrent moves each get a distinct
        // old state.
        val oldState = state.getAndSet(nextState)
        return StateTransition(oldState, nextState)
    }
}
