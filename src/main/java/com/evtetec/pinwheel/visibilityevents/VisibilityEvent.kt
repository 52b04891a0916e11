/*
 * A sealed set of visibility events, each carrying the id that was registered for the view.
 */
package com.evtetec.pinwheel.visibilityevents

sealed class VisibilityEvent(
        val id: Any
) {

    class BecameVisible(id: Any) : VisibilityEvent(id)

    class WentUnder50PctVisible(id: Any) : VisibilityEvent(id)

    class WentOver50PctVisible(id: Any) : VisibilityEvent(id)

    class BecameHidden(id: Any) : VisibilityEvent(id)

    /**
     * Equality needs both the same subclass and the same id, so BecameVisible(1) equals
     * BecameVisible(1) but not BecameHidden(1).
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VisibilityEvent

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

}
