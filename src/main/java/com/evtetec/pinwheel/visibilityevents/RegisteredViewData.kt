/*
 * Holds the state kept for each registered view: its id, a weakly held callback, the last computed
 * visible fraction and the current VisibilityState. moveToState swaps the state atomically and
 * returns the old and new pair. The pair's ordinal comparison tells the listener whether
 * visibility rose or fell.
 */
package com.evtetec.pinwheel.visibilityevents

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference

internal class RegisteredViewData(
        val id: Any,
        callback: VisibilityEventsCallback?,
        state: VisibilityState,
        var lastComputedVisiblePercent: Float
) {
    /**
     * Weak, so registering a callback does not keep it alive.
     */
    val callbackRef: WeakReference<VisibilityEventsCallback>? = if (callback != null) {
        WeakReference(callback)
    } else {
        null
    }
    private val state: AtomicReference<VisibilityState> = AtomicReference(state)

    /**
     * This method is Thread safe
     */
    fun moveToState(nextState: VisibilityState): StateTransition {
        val oldState = state.getAndSet(nextState)
        return StateTransition(oldState, nextState)
    }

    data class StateTransition(val oldState: VisibilityState, val newState: VisibilityState) {
        fun isDecreasing(): Boolean {
            return oldState.isGreaterThan(newState)
        }

        fun isIncreasing(): Boolean {
            return newState.isGreaterThan(oldState)
        }
    }

}
