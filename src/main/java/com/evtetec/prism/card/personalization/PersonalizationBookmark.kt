/*
 * Declares bookmark state for a personalization, plus helpers to test whether it is unknown, build
 * a getter-and-copy accessor for it and set it from a plain Boolean.
 */
package com.evtetec.prism.card.personalization

import com.evtetec.core.PropertyAccessor
import com.evtetec.core.accessorUsing

interface PersonalizationBookmark : Personalization {
    val bookmarkState: Personalization.State<Boolean>

    fun withBookmarkState(value: Personalization.State<Boolean>): PersonalizationBookmark
}

/**
 * Returns false both when the state is known and when the object has no bookmark support at all.
 */
fun Personalization.bookmarkStateUnknown(): Boolean =
    this is PersonalizationBookmark
        && this.bookmarkState is Personalization.State.Unknown

/**
 * Pairs the bookmarkState getter with withBookmarkState, so the state is replaced by copying
 * rather than by mutation.
 */
fun createPropertyAccessorPersonalizationBookmark(): PropertyAccessor<PersonalizationBookmark, Personalization.State<Boolean>> =
    accessorUsing(PersonalizationBookmark::bookmarkState, PersonalizationBookmark::withBookmarkState)

/**
 * Wraps the Boolean in State.Value, so the result is never Unknown.
 */
fun PersonalizationBookmark.withValue(value: Boolean) =
    withBookmarkState(Personalization.State.Value(value))
