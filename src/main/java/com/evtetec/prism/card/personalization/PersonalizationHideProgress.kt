/*
 * Gives a Personalization a hide-progress flag held as a State<Boolean>, read through
 * hideProgressState and replaced through withHideProgressState; the accessor bundles both.
 */
package com.evtetec.prism.card.personalization

import com.evtetec.core.PropertyAccessor
import com.evtetec.core.accessorUsing

/**
 * Returns false for types without this capability, so it can be called on any Personalization.
 */
fun Personalization.hideProgressStateUnknown(): Boolean
    = this is PersonalizationHideProgress && hideProgressState is Personalization.State.Unknown

interface PersonalizationHideProgress : Personalization {
    val hideProgressState: Personalization.State<Boolean>
    fun withHideProgressState(value: Personalization.State<Boolean>): PersonalizationHideProgress
}

fun createPropertyAccessorPersonalizationHideProgress() : PropertyAccessor<PersonalizationHideProgress, Personalization.State<Boolean>> =
    accessorUsing(PersonalizationHideProgress::hideProgressState, PersonalizationHideProgress::withHideProgressState)

/**
 * Wraps a known Boolean in State.Value, for example withValue(true) calls
 * withHideProgressState(Value(true)).
 */
fun PersonalizationHideProgress.withValue(value: Boolean) =
    withHideProgressState(Personalization.State.Value(value))
