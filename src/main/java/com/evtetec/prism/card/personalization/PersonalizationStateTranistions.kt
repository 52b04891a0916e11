/*
 * Builds reusable personalization transforms: one marks a state as updating while keeping its
 * prior state, one restores that prior state, and generalize widens a subtype transform to its
 * supertype.
 */
package com.evtetec.prism.card.personalization

import com.evtetec.core.PropertyAccessor
import com.evtetec.core.toProperty

//region State Transitions
@Suppress("UNUSED_EXPRESSION", "UNREACHABLE_CODE")
inline fun <Super, reified Sub : Super> ((Sub) -> Sub).generalize(): ((Super) -> Super) {
    // Throws IllegalArgumentException for input that isn't a Sub, so the widened transform still
    // accepts only the original subtype.
    return { it: Super ->
        require(it is Sub)
        this(it)
    }
}

/**
 * Only Updating states change; for example, Updating(Value(true)) rolls back to Value(true).
 */
fun <P : Personalization, T> stateTransitionRollbackUpdating(accessor: PropertyAccessor<P, Personalization.State<T>>): ((P) -> P) {
    return { it ->
        val property = it.toProperty(accessor)
        val state = property.value()

        when (state) {
            is Personalization.State.Updating -> property.withValue(state.previous)
            else -> it
        }
    }
}

/**
 * An already-updating state is returned unchanged, so a repeat call never nests Updating inside
 * Updating and loses the rollback target.
 */
fun <P : Personalization, T> stateTransitionUpdating(accessor: PropertyAccessor<P, Personalization.State<T>>): ((P) -> P) {
    return { it ->
        val property = it.toProperty(accessor)
        val state = property.value()

        when (state) {
            is Personalization.State.Updating -> it
            else -> property.withValue(Personalization.State.Updating(state))
        }
    }
}
//endregion
