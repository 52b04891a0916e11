/*
 * Age bands an age signal can report; stringRepresentation returns the constant's name.
 */
package com.evtetec.fantasygames.googleplayprivacy.agesignals.model

enum class AgeBand {
    CHILD,
    ADULT,
    TEEN,
    NOT_APPLICABLE,
    UNVERIFIED,
    ;

    val stringRepresentation: String get() = this.name
}
