/*
 * Visibility changes for a view id, where each subtype marks one threshold crossing, tagged with
 * the scroll direction.
 */
package com.evtetec.pinwheel.v2.visibilityevents

sealed class VisibilityEvent(val id: Any, val direction: ScrollDirection) {
    class BecameHidden(id: Any, direction: ScrollDirection): VisibilityEvent(id, direction)
    class WentUnder50PercentVisible(id: Any, direction: ScrollDirection): VisibilityEvent(id, direction)
    class WentUnder20PercentVisible(id: Any, direction: ScrollDirection): VisibilityEvent(id, direction)
    class WentOver50PercentVisible(id: Any, direction: ScrollDirection): VisibilityEvent(id, direction)
    class FullVisible(id: Any, direction: ScrollDirection): VisibilityEvent(id, direction)
    class BecameVisible(id: Any, direction: ScrollDirection): VisibilityEvent(id, direction)

    /**
     * Equality needs only the same subtype and id, and direction is ignored. So BecameVisible(a,
     * UP) equals BecameVisible(a, DOWN) but not FullVisible(a, UP).
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VisibilityEvent

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the id alone, which matches equals because equal events share an id.
        return id.hashCode()
    }
}
