/*
 * Closed set of visual element kinds: five singleton objects plus NamedElement, which holds a
 * string. Because the set is closed, a when over it can be exhaustive.
 */
package com.jalvivik.androidmediaplugin.playio

sealed class InsertionPointVisualElementType {
    object BlankElement : InsertionPointVisualElementType()
    object LoadingElement : InsertionPointVisualElementType()
    /**
     * Separate NamedElement instances with equal values compare equal.
     */
    class NamedElement(val value: String) : InsertionPointVisualElementType() {
        override fun equals(other: Any?): Boolean {
            return other is NamedElement && other.value == this.value
        }
    }

    object HiddenElement : InsertionPointVisualElementType()
    object VisibleElement : InsertionPointVisualElementType()
    object DefaultElement : InsertionPointVisualElementType()
}
