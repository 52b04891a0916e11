/*
 * Gives a Personalization a navigation target held as a State<Uri?>, with helpers to test for
 * Unknown, pull out a known Value and set a non-null Uri.
 */
package com.evtetec.prism.card.personalization

import android.net.Uri
import com.evtetec.prism.card.personalization.Personalization.State.Unknown
import com.evtetec.prism.card.personalization.Personalization.State.Value

fun Personalization.navigationStateUnknown(): Boolean
    = this is PersonalizationNavigation && navigationState is Unknown

/**
 * Returns the state itself when it is a Value, otherwise null.
 */
fun PersonalizationNavigation.valueOrNull(): Value<Uri>? =
    navigationState as? Value<Uri>

interface PersonalizationNavigation : Personalization {
    val navigationState: Personalization.State<Uri?>
    fun withNavigationState(value: Personalization.State<Uri?>): PersonalizationNavigation
}

fun PersonalizationNavigation.withValue(value: Uri) =
    withNavigationState(Value(value))
