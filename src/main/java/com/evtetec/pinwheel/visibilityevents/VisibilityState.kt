/*
 * Ordered visibility bands; isGreaterThan compares declaration order, so reordering them changes
 * which events are emitted.
 */
package com.evtetec.pinwheel.visibilityevents

internal enum class VisibilityState {

    INVISIBLE,

    VISIBLE_BELOW_50,

    VISIBLE_ABOVE_50,

    VISIBLE_FULL;

    fun isGreaterThan(other: VisibilityState): Boolean = this.ordinal > other.ordinal

}
