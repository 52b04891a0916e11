/*
 * Gives a Personalization a follow flag held as a State<Boolean>; withFollowState returns the
 * updated PersonalizationFollow, and the accessor pairs that with the getter.
 */
package com.evtetec.prism.card.personalization

import com.evtetec.core.PropertyAccessor
import com.evtetec.core.accessorUsing

/**
 * Returns false for other Personalization types, so true means follow-capable with the flag still
 * Unknown.
 */
fun Personalization.followStateUnknown(): Boolean
  = this is PersonalizationFollow && followState is Personalization.State.Unknown

interface PersonalizationFollow : Personalization {
  val followState: Personalization.State<Boolean>
  fun withFollowState(value: Personalization.State<Boolean>): PersonalizationFollow
}

fun createPropertyAccessorPersonalizationFollow() : PropertyAccessor<PersonalizationFollow, Personalization.State<Boolean>> =
  accessorUsing(PersonalizationFollow::followState, PersonalizationFollow::withFollowState)

fun PersonalizationFollow.withValue(value: Boolean) =
  withFollowState(Personalization.State.Value(value))
